/*
 * Base popup that builds its content through subclass hooks and dims the host activity's window
 * while it is shown. The constructor calls applyAnimationStyle, configure, bindViews and
 * onViewCreated in that order, then installs contentView, so bindViews must assign contentView.
 * Every show method dims and then calls onShow, and dismiss restores full opacity.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cyratia.tanjuhui.R;

public abstract class BasePopupWindow extends PopupWindow {

    /**
     * Set only when the constructor receives an Activity; setWindowAlpha reads it, so dimming
     * needs an Activity context.
     */
    public Activity activity;
    /**
     * When false, neither showing nor dismissing changes the window alpha.
     */
    public boolean dimBackground = true;
    public float dimAmount = 0.4F;
    public View contentView;
    public static final String TAG = "h";
    /**
     * Called from the base constructor, so a subclass override runs before the subclass's own
     * field initializers and constructor body.
     */
    public abstract void configure();

    public void onShow() {
    }

    public abstract void bindViews();

    public BasePopupWindow(Context context) {
        super(context);
        // A null context skips every setup step, which leaves no content view installed.
        if (context == null) {
            Log.e(TAG, "BasePopupWindow context 为空");
            return;
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Dim applies to the host window as a whole, not just the area behind the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setBackgroundDrawable(null);
        applyAnimationStyle();
        configure();
        bindViews();
        onViewCreated();
        setContentView(contentView);
    }

    public void applyAnimationStyle() {
        setAnimationStyle(R.style.PopupAnimation);
    }

    public final void dimIfEnabled() {
        if (dimBackground) {
            setWindowAlpha(dimAmount);
        }
    }

    public void onViewCreated() {
    }

    @Override
    public void dismiss() {
        // Full opacity is restored only if dimming was enabled, matching dimIfEnabled.
        super.dismiss();
        if (dimBackground) {
            setWindowAlpha(1.0F);
        }
    }

    public final void setWindowAlpha(float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    @Override
    public void showAsDropDown(View view) {
        // The overloads all funnel into the four-argument form, so dimming and onShow happen once
        // per show.
        showAsDropDown(view, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimIfEnabled();
        onShow();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff, 8388659);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimIfEnabled();
        onShow();
    }
}
