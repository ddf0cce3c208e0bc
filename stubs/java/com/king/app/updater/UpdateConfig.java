// Stand-in for AppUpdater's (com.king.app:app-updater, JitPack only) download settings: keeps what
// app.update.UpdatePopup sets; only the url is used by the stand-in AppUpdater.
package com.king.app.updater;

public class UpdateConfig {
    private String url;
    private boolean installApk;
    private boolean reDownload;
    private String authority;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInstallApk(boolean installApk) {
        this.installApk = installApk;
    }

    public void setReDownload(boolean reDownload) {
        this.reDownload = reDownload;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
