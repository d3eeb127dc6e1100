/*
 * Reads this app's versionName from the package manager. If the lookup fails, it returns the
 * exception's text instead of a version string.
 */
package com.welrovan.samsungclub.commons.functional;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfoKt {

    public static final String getAppVersion(Context context) {
        String versionName;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = e.toString();
        }
        return versionName;
    }
}
