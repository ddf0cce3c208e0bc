/*
 * Declares the typed binding for the change-password layout, exposing three views and the included
 * title binding as public final fields. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the activity_change_password layout. Overloads
 * without a component use DataBindingUtil's default one. The click listener and the
 * ChangePasswordModel variables live in protected bindable fields; concrete subclasses set them
 * through the abstract setters, and the getters return them.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.model.ChangePasswordModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextView sendCode;
    @NonNull
    public final CardView sureBtn;
    @NonNull
    public final TextView sureTx;
    @NonNull
    public final IncludeTitleBinding titleInclude;
    @Bindable
    protected View.OnClickListener mOnClick;
    @Bindable
    protected ChangePasswordModel mModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes the observer slots that the concrete
     * subclass uses.
     */
    public ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView sendCode, CardView sureBtn, TextView sureTx, IncludeTitleBinding titleInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendCode = sendCode;
        this.sureBtn = sureBtn;
        this.sureTx = sureTx;
        this.titleInclude = titleInclude;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and goes through the overload that inflates with no parent
        // and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // layout is added to root.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.cyratia.tanjuhui.R.layout.activity_change_password, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.cyratia.tanjuhui.R.layout.activity_change_password, null, false, component);
    }

    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view against the change-password layout id and casts the result to this type.
        return (ActivityChangePasswordBinding) bind(component, view, com.cyratia.tanjuhui.R.layout.activity_change_password);
    }

    /**
     * Concrete subclasses implement this; getOnClick returns whatever is held in mOnClick.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Concrete subclasses implement this; getModel returns whatever is held in mModel.
     */
    public abstract void setModel(@Nullable ChangePasswordModel Model);

    @Nullable
    public ChangePasswordModel getModel() {
        return mModel;
    }
}
