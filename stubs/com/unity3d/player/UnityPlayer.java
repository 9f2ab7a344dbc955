/*
 * Plain stand-in for the Unity engine's player view, which no registry serves and which is not
 * rebuilt here. It holds only the members that UnityPlayerActivity calls; each writes one line to
 * the Android log under the tag "UnityPlayer", showing what the engine would receive. No rendering.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void destroy() {
        Log.d(TAG, "destroy");
    }

    public void lowMemory() {
        Log.d(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration configuration) {
        Log.d(TAG, "configurationChanged orientation=" + configuration.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        int action = event instanceof KeyEvent ? ((KeyEvent) event).getAction() : ((MotionEvent) event).getAction();
        Log.d(TAG, "injectEvent " + event.getClass().getSimpleName() + " action=" + action);
        return true;
    }
}
