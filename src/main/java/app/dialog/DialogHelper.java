/*
 * Builds and shows the app's dialogs: quota and task prompts, the privacy agreement with its
 * decline loop, a task disclaimer shown at growing intervals, notices and activity banners with
 * countdowns, a confirm box and a bottom share sheet. Most builders create an empty framework
 * AlertDialog, inflate a data-binding layout, wire the binding's click handler, call show(), and
 * then pass the root view to showDialogAt80 or showDialogAt90, which replaces the content and sets
 * the width. SharedPreUtils from MyApplication holds the shared state: the disclaimer show count
 * and time, and the highest notice ID already shown. The on...Click methods at the end are
 * standalone click handlers. showQuotaDialog and showActionSheet wire some of them, and the others
 * mirror the inline lambdas.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.cyratia.tanjuhui.MyApplication;
import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.activity.MWebActivity;
import com.cyratia.tanjuhui.databinding.DialogActivityBinding;
import com.cyratia.tanjuhui.databinding.DialogDisclaimerBinding;
import com.cyratia.tanjuhui.databinding.DialogNoticeBinding;
import com.cyratia.tanjuhui.databinding.DialogPrivacyTipBinding;
import com.cyratia.tanjuhui.databinding.DialogQuotaBinding;
import com.cyratia.tanjuhui.databinding.DialogQuotaTaskBinding;
import com.cyratia.tanjuhui.databinding.DialogTipBinding;
import com.cyratia.utilsbox.model.NoticeInfo;
import com.cyratia.utilsbox.utils.SharedPreUtils;
import com.cyratia.utilsbox.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.launcher.ActionLinkHelper;

/**
 * 一些对话框
 */
public class DialogHelper {

    /**
     * @param title 标题
     * @param content 内容
     * @param url 链接
     */
    public static Dialog showQuotaTaskDialog(@NonNull Context context, String title, String content, String url) {
        // The framework AlertDialog starts empty here. showDialogAt80 sets its real content after
        // show().
        Dialog dialog = new android.app.AlertDialog.Builder(context).create();
        DialogQuotaTaskBinding binding = DialogQuotaTaskBinding.inflate(LayoutInflater.from(context));

        binding.tv1.setText(title);
        binding.tv2.setText(content);
        // One handler serves every clickable view in the layout and branches on the view ID.
        // btn_copy_1 copies the title and btn_copy_2 copies the content.
        binding.setClick(v -> {
            if (v.getId() == R.id.close) {
                dialog.dismiss();
            } else if (v.getId() == R.id.btn_copy_1 || v.getId() == R.id.btn_copy_2) {
                Utils.Companion.copyToClipboard(context, v.getId() == R.id.btn_copy_1 ? title : content);
            } else if (v.getId() == R.id.btn_try) {
                // Opens url in whatever app handles ACTION_VIEW. If no app does, startActivity
                // throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
            }
        });

        // The dialog is not cancelable, so only the close view in the layout dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // show() must come before showDialogAt80. The AlertDialog installs its own layout on first
        // show, and content set afterwards replaces it.
        dialog.show();
        showDialogAt80(dialog, binding.getRoot());
        return dialog;
    }

    public static Dialog showQuotaDialog(@NonNull Context context) {
        Dialog dialog = new android.app.AlertDialog.Builder(context).create();
        DialogQuotaBinding binding = DialogQuotaBinding.inflate(LayoutInflater.from(context));

        // Any click bound in the layout just dismisses the dialog.
        binding.setClick(v -> onQuotaDismissClick(dialog, v));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        showDialogAt80(dialog, binding.getRoot());
        return dialog;
    }

    /**
     * 弹出隐私政策对话框
     */
    public static Dialog showPrivacyDialog(Activity activity, Runnable callback) {
        final Dialog dialog = new android.app.AlertDialog.Builder(activity).create();
        DialogPrivacyTipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_privacy_tip, null, false);
        binding.title.setText("碳聚惠用户使用协议及隐私政策");

        // The asset text must contain both 《隐私政策》 and 《用户协议》. indexOf returns -1 for a missing
        // marker, and setSpan then throws IndexOutOfBoundsException.
        String text = readAgreementAsset(activity);

        int posPrivacyPolicy = text.indexOf("《隐私政策》");
        int posServiceAgreement = text.indexOf("《用户协议》");
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        // 隐私政策
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)), posPrivacyPolicy,
                posPrivacyPolicy + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The hard-coded 6 is the length of 《隐私政策》: two brackets plus four characters. As a result
        // the color, bold and click spans all cover exactly that marker.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), posPrivacyPolicy, posPrivacyPolicy + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, MWebActivity.class);
                intent.putExtra(MWebActivity.Companion.getTitle(), "");
                intent.putExtra(MWebActivity.Companion.getTitleVisible(), true);
                intent.putExtra(MWebActivity.Companion.getUrl(), "https://html.example//pyagreement//private.html");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super drops ClickableSpan's default link color and
                // underline. The ForegroundColorSpan color stays and no underline is drawn.
                ds.setUnderlineText(false);
            }
        }, posPrivacyPolicy, posPrivacyPolicy + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 服务协议
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)), posServiceAgreement,
                posServiceAgreement + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), posServiceAgreement, posServiceAgreement + "《用户协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, MWebActivity.class);
                intent.putExtra(MWebActivity.Companion.getTitle(), "");
                intent.putExtra(MWebActivity.Companion.getTitleVisible(), true);
                intent.putExtra(MWebActivity.Companion.getUrl(), "");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, posServiceAgreement, posServiceAgreement + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to the ClickableSpans. Without it the marked
        // phrases would not respond.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        binding.content.setText(spannable);
        // Closing does not accept. It opens showDisagreeTip, which either finishes the activity or
        // reopens this dialog, so callback runs only after agree.
        binding.setClick(v -> {
            if (v.getId() == R.id.close) {
                dialog.dismiss();
                showDisagreeTip(activity, callback);
            } else if (v.getId() == R.id.agree) {
                dialog.dismiss();
                callback.run();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        showDialogAt80(dialog, binding.getRoot());
        return dialog;
    }

    /**
     * 弹出不同意提示
     */
    public static void showDisagreeTip(Activity activity, Runnable callback) {
        // Callers get no handle to this dialog, and it can only be left through its two buttons.
        final Dialog dialog = new android.app.AlertDialog.Builder(activity).create();
        DialogTipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_tip, null, false);
        binding.content.setText("若不同意，很遗憾我们将无法为您提供服务。");
        binding.setClick(v -> {
            if (v.getId() == R.id.close) {
                dialog.dismiss();
                // Declining a second time ends the host activity.
                activity.finish();
            } else if (v.getId() == R.id.confirm) {
                dialog.dismiss();
                // A fresh privacy dialog is built, and the same callback is passed on so that
                // agreeing later still proceeds.
                showPrivacyDialog(activity, callback);
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        showDialogAt80(dialog, binding.getRoot());
    }

    public static String readAgreementAsset(Context context) {
        // Reads the whole asset at once: the buffer is sized from available(), decoded as UTF-8
        // and trimmed.
        try (InputStream inputStream = context.getAssets().open("agreement")){
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8).trim();
        } catch (IOException ex) {
            // An IOException, for example from a missing asset, is rethrown as an unchecked
            // RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    //region 任务申明

    /**
     * 弹试任务申明的对话框
     */
    public static void showTaskDisclaimer(Activity activity, Runnable callback) {
        SharedPreUtils preUtils = ((MyApplication) activity.getApplication()).getSharedPreUtils();
        long lastShowMs = preUtils.getLastTaskDisclaimerTime(); //上次展示的毫秒数
        int showTimes = preUtils.getTaskDisclaimerTimes(); //已展示次数

        //判断是否需要显示
        if (System.currentTimeMillis() >= lastShowMs + showTimes * 2L * 86400 * 1000) {
            Dialog dialog = new android.app.AlertDialog.Builder(activity).create();
            DialogDisclaimerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_disclaimer, null, false);

            String content = "" +
                    activity.getString(R.string.app_name) + "用户在购买或使用广告推荐的产品，服务等造成的损失。" + activity.getString(R.string.app_name) + "对其概不负责，亦不承担任何法律责任。\n" +
                    "3. 您的使用行为将被视为对本声明全部内容的认可。";

            binding.title.setText("");
            binding.content.setText(content);
            // Any click in the layout counts as acknowledgement. The count and timestamp are saved
            // before dismissing, so the next interval starts now.
            binding.setClick(v -> {
                preUtils.setTaskDisclaimerTimes(showTimes + 1);
                preUtils.setLastTaskDisclaimerTime(System.currentTimeMillis());

                dialog.dismiss();
                callback.run();
            });

            // Because the dialog is cancelable, back or an outside tap closes it without reaching
            // the click handler. Nothing is saved and callback is not run.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.show();
            showDialogAt80(dialog, binding.getRoot());
        } else {
            // Inside the interval the disclaimer is skipped and callback runs immediately.
            callback.run();
        }
    }

    //endregion

    //region 显示弹框

    /**
     * 以屏幕宽度的80%显示对话框
     */
    public static void showDialogAt80(Dialog dialog, View view) {
        // Clearing these flags lets the window take focus and the soft keyboard. AlertDialog
        // blocks both when its own content has no text field.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 80% of the screen width, truncated to an int; for example, a 1080 px screen
        // gives 864 px.
        layoutParams.width = (int)(Utils.Companion.getScreenWidth(dialog.getContext()) * 0.8);
        dialog.getWindow().setAttributes(layoutParams);

        // Requests a layout pass so the root view measures against the new width. Calling show()
        // again on a showing dialog only makes it visible.
        view.requestLayout();
        dialog.show();
    }

    /**
     * 以屏幕宽度的90%显示对话框
     */
    public static void showDialogAt90(Dialog dialog, View view) {
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Same steps as showDialogAt80 with a 0.9 factor, so a 1080 px screen gives 972 px.
        layoutParams.width = (int)(Utils.Companion.getScreenWidth(dialog.getContext()) * 0.9);
        dialog.getWindow().setAttributes(layoutParams);

        view.requestLayout();
        dialog.show();
    }

    //endregion

    /**
     * 用来更新 带倒计时的文本
     * dialogId 1:是活动公告对话框，2:是普通公告对话框
     */
    public static void updateCountdown(Dialog dialog, int dialogId, int remaining){
        // A null dialog is ignored. The views looked up below must exist in the dialog's layout,
        // or they come back null and the calls on them throw.
        if(dialog == null){ return; }
        // dialogId 2 locks the notice's agree button while remaining is above 0. For example, 3
        // shows "3秒后可以关闭", and 0 restores "我知道了" and makes the button clickable again.
        if (dialogId == 2) {
            TextView text = dialog.findViewById(R.id.agree);
            text.setClickable(remaining <= 0);
            text.setFocusable(remaining <= 0);
            text.setText(remaining <= 0 ? "我知道了" : remaining + "秒后可以关闭");
            return;
        }

        // For dialogId 1, and for any value other than 2, the close view stays hidden and the
        // countdown text visible while remaining is above 0. At 0 or below the two swap.
        View close = dialog.findViewById(R.id.close);
        TextView text = dialog.findViewById(R.id.text);

        close.setVisibility(remaining <= 0 ? View.VISIBLE : View.GONE);
        text.setVisibility(remaining <= 0 ? View.GONE : View.VISIBLE);
        // The text is still updated at 0, but by then it is hidden.
        text.setText(remaining + "秒后可以关闭");
    }

    //region 显示公告通知

    /**
     * 显示普通通知对话框
     */
    public static void showNoticeDialog(Activity activity, NoticeInfo info, boolean needCount) {
        Dialog dialog = new android.app.AlertDialog.Builder(activity).create();
        DialogNoticeBinding binding = (DialogNoticeBinding)DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_notice, null, false);
        // Clicking agree dismisses the dialog. Any other bound click opens info's link in
        // MWebActivity with the title bar hidden, and does nothing when the link is empty.
        binding.setClick(v -> {
            if(v.getId() == R.id.agree){
                dialog.dismiss();
                return;
            }
            if(!info.getLink().isEmpty()){
                Intent intent = new Intent(activity, MWebActivity.class);
                intent.putExtra(MWebActivity.Companion.getTitleVisible(), false);
                intent.putExtra(MWebActivity.Companion.getUrl(), info.getLink());
                activity.startActivity(intent);
            }
        });


        // The content is rendered as HTML markup rather than as plain text.
        binding.content.setText(Html.fromHtml(info.getContent()));

        //显示
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        showDialogAt80(dialog, binding.getRoot());


        //计时
        if(needCount){
            // Each remaining value that Countdown reports is forwarded to updateCountdown with
            // dialogId 2.
            new Countdown(5, remaining -> updateCountdown(dialog, 2, remaining)).start();
        }

    }

    /**
     * 普通公告
     */
    public static void showNotice(Activity activity, NoticeInfo info) {
        // Shows the notice at once, with no countdown, and does not record its ID.
        showNoticeDialog(activity, info, false);
    }

    /**
     * 需要记录 ID 并判断 ID 是否已经显示过了
     */
    public static boolean showNewNotice(Activity activity, NoticeInfo info) {
        if (info == null) return false;

        //判断是否已经显示过
        SharedPreUtils mSp = ((MyApplication) activity.getApplication()).getSharedPreUtils();
        // The stored ID works as a high-water mark. With stored ID 7, a notice with ID 7 or lower
        // is skipped, while ID 8 is shown and becomes the new mark.
        if (mSp.getLastNoticeShowedId() >= info.getId()) {
            return false;
        }

        //条件符合，进行显示
        if(info.getContent().length() <= 0) return false;
        showNoticeDialog(activity, info, true);
        // The ID is saved right after showing, not on dismiss, so the notice does not reappear
        // even if it is closed at once.
        mSp.putLastNoticeShowedId(info.getId());

        return true;
    }

    /**
     * 显示活动通知 对话框
     */
    public static boolean showActivityNotice(Activity activity, NoticeInfo info) {
        if (info == null) return false;

        //检测通知可用性
        long now = System.currentTimeMillis();
        // The end time must use the format yyyy-MM-dd HH:mm:ss. A notice whose end is already past
        // is not shown, and false is returned.
        long endTimeMs = TimeUtils.string2Millis(info.getEnd_time(), "yyyy-MM-dd HH:mm:ss");
        if (endTimeMs < now) return false;

        Dialog dialog = new android.app.AlertDialog.Builder(activity).create();
        DialogActivityBinding binding = DialogActivityBinding.inflate(LayoutInflater.from(activity));

        // Glide loads the image URL into the image view, tied to that view's lifecycle.
        Glide.with(binding.image).load(info.getImg()).into(binding.image);
        // close dismisses the dialog. Tapping the image opens the link when the link is non-empty.
        binding.setClick(v -> {
            if(v.getId() == R.id.close){
                dialog.dismiss();
            }else if(v.getId() == R.id.image && !info.getLink().isEmpty()){
                Intent intent = new Intent(activity, MWebActivity.class);
                intent.putExtra(MWebActivity.Companion.getTitleVisible(), false);
                intent.putExtra(MWebActivity.Companion.getUrl(), info.getLink());
                activity.startActivity(intent);
            }
        });

        // The dialog is not cancelable, and the close view stays hidden until the countdown ends,
        // so the user must wait it out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        showDialogAt90(dialog, binding.getRoot());
        // Drives the close view through updateCountdown with dialogId 1.
        new Countdown(5, remaining -> updateCountdown(dialog, 1, remaining)).start();

        // True only means the dialog was shown. Unlike showNewNotice, this method does not record
        // the ID.
        return true;
    }

    /**
     * 处理显示公告通知
     */
    public static void handleNoticeAction(Activity activity, NoticeInfo info) {
        if (info == null) return;

        // 1.跳转网页 2.显示公告
        switch (info.getOperation()) {
            case 1:
                if (!info.getLink().isEmpty()) {
                    Intent intent = new Intent(activity, MWebActivity.class);
                    intent.putExtra(MWebActivity.Companion.getTitleVisible(), false);
                    intent.putExtra(MWebActivity.Companion.getUrl(), info.getLink());
                    activity.startActivity(intent);
                }
                break;
            case 2:
                showNotice(activity, info);
                break;
        }
    }

    //endregion

    //region 底部的操作表


    public static Dialog showConfirmDialog(Context context, String title, String content, DialogInterface.OnClickListener listener) {
        // Returns null unless context is an Activity that is not finishing, so callers must handle
        // a null result.
        if (!(context instanceof Activity) || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        TextView titleText = dialogView.findViewById(R.id.titleTv);
        TextView contentText = dialogView.findViewById(R.id.messageTv);
        titleText.setText(title);
        contentText.setText(content);
        // This is the AppCompat AlertDialog with the view set through the builder, so its window
        // can be adjusted right after show().
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(false)
                .show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 80% of the screen, as in showDialogAt80.
        params.width = (int) (Utils.Companion.getScreenWidth(context) * 0.8);
        dialog.getWindow().setAttributes(params);
        // Both buttons dismiss first and then report BUTTON_POSITIVE or BUTTON_NEGATIVE to
        // listener. A null listener just closes the dialog.
        dialogView.findViewById(R.id.confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener == null) return;
            listener.onClick(dialog, Dialog.BUTTON_POSITIVE);
        });
        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener == null) return;
            listener.onClick(dialog, Dialog.BUTTON_NEGATIVE);

        });
        return dialog;
    }

    /**
     * 显示操作面板对话框
     */
    public static Dialog showActionSheet(Context context, String title, String content) {
        // Same null contract as showConfirmDialog. The later casts of context to Activity rely on
        // this check.
        if (!(context instanceof Activity) || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_action_sheet, null);


        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(false)
                .show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Full screen width plus bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        params.width = Utils.Companion.getScreenWidth(context);
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);

        // Each of the four handlers dismisses the sheet before acting. Since the sheet is not
        // cancelable, iv_close is the only exit besides the actions.
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> onDismissClick(dialog, v));
        dialogView.findViewById(R.id.share_s).setOnClickListener(v -> onPrimaryActionClick(dialog, (Activity) context, title, content, v));
        dialogView.findViewById(R.id.share_ps).setOnClickListener(v -> onSecondaryActionClick(dialog, (Activity) context, content, v));
        dialogView.findViewById(R.id.copy_text).setOnClickListener(v -> onCopyClick(dialog, context, content, v));

        return dialog;
    }

    //endregion

    public static void onQuotaTaskClick(Dialog dialog, Context context, String title, String url, View v) {
        // Unlike the inline handler in showQuotaTaskDialog, both copy buttons copy title here.
        if (v.getId() == R.id.close) {
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_copy_1 || v.getId() == R.id.btn_copy_2) {
            Utils.Companion.copyToClipboard(context, title);
        } else if (v.getId() == R.id.btn_try) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Same bookkeeping as the disclaimer lambda: it bumps the count, stamps the time, then
     * dismisses and runs callback. v is not read.
     */
    public static void onDisclaimerClick(SharedPreUtils preUtils, int showTimes, Dialog dialog, Runnable callback, View v) {
        preUtils.setTaskDisclaimerTimes(showTimes + 1);
        preUtils.setLastTaskDisclaimerTime(System.currentTimeMillis());
        dialog.dismiss();
        callback.run();
    }

    /**
     * Same branching as the click handler in showActivityNotice.
     */
    public static void onNoticeImageClick(Dialog dialog, NoticeInfo info, Activity activity, View v) {
        if(v.getId() == R.id.close){
            dialog.dismiss();
        }else if(v.getId() == R.id.image && !info.getLink().isEmpty()){
            Intent intent = new Intent(activity, MWebActivity.class);
            intent.putExtra(MWebActivity.Companion.getTitleVisible(), false);
            intent.putExtra(MWebActivity.Companion.getUrl(), info.getLink());
            activity.startActivity(intent);
        }
    }

    /**
     * Countdown callback for activity notices, using dialogId 1.
     */
    public static void onActivityCountdown(Dialog dialog, int remaining) {
        updateCountdown(dialog, 1, remaining);
    }

    /**
     * Dismisses, then reports BUTTON_POSITIVE if a listener is set. v is not read.
     */
    public static void onPositiveClick(AlertDialog dialog, DialogInterface.OnClickListener listener, View v){
        dialog.dismiss();
        if (listener == null) return;
        listener.onClick(dialog, Dialog.BUTTON_POSITIVE);
    }

    /**
     * Dismisses, then reports BUTTON_NEGATIVE if a listener is set.
     */
    public static void onNegativeClick(AlertDialog dialog, DialogInterface.OnClickListener listener, View v){
        dialog.dismiss();
        if (listener == null) return;
        listener.onClick(dialog, Dialog.BUTTON_NEGATIVE);

    }

    /**
     * Mirrors the notice click lambda: agree dismisses, and other views open a non-empty link.
     */
    public static void onNoticeButtonClick(Dialog dialog, NoticeInfo info, Activity activity, View v) {
        if(v.getId() == R.id.agree){
            dialog.dismiss();
            return;
        }
        if(!info.getLink().isEmpty()){
            Intent intent = new Intent(activity, MWebActivity.class);
            intent.putExtra(MWebActivity.Companion.getTitleVisible(), false);
            intent.putExtra(MWebActivity.Companion.getUrl(), info.getLink());
            activity.startActivity(intent);
        }
    }

    /**
     * Countdown callback for the plain notice's agree button, using dialogId 2.
     */
    public static void onNoticeCountdown(Dialog dialog, int remaining) {
        updateCountdown(dialog, 2, remaining);
    }

    /**
     * Same accept and decline branching as the privacy dialog's click lambda.
     */
    public static void onPrivacyButtonClick(Dialog dialog, Activity activity, Runnable callback, View v) {
        if(v.getId() == R.id.close){
            dialog.dismiss();
            showDisagreeTip(activity, callback);
        }else if(v.getId() == R.id.agree){
            dialog.dismiss();
            callback.run();
        }
    }

    /**
     * Declining finishes the activity. Agree, matched on R.id.agree rather than the R.id.confirm
     * used in showDisagreeTip, reopens the privacy dialog.
     */
    public static void onTaskButtonClick(Dialog dialog, Activity activity, Runnable callback, View v) {
        if(v.getId() == R.id.close){
            dialog.dismiss();
            activity.finish();
        }else if(v.getId() == R.id.agree){
            dialog.dismiss();
            showPrivacyDialog(activity, callback);
        }
    }

    /**
     * Ignores v and always dismisses.
     */
    public static void onQuotaDismissClick(Dialog dialog, View v){
        dialog.dismiss();
    }

    /**
     * Dismisses the sheet, then shares title and content as a link through ActionLinkHelper.
     */
    public static void onPrimaryActionClick(AlertDialog dialog, Activity activity, String title, String content, View v){
        dialog.dismiss();
        ActionLinkHelper.Companion.shareLink(activity, title, content, "");
    }

    /**
     * Dismisses, then shares content as plain text through ActionLinkHelper.
     */
    public static void onSecondaryActionClick(AlertDialog dialog, Activity activity, String content, View v){
        dialog.dismiss();
        ActionLinkHelper.Companion.shareText(activity, content);
    }

    /**
     * Dismisses, then copies content to the clipboard.
     */
    public static void onCopyClick(AlertDialog dialog, Context context, String content, View v){
        dialog.dismiss();
        Utils.Companion.copyToClipboard(context, content);
    }

    public static void onDismissClick(AlertDialog dialog, View v){
        dialog.dismiss();
    }

}
