/*
 * Saves a bitmap to the gallery once storage read and write permission is held. With permission it
 * saves at once. Otherwise it shows a confirm dialog explaining why, and only the positive button
 * starts the runtime request through RxPermissions, which saves the bitmap if permission is
 * granted or shows a toast if not.
 */
package app.launcher;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.cyratia.tanjuhui.base.BaseActivity;

import app.dialog.DialogHelper;
import app.picker.PermissionUtils2;

public class PhotoSavePermission {
    /**
     * 保存图片，缺少存储权限时先弹窗申请
     */
    public static void savePhotoWithPermission(BaseActivity activity, Bitmap bitmap) {

        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        //判断是否有权限
        if (PermissionUtils2.hasPermissions(activity, permission)) {
            ImageSaver.saveBitmapToGallery(activity,bitmap);
        } else {
            // The negative button only shows a toast; any other button matches no case and does
            // nothing.
            DialogHelper.showConfirmDialog(activity, "权限申请", "需要获取“读写手机存储”权限，开启后将可以用于图片和视频的保存功能", (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        ToastUtils.showLong("没有权限，无法保存图片");
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        // RxPermissions emits one combined result for both permissions; the
                        // subscription is handed to the activity's addSubscribe.
                        activity.addSubscribe(new RxPermissions(activity).request(permission).subscribe(granted -> {
                            if (!granted) {
                                ToastUtils.showLong("没有权限，无法保存图片");
                                return;
                            }
                            ImageSaver.saveBitmapToGallery(activity,bitmap);
                        }));
                        break;
                }
            });
        }
    }
}
