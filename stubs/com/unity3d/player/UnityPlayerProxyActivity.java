// Stands in for Unity's activity: a plain Activity.
package com.unity3d.player;

public class UnityPlayerProxyActivity extends android.app.Activity {
}
