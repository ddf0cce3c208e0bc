/*
 * Full-screen update popup that shows a version's number and notes and downloads the new package.
 * Tapping download checks storage permission, shows an explanation dialog first if it is missing,
 * requests it through RxPermissions, checks install permission, and then starts AppUpdater, which
 * reports progress to the bar and percent label. The static downloading flag is shared by all
 * instances and by UpdatePrompt: startDownload sets it, and the finish, error and cancel callbacks
 * clear it. A forced update (getForcedUpdate()==1) hides the close view, and tapping close instead
 * exits the app after one second.
 */
package app.update;

import android.Manifest;
import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.cyratia.tanjuhui.R;
import com.cyratia.utilsbox.model.VersionInfo;

import java.io.File;

import app.dialog.MessageDialog;
import app.picker.PermissionUtils2;

public class UpdatePopup extends BasePopupWindow {
    /**
     * Runs only when a non-forced popup is closed from the close view, before dismiss.
     */
    public Runnable dismissCallback;
    /**
     * Storage permissions checked before download and requested through RxPermissions.
     */
    public String[] permissions={Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public VersionInfo versionInfo;
    public Activity activity2;
    public Group contentGroup;
    public TextView percentText;
    public ProgressBar progressBar;
    public TextView versionText;
    public TextView explainText;
    public TextView downloadButton;
    public LinearLayout downloadLayout;
    /**
     * Static so that a new popup or prompt can see a download started by an earlier popup.
     */
    public static boolean downloading;

    @Override
    public void configure() {
        // Outside taps never dismiss it, so it can only close through its own views or dismiss().
        setOutsideTouchable(false);//是否点击外部区域,使PopupWindow消失
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The base constructor has already called bindViews, so the views exist here; their text is
     * set only now because versionInfo was unset during that call.
     */
    public UpdatePopup(Activity activity, VersionInfo versionInfo) {
        super(activity);
        this.versionInfo=versionInfo;
        activity2=activity;
        contentView.findViewById(R.id.closeView).setVisibility(this.versionInfo.getForcedUpdate()==1?View.GONE:View.VISIBLE);
        // A forced-update popup is not focusable, so it does not take input focus from the window.
        setFocusable(versionInfo.getForcedUpdate()==1?false:true);
        versionText.setText(this.versionInfo.getVersion());
        explainText.setText(Html.fromHtml(this.versionInfo.getExplain()));
    }

    @Override
    public void bindViews() {
        // Uses the base class's activity field, which is assigned before the hooks run;
        // contentView must be set here because the base constructor installs it afterwards.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_update, null);//设置PopupWindow显示的布局
        contentGroup=contentView.findViewById(R.id.contentGroup);
        progressBar=contentView.findViewById(R.id.progressBar);
        percentText=contentView.findViewById(R.id.percentText);
        versionText=contentView.findViewById(R.id.versionText);
        explainText =contentView.findViewById(R.id.explainText);
        downloadButton=contentView.findViewById(R.id.downloadButton);
        downloadLayout=contentView.findViewById(R.id.downloadLayout);
        contentView.findViewById(R.id.closeView).setOnClickListener(this::onCloseClicked);
        contentView.findViewById(R.id.downloadButton).setOnClickListener(this::onDownloadClicked);
    }

    private void onCloseClicked(View v){
        // Forced updates cannot be dismissed: the user sees a toast, the app exits 1000 ms later,
        // and the popup stays up until then.
        if (versionInfo.getForcedUpdate()==1){
            ToastUtils.showLong("当前版本过低，请更新！");
            RxUtils.delayedSubscribe(1000,new ExitConsumer(this));
            return;
        }
        if (dismissCallback!= null) {
            dismissCallback.run();
        }
        dismiss();
    }

    private void onDownloadClicked(View view){
        boolean isGranted=PermissionUtils.isGranted(permissions);
        if (isGranted){
            checkPermissionAndDownload();
        }else {
            // Without permission, an explanation dialog comes first; confirming it leads through
            // ConfirmListener to checkPermissionAndDownload.
            MessageDialog dialog=new MessageDialog(activity2);
            dialog.setTitleText("温馨提示");
            dialog.setMessageText("需要获取读写权限将更新下载的安装文件保存在本地，才能正常更新，是否获取权限？");
            dialog.setConfirmAction(new ConfirmListener(this,dialog));
            dialog.showDialog();
        }
    }

    /**
     * 请求权限
     */
    public static void requestPermission(UpdatePopup popup) {
        popup.checkPermissionAndDownload();
    }

    /**
     * 检测和获取权限
     */
    public final void checkPermissionAndDownload() {
        // The host activity must be a FragmentActivity, because RxPermissions needs one here.
        new RxPermissions((FragmentActivity) activity2)
                .request(permissions)
                .subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Boolean isGranted) throws Throwable {
        if (isGranted) {
            // Stops here when install permission is not available; what the check does beyond that
            // is up to PermissionUtils2.
            if (!PermissionUtils2.checkInstallPermission(activity)) {
                return;
            }
            // If a download is already running, a non-forced popup just closes while the download
            // continues; a forced one calls startDownload, which only shows the in-progress toast.
            if (downloading&&versionInfo.getForcedUpdate()!=1){
                dismiss();
            }else {
                startDownload();
            }
        } else {
            ToastUtils.showLong("请授予写入存储文件的权限");
        }
    }

    public void setDismissCallback(Runnable action) {
        this.dismissCallback = action;
    }


    @Override
    public void onShow() {
        super.onShow();
        versionText.setText(versionInfo.getVersion());
        explainText.setText(Html.fromHtml(versionInfo.getExplain()));
    }

    public final void startDownload() {
        // No-op without version info or an activity, and a second start is refused while the flag
        // is set.
        if(versionInfo==null||activity2==null){
            return;
        }
        if (downloading){
            ToastUtils.showLong("正在下载中");
            return;
        }
        // Swap the download button area for the progress group before progress callbacks start.
        downloadLayout.setVisibility(View.GONE);
        contentGroup.setVisibility(View.VISIBLE);
        String targetUrl=versionInfo.getDownurl();
        UpdaterHelper.startUpdate(
                activity2,
                targetUrl,
                this::updateProgress
        );
        if (versionInfo.getForcedUpdate()!=1) {
            // Only optional updates change the button label, since only they can be closed while
            // the download runs.
            downloadButton.setText("后台静默下载更新");
        }
        // Set after startUpdate returns; the updater callbacks clear it again when the download
        // ends.
        downloading=true;
    }

    private void updateProgress(int progress) {
        percentText.setText(progress+"%");
        progressBar.setProgress(progress);
    }


    /**
     * Holds the most recently created updater in a static field; each call replaces it with a new
     * one.
     */
    public static class UpdaterHelper {
        public static AppUpdater updater;

        public static void startUpdate(Activity activity, String targetUrl,ProgressListener listener) {


            UpdateConfig config = new UpdateConfig();
            config.setUrl(targetUrl);
            // Installs the package once it is downloaded, allows downloading again, and uses this
            // file provider authority to share the file.
            config.setInstallApk(true);
            config.setReDownload(true); //设置可以重新下载
            config.setAuthority("com.cyratia.tanjuhui.fileProvider");
            updater = new AppUpdater(activity, config);
            updater
                    .setHttpManager(OkHttpManager.getInstance()) //设置自定义 HttpManager
                    .setUpdateCallback(new UpdateCallback() {
                        @Override
                        public void onProgress(long progress, long total, boolean isChange) {
                            // Reports only when the updater marks a change; for example, 512 of
                            // 2048 bytes gives 0.25×100, which rounds to 25.
                            if (isChange) {
                                int percent = Math.round(progress * 1.0f / total * 100); //换算进度百分比
                                listener.onProgress(percent);
                            }
                        }
                        @Override
                        public void onStart(String url) {
                            listener.onProgress(0);

                        }
                        /**
                         * 下载安装包完成
                         */
                        @Override
                        public void onFinish(File file) {
                            // Completion forces the bar to 100 and clears the flag so that a later
                            // prompt can be shown.
                            listener.onProgress(100);
                            ToastUtils.showLong("下载完成");
                            downloading=false;
                            Log.e("onFinish path",file.getAbsolutePath());
                        }
                        /**
                         * 下载错误
                         */
                        @Override
                        public void onError(Exception e) {
                            // Error and cancel both reset the display to 0 and clear the flag, so
                            // the user can retry.
                            listener.onProgress(0);
                            downloading=false;

                        }
                        /**
                         * 用户取消下载
                         */
                        @Override
                        public void onCancel() {
                            listener.onProgress(0);
                            downloading=false;

                        }
                        /**
                         * 是否已经下载中
                         *
                         * @param isDownloading true 已经在下载中，false 下载未开始。
                         */
                        @Override
                        public void onDownloading(boolean isDownloading) {
                            // Only a download that is already running triggers the warning toast;
                            // false is ignored.
                            if (isDownloading){
                                ToastUtils.showLong("已经在下载中,请勿重复下载。");
                            }

                        }
                    }).start();

        }
    }
}
