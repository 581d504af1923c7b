// Stands in for Unity: logs each message it would deliver.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("Unity", gameObject + " " + method + " " + message);
    }
}
