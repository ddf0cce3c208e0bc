/*
 * Declares typed view handles and two bindable variables, a login view model and a click listener,
 * for one layout. It also provides static factories that inflate or bind that layout. The subclass
 * supplies the views to the constructor and implements both setters, while the getters here only
 * return the stored fields. Every inflate and bind overload ends in inflateInternal or bind with
 * the same layout resource id, so changing the layout means changing all three of those calls.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogOnBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned exactly once in the constructor, from the array of
     * views the subclass resolves.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView check;
    @NonNull
    public final android.widget.FrameLayout logFragment;
    @NonNull
    public final android.widget.TextView logOn;
    @NonNull
    public final android.widget.TextView logOnChange;
    @NonNull
    public final android.widget.TextView noLogOn;
    @NonNull
    public final android.widget.TextView sendCode;
    @NonNull
    public final android.widget.TextView yH;

    @NonNull
    public final android.widget.TextView yS;

    /**
     * Protected so the subclass setter can assign it. It stays null until setModel runs.
     */
    @Bindable
    protected com.cyratia.tanjuhui.activity.login.LogOnViewModel mModel;
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    /**
     * Views are matched by position only, so this parameter order must match the order in which
     * the subclass casts entries of its bindings array.
     */
    public ActivityLogOnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView check
        , android.widget.FrameLayout logFragment
        , android.widget.TextView logOn
        , android.widget.TextView logOnChange
        , android.widget.TextView noLogOn
        , android.widget.TextView sendCode
        , android.widget.TextView yH
        , android.widget.TextView yS
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.logFragment = logFragment;
        this.logOn = logOn;
        this.logOnChange = logOnChange;
        this.noLogOn = noLogOn;
        this.sendCode = sendCode;
        this.yH = yH;
        this.yS = yS;
    }
    /**
     * The implementation must record the value in mModel and schedule a rebind, because getModel
     * just returns that field.
     */
    public abstract void setModel(@Nullable com.cyratia.tanjuhui.activity.login.LogOnViewModel Model);
    @Nullable
    public com.cyratia.tanjuhui.activity.login.LogOnViewModel getModel() {
        return mModel;
    }
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static ActivityLogOnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, so callers do not have to choose
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogOnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLogOnBinding) inflateInternal(inflater, 2131427367, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLogOnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogOnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated against a null root and not attached. The
        // caller must place the returned root itself.
        return (ActivityLogOnBinding) inflateInternal(inflater, 2131427367, null, false, component);
    }
    /**
     * Wraps a view tree that is already inflated instead of inflating a new one.
     */
    public static ActivityLogOnBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogOnBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityLogOnBinding)bind(component, view, 2131427367);
    }
}
