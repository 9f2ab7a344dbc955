/*
 * Small replacement for the anti-addiction SDK, which no registry serves: own code worked out from
 * UnityPlayerActivity's calls, with only those members. It keeps the limits and switches it is
 * given, answers login (500) and user type updates (1500), and times a logged-in guest on the main
 * looper, answering 1030 once the guest seconds have passed while the user is still a guest. The
 * real-name check needs an identity service that is not rebuilt here, so openRealName always answers
 * 1015 (failed). No dialogs.
 */
package com.antiaddiction.sdk;

import android.app.Activity;
import android.os.Handler;

public class AntiAddictionKit {
    public interface AntiAddictionCallback {
        void onAntiAddictionResult(int code, String msg);
    }

    public static class CommonConfig {
        int gusterTime, childCommonTime, childHolidayTime, youngMonthPayLimit, teenMonthPayLimit, nightStrictStart;
        String dialogBackground;

        public CommonConfig gusterTime(int seconds) {
            gusterTime = seconds;
            return this;
        }

        public CommonConfig childCommonTime(int seconds) {
            childCommonTime = seconds;
            return this;
        }

        public CommonConfig childHolidayTime(int seconds) {
            childHolidayTime = seconds;
            return this;
        }

        public CommonConfig youngMonthPayLimit(int limit) {
            youngMonthPayLimit = limit;
            return this;
        }

        public CommonConfig teenMonthPayLimit(int limit) {
            teenMonthPayLimit = limit;
            return this;
        }

        public CommonConfig dialogBackground(String color) {
            dialogBackground = color;
            return this;
        }

        public CommonConfig nightStrictStart(int seconds) {
            nightStrictStart = seconds;
            return this;
        }
    }

    public static class FunctionConfig {
        boolean showSwitchAccountButton, useSdkOnlineTimeLimit, useSdkRealName, useSdkPaymentLimit;

        public FunctionConfig showSwitchAccountButton(boolean show) {
            showSwitchAccountButton = show;
            return this;
        }

        public FunctionConfig useSdkOnlineTimeLimit(boolean use) {
            useSdkOnlineTimeLimit = use;
            return this;
        }

        public FunctionConfig useSdkRealName(boolean use) {
            useSdkRealName = use;
            return this;
        }
    }

    private static final CommonConfig commonConfig = new CommonConfig();
    private static final FunctionConfig functionConfig = new FunctionConfig();
    private static AntiAddictionCallback callback;
    private static Handler handler;
    private static int userType;
    private static final Runnable guestTimeUp = () -> {
        if (userType == 0) {
            callback.onAntiAddictionResult(1030, "guest time is up");
        }
    };

    public static CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public static FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public static void resetFunctionConfig(boolean useSdkRealName, boolean useSdkPaymentLimit, boolean useSdkOnlineTimeLimit) {
        functionConfig.useSdkRealName = useSdkRealName;
        functionConfig.useSdkPaymentLimit = useSdkPaymentLimit;
        functionConfig.useSdkOnlineTimeLimit = useSdkOnlineTimeLimit;
    }

    public static void init(Activity activity, AntiAddictionCallback callback) {
        AntiAddictionKit.callback = callback;
        handler = new Handler(activity.getMainLooper());
    }

    public static void login(String userId, int userType) {
        AntiAddictionKit.userType = userType;
        handler.removeCallbacks(guestTimeUp);
        callback.onAntiAddictionResult(500, "user " + userId + " logged in");
        if (functionConfig.useSdkOnlineTimeLimit && userType == 0) {
            handler.postDelayed(guestTimeUp, commonConfig.gusterTime * 1000L);
        }
    }

    public static void updateUserType(int userType) {
        AntiAddictionKit.userType = userType;
        callback.onAntiAddictionResult(1500, "user type " + userType);
    }

    public static void openRealName() {
        callback.onAntiAddictionResult(1015, "no identity service to check the real name");
    }
}
