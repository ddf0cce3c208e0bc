// Stand-in for Qiniu's UploadOptions: the default options the app passes.
package com.qiniu.android.storage;

public class UploadOptions {

    public static UploadOptions defaultOptions() {
        return new UploadOptions();
    }
}
