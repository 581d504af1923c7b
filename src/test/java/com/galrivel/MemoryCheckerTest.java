/*
 * Robolectric tests build MemoryChecker with setupActivity and then check its results through
 * static getters, so each check reads whatever the activity last stored. The tests cover launcher
 * resolution and the version code, memory figures copied from a shadowed ActivityManager, the -1
 * result when the package is gone, and the low-memory message logged under the "Unity" tag.
 */
package com.galrivel;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MemoryCheckerTest {
    @Test
    public void startsFromLauncherAndReadsVersionCode() {
        assertEquals(MemoryChecker.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.braverix.memory").getComponent().getClassName());
        setupActivity(MemoryChecker.class);
        assertEquals(1, MemoryChecker.getVersionCode());
    }

    @Test
    public void readMemoryTakesActivityManagerFigures() {
        MemoryChecker activity = setupActivity(MemoryChecker.class);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.lowMemory = true;
        info.availMem = 12345;
        // The shadow's MemoryInfo must be set before readMemory, so that call copies lowMemory
        // true and 12345.
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        activity.readMemory();
        assertTrue(MemoryChecker.isLowMemory());
        assertEquals(12345, MemoryChecker.availableMemory());
    }

    @Test
    public void unresolvedPackageGivesMinusOne() {
        MemoryChecker activity = setupActivity(MemoryChecker.class);
        // Removing the package makes the version lookup fail; readVersionCode is then called again
        // because setup already stored a value.
        shadowOf(activity.getPackageManager()).removePackage("com.braverix.memory");
        activity.readVersionCode();
        assertEquals(-1, MemoryChecker.getVersionCode());
    }

    @Test
    public void lowMemoryReachesUnity() {
        setupActivity(MemoryChecker.class).onLowMemory();
        // UnitySendMessage joins its three arguments with spaces, giving the first "Unity" log
        // entry.
        assertEquals("MemoryManager LowMemoryEvent lowmemory", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }
}
