/*
 * Read-only update description: versionCode and updateStatus as strings, change log text, and the
 * apk download URL.
 */
package com.caldeno.mama.bean;

public class UpdateInfo extends BaseBean {
    /**
     * versionCode is a String, so a numeric comparison needs parsing; as text, "10" sorts before
     * "9".
     */
    private String versionCode;
    private String updateStatus;
    private String changeLog;
    private String apkUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
