/*
 * Declares the binding type for an invite-details layout. It exposes a refresh layout wrapping a
 * recycler, an empty-state layout, a back image, a padding view and a RelativeLayout as final
 * fields, plus one bindable click listener. The static inflate overloads inflate the layout
 * through inflateInternal, and bind attaches to a view that is already inflated. Overloads without
 * a component use DataBindingUtil's default component.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityInviteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView iBack;

  @NonNull
  public final View paddingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RelativeLayout t;

  /**
   * Subclasses assign this in setOnClick and decide which views receive it; getOnClick only
   * returns it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views come in already found by the subclass, and _localFieldCount sizes the base class's
   * observer slots.
   */
  public ActivityInviteDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyLayout, AppCompatImageView iBack, View paddingView,
      RecyclerView recycler, SmartRefreshLayout smartLayout, RelativeLayout t) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.iBack = iBack;
    this.paddingView = paddingView;
    this.recycler = recycler;
    this.smartLayout = smartLayout;
    this.t = t;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityInviteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityInviteDetailsBinding>inflateInternal(inflater, 2131427366, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityInviteDetailsBinding>inflateInternal(inflater, 2131427366, null, false, component);
  }

  public static ActivityInviteDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an existing view that was inflated from this same layout resource.
    return (ActivityInviteDetailsBinding)bind(component, view, 2131427366);
  }
}
