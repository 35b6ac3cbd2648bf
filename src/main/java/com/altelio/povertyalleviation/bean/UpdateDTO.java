/*
 * Plain holder with getters and setters and no checks; versionCode is 0 and both strings are null
 * until set, so any comparison or download must handle those defaults.
 */
package com.altelio.povertyalleviation.bean;

/**
 * 功能描述:
 * APP更新信息，即更新服务器上 version.json 的内容
 */

public class UpdateDTO {

    /**
     * 最新版本号
     */
    private int versionCode;

    /**
     * 最新版本名称
     */
    private String versionName;

    /**
     * 安装包下载地址
     */
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
