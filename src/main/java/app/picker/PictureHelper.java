/*
 * Opens the PictureSelector gallery for exactly one item, with uCrop cropping, Luban compression
 * and a shared image engine, and hands the picked items to a ResultListener. Permission checks are
 * routed through PermissionUtils2; when something is missing, a MessageDialog explains why before
 * the system request runs. The nested engine classes adapt uCrop and Luban to PictureSelector's
 * engine interfaces, and getCropOptions supplies the crop settings both paths use.
 */
package app.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog.MessageDialog;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class PictureHelper {
    /**
     * onSelected receives a non-empty list with no null entries; onCancel fires when the picker is
     * cancelled or a permission dialog is declined.
     */
    public interface ResultListener {
        void onSelected(List<LocalMedia> result);
        void onCancel();
    }

    /**
     * Delegates to buildCropOptions, so each call returns a new Options object.
     */
    public static UCrop.Options getCropOptions(){
        return buildCropOptions();
    }

    public static UCrop.Options buildCropOptions(){
        UCrop.Options options = new UCrop.Options();
        // Free-style mode lets the crop frame be resized without a fixed aspect ratio.
        options.setFreeStyleCropEnabled(true); // 设置是否可以自由移动图片
        return options;
    }

    /**
     * Image-only shortcut for openPicker.
     */
    public static void openImagePicker(Activity activity, ResultListener resultListener)  {
        openPicker(activity, SelectMimeType.ofImage(), resultListener);
    }

    public static void openPicker(Activity activity, int media, ResultListener resultListener) {
        // Min and max of 1 make this a single selection; the crop and compress engines run on the
        // picked item before forResult receives it.
        PictureSelector.create(activity)
                .openGallery(media)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setCropEngine(new UCropFileEngine())
                .isPreviewVideo(true)
                .setCompressEngine(new LubanCompressEngine())
                .setImageEngine(PictureImageEngine.getInstance())
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        // A null context makes PermissionUtils2 return false, which sends the
                        // picker down the request path.
                        return PermissionUtils2.hasPermissions(fragment.getContext(), permissionArray);
                    }
                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener callback) {
                        // Already granted: success is reported at once with no dialog.
                        if (PermissionUtils2.hasPermissions(fragment.getContext(), permissionArray)) {
                            callback.onCall(permissionArray, true);
                        } else if (permissionArray[0].equals(Manifest.permission.CAMERA)) {
                            MessageDialog dialog = new MessageDialog(fragment.getActivity());
                            dialog.setTitle("权限申请");
                            dialog.setMessage("需要获取“相机”权限，开启后将可以用于照片或视频的拍摄功能");
                            dialog.setOnConfirmListener(new MessageDialog.ConfirmAction() {
                                @Override
                                public void onConfirm(Object result) {
                                    (new RxPermissions(fragment)).request(permissionArray).subscribe(granted -> {
                                        callback.onCall(permissionArray, granted);
                                    });
                                }
                            });
                            dialog.setOnCancelListener(new MessageDialog.CancelAction() {
                                @Override
                                public void onCancel(Object result) {
                                    // On this path callback is never called; the listener hears of
                                    // the cancel and a toast explains it.
                                    resultListener.onCancel();
                                    ToastUtils.showLong("没有权限，无法拍摄照片或视频");
                                }
                            });
                            dialog.show();
                        } else {
                            MessageDialog dialog = new MessageDialog(fragment.getActivity());
                            dialog.setTitle("权限申请");
                            dialog.setMessage("需要获取“读写手机存储”权限，开启后将可以用于图片和视频的保存和上传功能");
                            dialog.setOnConfirmListener(new MessageDialog.ConfirmAction() {
                                @Override
                                public void onConfirm(Object result) {
                                    (new RxPermissions(fragment)).request(permissionArray).subscribe(granted -> {
                                        callback.onCall(permissionArray, granted);
                                    });
                                }
                            });
                            dialog.setOnCancelListener(new MessageDialog.CancelAction() {
                                @Override
                                public void onCancel(Object result) {
                                    ToastUtils.showLong("没有权限，无法保存或上传图片和视频");
                                    resultListener.onCancel();
                                    // Declining storage also finishes the activity hosting the
                                    // picker fragment.
                                    fragment.getActivity().finish();
                                }
                            });
                            dialog.show();
                        }

                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result returns without calling either listener method.
                        if(result == null || result.size() == 0) return;
                        // Null entries are dropped; if all are null, nothing is reported.
                        List<LocalMedia> list = new ArrayList<>();
                        for (LocalMedia media : result) {
                            if(media != null){
                                list.add(media);
                            }
                        }
                        if(list.size() > 0){
                            if(resultListener != null) {
                                resultListener.onSelected(list);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        if(resultListener != null){
                            resultListener.onCancel();
                        }
                    }
                });
    }

    public static class UCropFileEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // srcUri, destinationUri and dataSource all come from PictureSelector; the options are
            // built fresh per crop.
            UCrop.Options options = getCropOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Thumbnails are loaded resized to 300x300.
                    Glide.with(context).load(url).override(300, 300).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> imageCLife) {
                    // The bitmap is bounded by the maxWidth and maxHeight uCrop asks for; the
                    // callback gets the bitmap when ready and null when Glide clears the target.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (imageCLife != null) {
                                imageCLife.onCall(null);
                            }
                        }
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (imageCLife != null) {
                                imageCLife.onCall(resource);
                            }
                        }
                    });
                }
            });
            // Starting with both activity and fragment returns the crop result to the fragment
            // under PictureSelector's requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    public static class LubanCompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // ignoreBy(100) sets Luban's size threshold, so files below 100 KB are passed through
            // without compressing.
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension, e.g. "IMG_1.png" gives ".png"; with no dot it
                    // falls back to ".jpg". The name before it comes from
                    // DateUtils.getCreateFileName with prefix "CMP_".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    if (call != null) {
                        // Success maps the source key to the compressed file's absolute path.
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        // Failure still answers for that source, with a null path.
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }
}
