/*
 * Shows an app download as a notification whose custom layout is this RemoteViews itself. The
 * constructor wires the button broadcasts, gets the NotificationManager, builds the notification
 * once, then fills in the name, the icon and the started state. Callers then filter progress
 * through shouldUpdateProgress, write it with refreshProgress or switch states, and call
 * updateNotification so the changed views are posted again. cancelNotification removes the
 * notification by notifyId.
 */
package com.dalnerio.notice.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.dalnerio.R;
import com.dalnerio.notice.intent.NoticeIntents;
import com.dalnerio.biz.utils.DeviceUtils;
import com.dalnerio.image.ImageLoader;

/**
 * Desc: 下载通知栏
 */
public class DownloadNoticeView extends RemoteViews {

    private Context context;
    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * Serves as the notification id, the PendingIntent request code and, from Android 8, the
     * channel id.
     */
    private int notifyId;
    private String adKey;
    private String channelName;
    private String packageName;
    private String appName;
    private String iconUrl;

    /**
     * Starts at 0, so the first increase in progress always passes the one-second check.
     */
    private long lastUpdateTime;
    private int progress;
    /**
     * Set once progress reaches 100. After that shouldUpdateProgress returns false for good.
     */
    private boolean finished;

    public DownloadNoticeView(Context context, int notifyId, String adKey, String channelName, String packageName, String appName, 
                              String iconUrl) {
        super(context.getPackageName(), R.layout.dalnerio_notice_download_progress);
        this.context = context;
        this.notifyId = notifyId;
        this.adKey = adKey;
        this.channelName = channelName;
        this.packageName = packageName;
        this.appName = appName;
        this.iconUrl = iconUrl;
        // The order matters. The manager must exist before buildNotification creates the channel,
        // and the notification must be built before loadAppImage passes it to the image loader.
        bindClickIntents();
        initNotificationManager();
        buildNotification();
        setAppName(appName);
        loadAppImage();
        // This runs last, so its start mask replaces the mask that loadAppImage set.
        showStartedState();
    }

    private void initNotificationManager() {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification buildNotification() {
        // The notification is built only once, and later calls return the cached instance.
        if (notification == null) {
            // Swiping the notification away sends the same stop broadcast as the stop button.
            PendingIntent cancelIntent = NoticeIntents.createNoticePendingIntent(".dalnerio.action.download.notice.stop.click", adKey, channelName, packageName, notifyId);
            Notification.Builder builder = new Notification.Builder(context)
                    .setContentTitle(appName)
                    .setContentText(appName)
                    .setSmallIcon(R.drawable.dalnerio_icon_ad_install)
                    .setDeleteIntent(cancelIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.dalnerio_icon_ad_install));
            if (Build.VERSION.SDK_INT >= 24) {
                // When useBigContentViewOnly returns true, only the expanded view is set to this
                // layout.
                if (!DeviceUtils.useBigContentViewOnly()) {
                    builder.setCustomBigContentView(this);
                    builder.setContent(this);
                } else {
                    builder.setCustomBigContentView(this);
                }
            } else {
                builder.setContent(this);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0新特性 NotificationChannel
                NotificationChannel channel = new NotificationChannel(String.valueOf(notifyId), channelName, NotificationManager.IMPORTANCE_MIN);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(String.valueOf(notifyId));
            }
            notification = builder.build();
        }
        return notification;
    }

    /**
     * 绑定点击事件
     */
    private void bindClickIntents() {
        // 开始下载
        PendingIntent startIntent = NoticeIntents.createNoticePendingIntent(".dalnerio.action.download.notice.start.click", adKey, channelName, packageName, notifyId);
        // All four intents share notifyId as their request code and differ only by action, so each
        // button gets its own PendingIntent.
        setOnClickPendingIntent(R.id.dalnerio_status_download_start, startIntent);
        // 暂停下载
        PendingIntent pauseIntent = NoticeIntents.createNoticePendingIntent(".dalnerio.action.download.notice.pause.click", adKey, channelName, packageName, notifyId);
        setOnClickPendingIntent(R.id.dalnerio_status_download_pause, pauseIntent);
        // 取消下载
        PendingIntent stopIntent = NoticeIntents.createNoticePendingIntent(".dalnerio.action.download.notice.stop.click", adKey, channelName, packageName, notifyId);
        setOnClickPendingIntent(R.id.dalnerio_status_download_stop, stopIntent);

        PendingIntent broadcast = NoticeIntents.createNoticePendingIntent(".dalnerio.action.download.notice.click", adKey, channelName, packageName, notifyId);
        setOnClickPendingIntent(R.id.dalnerio_status_download_container, broadcast);
    }

    /**
     * 加载广告图片
     */
    private void loadAppImage() {
        // The view, the image id, notifyId and the built notification are handed to ImageLoader.
        ImageLoader.with(context).load(iconUrl).into(this, R.id.dalnerio_status_download_app_image, notifyId, notification);
        // With no icon URL the opaque pause mask is used. Otherwise the transparent variant is
        // used.
        if (TextUtils.isEmpty(iconUrl)) {
            setImageViewResource(R.id.dalnerio_status_download_app_image_mask, R.drawable.dalnerio_icon_notice_pause);
        } else {
            setImageViewResource(R.id.dalnerio_status_download_app_image_mask, R.drawable.dalnerio_icon_notice_pause_transparent);
        }
    }

    /**
     * 判断是否需要更新progress
     */
    public boolean shouldUpdateProgress(int progress) {
        if (finished) {
            return false;
        }
        boolean update = false;
        long currentTime = System.currentTimeMillis();
        // 1s更新一次
        boolean progressChange = progress > this.progress;
        // An update passes when progress rose and more than 1000 ms have passed since the last
        // accepted update, or whenever progress is 100. For example, 10 accepted at t, then 15 at
        // t+400 is rejected, then 16 at t+1100 is accepted.
        if ((progressChange && (currentTime - lastUpdateTime) > 1000) || (progress == 100)) {
            update = true;
            if (progress == 100) {
                finished = true;
            }
            lastUpdateTime = currentTime;
        }
        // The value is stored even when the update is rejected, so later comparisons and
        // refreshProgress use the newest value.
        this.progress = progress;
        return update;
    }

    /**
     * 取消通知栏
     */
    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(notifyId);
        }
    }

    /**
     * 展示通知栏
     */
    public void showNotification() {
        if (notificationManager != null && notification != null) {
            // This posts under notifyId, so a second call replaces the existing notification
            // rather than adding another.
            notificationManager.notify(notifyId, notification);
        }
    }

    /**
     * 更新通知栏
     */
    public void updateNotification() {
        // The same notify call re-sends this RemoteViews, which is how the setter changes reach
        // the shade.
        if (notificationManager != null && notification != null) {
            notificationManager.notify(notifyId, notification);
        }
    }

    /**
     * 显示开始样式
     */
    public void showStartedState() {
        if (context != null) {
            setTextViewText(R.id.dalnerio_status_download_status, context.getText(R.string.dalnerio_custom_ad_download_status_start));
        }
        // In the started state the start button is hidden and the pause button shown.
        // showPausedState does the reverse.
        setViewVisibility(R.id.dalnerio_status_download_start, View.GONE);
        setViewVisibility(R.id.dalnerio_status_download_pause, View.VISIBLE);
        if (TextUtils.isEmpty(iconUrl)) {
            setImageViewResource(R.id.dalnerio_status_download_app_image_mask, R.drawable.dalnerio_icon_notice_start);
        } else {
            setImageViewResource(R.id.dalnerio_status_download_app_image_mask, R.drawable.dalnerio_icon_notice_start_transparent);
        }
    }

    /**
     * 显示暂停样式
     */
    public void showPausedState() {
        if (context != null) {
            setTextViewText(R.id.dalnerio_status_download_status, context.getText(R.string.dalnerio_custom_ad_download_status_pause));
        }
        setViewVisibility(R.id.dalnerio_status_download_start, View.VISIBLE);
        setViewVisibility(R.id.dalnerio_status_download_pause, View.GONE);
        if (TextUtils.isEmpty(iconUrl)) {
            setImageViewResource(R.id.dalnerio_status_download_app_image_mask, R.drawable.dalnerio_icon_notice_pause);
        } else {
            setImageViewResource(R.id.dalnerio_status_download_app_image_mask, R.drawable.dalnerio_icon_notice_pause_transparent);
        }
    }

    /**
     * 刷新下载状态
     */
    public void refreshProgress() {
        // Reads the stored progress, so 42 shows "42%" and a determinate bar at 42 of 100. It
        // becomes visible only after updateNotification.
        setTextViewText(R.id.dalnerio_status_download_progress_tv, progress + "%");
        setProgressBar(R.id.dalnerio_status_download_progress_bar, 100, progress, false);
    }

    /**
     * 设置应用名称
     */
    public void setAppName(String appName) {
        setTextViewText(R.id.dalnerio_status_download_app_name, appName);
    }

    /**
     * 获取当前下载进度
     */
    public int getProgress() {
        return progress;
    }
}
