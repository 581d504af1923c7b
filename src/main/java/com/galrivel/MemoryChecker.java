/*
 * Reads memory state from the Android ActivityManager and the app's version code from the
 * PackageManager, keeping both in static fields so the static getters work without an instance.
 * onCreate loads the version code; readMemory must run before isLowMemory and availableMemory give
 * fresh values. System low-memory callbacks are forwarded to Unity.
 */
package com.galrivel;

import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerProxyActivity;

public class MemoryChecker extends UnityPlayerProxyActivity {

    protected static boolean lowMemory;

    protected static long memoryAvailable;

    protected static ActivityManager.MemoryInfo memInfo;

    protected static int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("MemoryChecker", "onCreate called!");
        memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memInfo);
        readVersionCode();
    }

    @Override
    public void onLowMemory() {
     // Sends a message to the Unity object named MemoryManager, calling its LowMemoryEvent method
     // with this string argument.
     UnityPlayer.UnitySendMessage("MemoryManager", "LowMemoryEvent", "lowmemory");
    }

    public static boolean isLowMemory() {
        return lowMemory;
    }

    /**
     * Returns availMem in bytes from the last readMemory call, or 0 if none has run.
     */
    public static long availableMemory() {
        return memoryAvailable;
    }

    public void readMemory() {
        memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memInfo);
        lowMemory = memInfo.lowMemory;
        memoryAvailable = memInfo.availMem;
    }

    public void readVersionCode() {
    	try
    	{
    		String package_name = this.getPackageName();
    		Log.d("Memory", "package name " + package_name);
    		PackageInfo pinfo = this.getPackageManager().getPackageInfo(package_name,0);
    		versionCode = pinfo.versionCode;
    		// Called only to log the value just stored; its return is discarded.
    		getVersionCode();
    	}
    	catch( PackageManager.NameNotFoundException e){
    		// -1 marks a failed package lookup for callers of getVersionCode.
    		versionCode = -1;
    	}
    }
    
    static public int getVersionCode() {
    	Log.d("Memory", "version code " + versionCode);
        return versionCode;
    }
}
