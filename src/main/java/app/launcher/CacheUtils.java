/*
 * Measures and clears the image disk cache. getCacheSize sums file sizes under a fixed
 * subdirectory of the app cache dir, recursing into subfolders, and formats the total.
 * clearCacheAsync clears the Glide disk cache on a new thread, then posts a ClearCacheCallback to
 * the main looper, so the caller's callback runs on the UI thread.
 */
package app.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * Glide throws if its disk cache is cleared on the main thread, so the work always runs on a
     * fresh thread.
     */
    public static void clearCacheAsync(Context context, final IntCallback callback) {
        //在新的线程中完成清理操作
        new Thread(() -> clearDiskCache2(context, callback)).start();
    }

    /**
     * 查询缓存
     */
    public static String getCacheSize(Context context) {
        try {
            File file = new File(context.getCacheDir() + "/image_manager_disk_cache");
            return formatSize(getFolderSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long getFolderSize(File folder) throws Exception {
        long folderSize = 0;
        try {
            // For a missing folder listFiles returns null, so the loop throws and the catch
            // returns the sum so far; a missing cache therefore reads as 0 bytes.
            for (File file : folder.listFiles()) {
                //判断文件是目录，还是文件
                if (file.isDirectory()) {
                    folderSize += getFolderSize(file);
                } else {
                    folderSize += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderSize;
    }

    /**
     * b转KB，MB，GB，TB
     */
    public static String formatSize(double size) {
        double KB = size / (double) 1024;
        // Zero bytes gives "0B"; under 1024 bytes the raw double is printed, so 512 gives
        // "512.0B".
        if (KB == 0) {
            return "0B";
        } else if (KB < 1) {
            return size + "B";
        }
        double MB = KB / (double) 1024;
        if (MB < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(KB));
            // Rounding mode 4 is ROUND_HALF_UP, so 1536 bytes gives "1.50KB" and 1048576 bytes
            // falls through to "1.00MB".
            bd = bd.setScale(2, 4);
            return bd.toPlainString() + "KB";
        }
        double gb = MB / (double) 1024;
        if (gb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(MB));
            bd = bd.setScale(2, 4);
            return bd.toPlainString() + "MB";
        }
        double TB = gb / (double) 1024;
        if (TB < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(gb));
            bd = bd.setScale(2, 4);
            return bd.toPlainString() + "GB";
        }
        BigDecimal bd = new BigDecimal(TB);
        bd = bd.setScale(2, 4);
        return bd.toPlainString() + "TB";
    }


    /**
     * 清理磁盘缓存需要运行在子线程中
     *
     */
    public static void clearDiskCache2(Context context1,final IntCallback callback) {
        Glide.get(context1).clearDiskCache();
        //切换到主线程回调
        new Handler(Looper.getMainLooper()).post(new ClearCacheCallback(callback));
    }
}
