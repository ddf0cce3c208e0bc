/*
 * Declares view handles for a screen with a title bar (back icon, title text, right icon) above a
 * frame container, plus static factories that inflate or bind its layout. It has no bindable
 * variables, so the subclass only has to supply the views. The inflate and bind overloads differ
 * only in whether a parent, an attach flag or a component is given. All of them end in
 * inflateInternal or bind with one shared layout resource id.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMWebBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fragment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iRight;
    @NonNull
    public final android.widget.TextView iTitle;
    @NonNull
    public final android.widget.RelativeLayout titleGroup;
    /**
     * Views arrive by position, so this order must match the casts of the bindings array in the
     * subclass constructor.
     */
    public ActivityMWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragment
        , androidx.appcompat.widget.AppCompatImageView iBack
        , androidx.appcompat.widget.AppCompatImageView iRight
        , android.widget.TextView iTitle
        , android.widget.RelativeLayout titleGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.iBack = iBack;
        this.iRight = iRight;
        this.iTitle = iTitle;
        this.titleGroup = titleGroup;
    }
    @NonNull
    public static ActivityMWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and keeps the caller's choice of parent
        // and attach flag.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMWebBinding) inflateInternal(inflater, 2131427368, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMWebBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, which leaves the caller to place the
        // returned root view.
        return (ActivityMWebBinding) inflateInternal(inflater, 2131427368, null, false, component);
    }
    public static ActivityMWebBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMWebBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMWebBinding)bind(component, view, 2131427368);
    }
}
