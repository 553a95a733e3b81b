/*
 * Holds the newest release: its build number and the link to install it.
 */
package com.dorrorix.pieceful_android.lib.entity;

/**
 * @ClassName: UpdateModel
 * @Description: 最新版本信息；version 为版本号（build）
 */
public class UpdateModel extends BaseModel {
    /**
     * A primitive int, so it is 0 when never set.
     */
    private int version;
    /**
     * The address UpdateChecker hands to the system with ACTION_VIEW.
     */
    private String installUrl;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }
}
