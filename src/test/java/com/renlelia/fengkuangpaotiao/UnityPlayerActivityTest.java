/*
 * Robolectric tests that launch UnityPlayerActivity against the stub UnityPlayer and
 * AntiAddictionKit, then check what the activity shows and passes on. Outcomes are read from two
 * places: toasts, through ShadowToast, and log lines, through ShadowLog. The stub player writes
 * one log line under the tag "UnityPlayer" for every engine call it receives, so the order of
 * those lines is the order of the calls. The looper, lifecycle and input events are all driven
 * through the controller built for each test.
 */
package com.renlelia.fengkuangpaotiao;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.umeng.commonsdk.UMConfigure;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * setup() runs create, start, resume and visible, so the player's resume and the kit's login
     * have already run before any test body starts. JUnit builds a new test instance per test, so
     * each test gets its own activity.
     */
    private final ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    private final UnityPlayerActivity activity = controller.get();

    /**
     * Returns only the message text of each entry for the tag, in the order it was logged. The
     * result is empty when nothing was logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void launchShowsThePlayerAndLogsTheGuestIn() {
        assertEquals("com.renlelia.fengkuangpaotiao", activity.getPackageName());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.isFocused());
        assertTrue(UMConfigure.getInitStatus());
        // The 500 answer carries the stub's message "user " + userId + " logged in". This toast
        // therefore proves the login used the user id zzz.
        assertTrue(ShadowToast.showedToast("login success msg = user zzz logged in"));
        // The stub sends 1500 only from updateUserType, so this toast shows that the activity
        // updated the user type at launch.
        assertTrue(ShadowToast.showedToast("USER TYPE CHANGE"));
    }

    @Test
    public void guestTimeRunsOutThroughTheKitAndRealNameFails() {
        // The stub posts the guest timer for gusterTime * 1000 ms. Advancing 1079 s and then 1 s
        // more pins the toast to exactly 1080 s after login. It also shows the user is still a
        // guest (type 0) when the timer fires. The trailing space is part of the expected text.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1079));
        assertFalse(ShadowToast.showedToast("time limit "));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowToast.showedToast("time limit "));

        // 1060 makes the activity open real-name checking. The stub always answers that with 1015,
        // so the failure toast must be the last one shown.
        activity.protectCallBack.onAntiAddictionResult(1060, "");
        assertTrue(ShadowToast.showedToast("open realName"));
        assertEquals("realName fail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachListedCodeGivesItsToastOrLogLineAndOthersNothing() {
        // codes[i] pairs with toasts[i]. Only 500 echoes the message: 500 with "m" gives "login
        // success msg = m". The leading space in " pay no limit" is part of the text.
        int[] codes = {500, 1000, 1080, 1090, 1500, 1010, 1015, 1020, 1025, 1030};
        String[] toasts = {"login success msg = m", "logout success", "chat no limit", "chat limit", "USER TYPE CHANGE",
                "realName success", "realName fail", " pay no limit", "pay limit", "time limit "};
        for (int i = 0; i < codes.length; i++) {
            activity.protectCallBack.onAntiAddictionResult(codes[i], "m");
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // 2000 and 2500 produce no toast. They log under the tag "config" instead, in call order.
        activity.protectCallBack.onAntiAddictionResult(2000, "m");
        activity.protectCallBack.onAntiAddictionResult(2500, "m");
        assertEquals(Arrays.asList("AAK WINDOW SHOW", "AAK WINDOW DISMISS"), logs("config"));

        // Toasts and logs are cleared so that the checks below see only what code 1070 produces.
        ShadowToast.reset();
        ShadowLog.clear();
        activity.protectCallBack.onAntiAddictionResult(1070, "m");
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(Collections.emptyList(), logs("config"));
        assertEquals(Collections.emptyList(), logs("antiAddiction"));
        assertEquals(Collections.emptyList(), logs(UnityPlayerActivity.TAG));
    }

    @Test
    public void gameCallsLogSendToTheSceneAndQuitEndsTheProcess() {
        // Each game call logs its own name plus ": " under the activity's tag. AddTime also sends
        // an empty message to TimeControl, which the stub formats as
        // "TimeControl.AddTimeCallBack()".
        activity.GamePause();
        activity.GameEnd();
        activity.AddTime();
        assertEquals(Arrays.asList("GamePause: ", "GameEnd: ", "AddTime: "), logs(UnityPlayerActivity.TAG));
        assertTrue(logs("UnityPlayer").contains("UnitySendMessage TimeControl.AddTimeCallBack()"));

        // checkExit turns System.exit into an exception so the test JVM keeps running.
        // checkPermission is overridden to allow everything else, including the later reset to
        // null. On JDK 18 and later, setSecurityManager throws unless the JVM is started with
        // java.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.GameQuit();
            fail("GameQuit did not end the process");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Because exit throws, nothing after it in GameQuit can run. A finishing activity
        // therefore means finish() was called before the exit.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleAndMemoryReachThePlayerWithoutARestartAndDestroyReleasesIt() {
        // This drops the resume logged during setup(), so the first two entries below come from
        // this test's own pause and resume.
        ShadowLog.clear();
        controller.pause().resume();
        activity.onLowMemory();
        // These are the trim levels RUNNING_CRITICAL (15) and RUNNING_LOW (10). The expected count
        // of 2 lowMemory calls means onLowMemory and exactly one of these two levels reach the
        // player.
        activity.onTrimMemory(15);
        activity.onTrimMemory(10);
        Configuration rotated = new Configuration(activity.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric recreates the activity for a change it does not handle itself. The
        // assertSame below therefore proves the activity kept running and passed orientation 2
        // (landscape) to the player.
        controller.configurationChange(rotated);
        controller.windowFocusChanged(false);

        assertSame(activity, controller.get());
        List<String> calls = logs("UnityPlayer");
        assertEquals(Arrays.asList("pause", "resume"), calls.subList(0, 2));
        assertEquals(2, Collections.frequency(calls, "lowMemory"));
        assertTrue(calls.contains("configurationChanged orientation=2"));
        assertTrue(calls.contains("windowFocusChanged false"));

        // The player's destroy must be the last engine call logged, after the pause and stop.
        controller.pause().stop().destroy();
        calls = logs("UnityPlayer");
        assertEquals("destroy", calls.get(calls.size() - 1));
    }

    @Test
    public void inputEventsGoToTheEngineWhichHandlesThem() {
        ShadowLog.clear();
        // Each dispatch returns true only because the stub's injectEvent always does. The actions
        // are logged as DOWN 0, UP 1, MULTIPLE 2, touch DOWN 0 and HOVER_MOVE 7.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0);
        // The mouse source makes the event a pointer event, which is routed through
        // dispatchGenericMotionEvent rather than the touch path.
        hover.setSource(InputDevice.SOURCE_MOUSE);
        assertTrue(activity.dispatchGenericMotionEvent(hover));

        assertEquals(Arrays.asList("injectEvent KeyEvent action=0", "injectEvent KeyEvent action=1", "injectEvent KeyEvent action=2",
                "injectEvent MotionEvent action=0", "injectEvent MotionEvent action=7"), logs("UnityPlayer"));
    }

    @Test
    public void relaunchHandsTheNewIntentToTheRunningGame() {
        Intent relaunch = new Intent(activity, UnityPlayerActivity.class).putExtra("relaunch", true);
        controller.newIntent(relaunch);
        // The same Intent object must come back, which shows the activity stores the new intent
        // with setIntent instead of keeping the launch one.
        assertSame(relaunch, activity.getIntent());
    }
}
