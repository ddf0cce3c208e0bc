// Stand-in for Qiniu's UploadManager (upload to Qiniu cloud storage, an outside service): no
// upload is made here; put answers at once that the upload failed, through the caller's handler.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

public class UploadManager {

    public void put(String filePath, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        complete.complete(key, new ResponseInfo(-1, "qiniu storage is not available"), null);
    }
}
