/*
 * Listener for the OSS image upload. When the uploaded count equals the total, it sends message
 * 1001 through the guide activity's e. An upload error whose code matches InvalidAccessKeyId, in
 * any case, passes the OSS-token-invalid code to the activity's a; any other error sends message
 * 1002. Both callbacks that return a value return false.
 */
package elnedor;

import com.dtf.face.ToygerConst;
import com.dtf.face.network.oss.OssClientHelper;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;

/**
 * ocr图片OSS上传监听器
 *
 */
public class OcrUploadListener implements OssClientHelper.OssClientUploadListener {
    public final OcrGuideBaseActivity activity;

    public OcrUploadListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int uploadedCount, int totalCount) {
        if(uploadedCount == totalCount) {
            this.activity.e.sendEmptyMessage(1001);
        }

    }

    @Override
    public boolean onUploadSuccess(int index, String fileName, String objectKey) {
        return false;
    }

    @Override
    public boolean onUploadError(int index, String fileName, String errorMessage, String errorCode) {
        if("InvalidAccessKeyId".equalsIgnoreCase(errorCode)) {
            this.activity.a(ToygerConst.ZcodeConstants.ZCODE_OSS_TOKEN_INVALID);
            return false;
        } else {
            this.activity.e.sendEmptyMessage(1002);
            return false;
        }
    }
}
