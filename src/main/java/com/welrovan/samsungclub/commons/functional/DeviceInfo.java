package com.welrovan.samsungclub.commons.functional;

import android.content.Context;
import android.provider.Settings;

import com.welrovan.samsungclub.benefit.LoginInfo;

/**
 * Identifies this device and app version for the login call.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * There is no push token on this build, so oneSignalToken is null.
     */
    public static LoginInfo getLoginInfo(Context context) {
        // Settings.Secure.getString returns null when the value is absent. That null goes into
        // LoginInfo unchanged.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new LoginInfo(null, deviceId, AppInfoKt.getAppVersion(context));
    }
}
