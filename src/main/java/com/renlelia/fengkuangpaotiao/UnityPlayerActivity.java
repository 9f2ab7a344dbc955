/*
 * Hosts a Unity player as the whole content view of one activity and connects it to the
 * AntiAddictionKit SDK and Umeng analytics. onCreate builds the player, configures both SDKs,
 * creates the anti-addiction callback and then calls init_shiming, which registers that callback
 * and logs a user in. Lifecycle, memory, configuration, focus, key and motion events are forwarded
 * to mUnityPlayer, and pause and resume are also reported to MobclickAgent. A few public methods
 * log, quit the process or send a message into the Unity scene.
 */
package com.renlelia.fengkuangpaotiao;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.antiaddiction.sdk.AntiAddictionKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    /**
     * Log tag shared by the callback and the public game hooks; because it is public, static and
     * non-final, any code can reassign it.
     */
    public static String TAG = "zzz";
    /**
     * Created in onCreate; every later lifecycle and input override dereferences it, so they all
     * rely on onCreate having run first.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * Assigned in onCreate before init_shiming is called; if init_shiming ran earlier it would
     * pass null to AntiAddictionKit.init.
     */
    AntiAddictionKit.AntiAddictionCallback protectCallBack;

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        // The no-title feature has to be requested before setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        this.mUnityPlayer = new UnityPlayer(this);
        setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();
        // SDK settings are applied here, ahead of init_shiming, so they are already in place when
        // AntiAddictionKit.init runs.
        AntiAddictionKit.resetFunctionConfig(true, true, true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "tap", 1, null);
        // Chained setters on the common config; each number is passed to the SDK exactly as
        // written.
        AntiAddictionKit.getCommonConfig().gusterTime(1080).childCommonTime(960).childHolidayTime(1200).youngMonthPayLimit(20000).teenMonthPayLimit(15000).dialogBackground("#fffff0").nightStrictStart(82800);
        AntiAddictionKit.getFunctionConfig().showSwitchAccountButton(false).useSdkOnlineTimeLimit(true);
        this.protectCallBack = new AntiAddictionKit.AntiAddictionCallback() {
            @Override // com.antiaddiction.sdk.AntiAddictionKit.AntiAddictionCallback
            public void onAntiAddictionResult(int code, String msg) {
                // Codes are matched across three nested switches: a code no case matches falls
                // into the next switch's default. For example, 1015 misses the first switch, hits
                // the second and toasts "realName fail", while a code matched nowhere, such as
                // 1040, is silently ignored.
                switch (code) {
                    case 500:
                        UnityPlayerActivity.this.toast("login success msg = " + msg);
                        Log.d("antiAddiction", "-----login success----");
                        return;
                    case 1000:
                        UnityPlayerActivity.this.toast("logout success");
                        return;
                    case 1080:
                        UnityPlayerActivity.this.toast("chat no limit");
                        return;
                    case 1090:
                        UnityPlayerActivity.this.toast("chat limit");
                        return;
                    case 1500:
                        UnityPlayerActivity.this.toast("USER TYPE CHANGE");
                        return;
                    case 2000:
                        Log.d("config", "AAK WINDOW SHOW");
                        return;
                    case 2500:
                        Log.d("config", "AAK WINDOW DISMISS");
                        return;
                    default:
                        switch (code) {
                            case 1010:
                                UnityPlayerActivity.this.toast("realName success");
                                Log.d(UnityPlayerActivity.TAG, "------real name success-----");
                                return;
                            case 1015:
                                UnityPlayerActivity.this.toast("realName fail");
                                return;
                            case 1020:
                                UnityPlayerActivity.this.toast(" pay no limit");
                                return;
                            case 1025:
                                UnityPlayerActivity.this.toast("pay limit");
                                return;
                            case 1030:
                                UnityPlayerActivity.this.toast("time limit ");
                                Log.d(UnityPlayerActivity.TAG, "------time limit-----");
                                return;
                            default:
                                switch (code) {
                                    // This is the only branch that calls back into the SDK,
                                    // opening its real-name flow in response to the callback.
                                    case 1060:
                                        UnityPlayerActivity.this.toast("open realName");
                                        Log.e(UnityPlayerActivity.TAG, "CALLBACK_CODE_OPEN_REAL_NAME: ");
                                        AntiAddictionKit.openRealName();
                                        return;
                                    default:
                                        return;
                                }
                        }
                }
            }
        };
        init_shiming();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void init_shiming() {
        // Turns on SDK real-name and online-time handling on top of the function config set in
        // onCreate. It then initialises the SDK with this activity and the callback, and only
        // after that logs in and sets the user type.
        AntiAddictionKit.getFunctionConfig().useSdkRealName(true).useSdkOnlineTimeLimit(true);
        AntiAddictionKit.init(this, this.protectCallBack);
        // Logs in with the fixed id "zzz" and 0 as the second argument, then sets user type 0, so
        // every launch uses the same identity.
        AntiAddictionKit.login("zzz", 0);
        AntiAddictionKit.updateUserType(0);
    }

    public void GamePause() {
        // GamePause and GameEnd only write to the log.
        Log.e(TAG, "GamePause: ");
    }

    public void GameEnd() {
        Log.e(TAG, "GameEnd: ");
    }

    public void GameQuit() {
        finish();
        // System.exit ends the process right after finish is requested, so lifecycle callbacks
        // that finish would later trigger may not get to run.
        System.exit(0);
    }

    public void AddTime() {
        Log.e(TAG, "AddTime: ");
        // Calls the AddTimeCallBack method on the Unity GameObject named TimeControl, passing an
        // empty string as its argument.
        UnityPlayer.UnitySendMessage("TimeControl", "AddTimeCallBack", "");
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so that later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        this.mUnityPlayer.destroy();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        this.mUnityPlayer.pause();
        // Umeng session timing is paired with Unity's pause here and with Unity's resume in
        // onResume.
        MobclickAgent.onPause(this);
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        this.mUnityPlayer.resume();
        MobclickAgent.onResume(this);
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
    }

    @Override // android.app.Activity
    protected void onStop() {
        super.onStop();
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public void onLowMemory() {
        super.onLowMemory();
        this.mUnityPlayer.lowMemory();
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks2
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical trim level is forwarded to Unity; other levels reach only the
        // base class.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            this.mUnityPlayer.lowMemory();
        }
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mUnityPlayer.configurationChanged(configuration);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override // android.app.Activity
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Multiple-action key events go straight to Unity. All other key events take the normal
        // dispatch path, which reaches onKeyDown and onKeyUp below, where they are injected.
        return keyEvent.getAction() == KeyEvent.ACTION_MULTIPLE ? this.mUnityPlayer.injectEvent(keyEvent) : super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Every key up and key down is handed to Unity and Unity's result is returned, so the base
        // class handling, including the default back-key behaviour, is never invoked.
        return this.mUnityPlayer.injectEvent(keyEvent);
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return this.mUnityPlayer.injectEvent(keyEvent);
    }

    @Override // android.app.Activity
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touch and generic motion events go entirely to Unity, bypassing the base class handling
        // in the same way.
        return this.mUnityPlayer.injectEvent(motionEvent);
    }

    @Override // android.app.Activity
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return this.mUnityPlayer.injectEvent(motionEvent);
    }
}
