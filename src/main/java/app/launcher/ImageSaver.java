/*
 * Writes a bitmap as a full-quality JPEG into the shared Pictures directory under a timestamped
 * name. It then broadcasts a media-scanner request so the system gallery lists the file, and shows
 * a toast. When external storage is not mounted nothing is written, and that case and an
 * IOException are only logged.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.luck.picture.lib.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // 获取公共图片目录
        String saveDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath();
        // 生成文件名
        String filname = "jpg_" + System.currentTimeMillis() + ".jpg";
        //判断外部存储是否已挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file;
            FileOutputStream os;
            try {
                file = new File(saveDir, filname);
                // Creates the Pictures directory if it does not exist yet, before the stream is
                // opened.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                }
                os = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                os.close();
            } catch (IOException e) {
                Log.e("saveBitmap", "saveBitmap: " + e.getMessage());
                // Returning here skips the scan broadcast and the success toast.
                return;
            }
            //通知媒体库扫描该图片，使其出现在系统图库中
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath()));
            context.sendBroadcast(intent);
            ToastUtils.showToast(context, "图片保存完成");
            Log.e("saveBitmap", "saveBitmap success: " + file.getAbsolutePath());
        } else {
            Log.e("saveBitmap", "saveBitmap failure : sdcard not mounted");
        }
    }
}
