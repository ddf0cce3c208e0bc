// Stand-in for the face/OCR SDK's OSS upload helper: only its listener.
package com.dtf.face.network.oss;

public class OssClientHelper {
    public interface OssClientUploadListener {
        void onFinish(int uploadedCount, int totalCount);

        boolean onUploadSuccess(int index, String fileName, String objectKey);

        boolean onUploadError(int index, String fileName, String errorMessage, String errorCode);
    }
}
