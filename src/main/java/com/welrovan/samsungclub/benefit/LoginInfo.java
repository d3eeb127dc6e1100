/*
 * Bundles three read-only strings given at construction: imei, oneSignalToken and appVersion.
 */
package com.welrovan.samsungclub.benefit;

public final class LoginInfo {
    private final String imei;
    private final String oneSignalToken;
    private final String appVersion;

    public final String getImei() {
        return this.imei;
    }

    public final String getOneSignalToken() {
        return this.oneSignalToken;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Takes oneSignalToken first and imei second, the reverse of the field order, so callers must
     * follow the parameter order.
     */
    public LoginInfo(String oneSignalToken, String imei, String appVersion) {
        this.imei = imei;
        this.oneSignalToken = oneSignalToken;
        this.appVersion = appVersion;
    }
}
