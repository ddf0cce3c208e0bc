/*
 * Declares the binding type for an in-task layout. It exposes the layout's views as final fields
 * and holds one bindable click listener, which subclasses apply in setOnClick. The static inflate
 * overloads inflate the layout through inflateInternal, and bind attaches to a view that is
 * already inflated. Overloads without a component pass DataBindingUtil's default component.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityInTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyG;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView iBack;

  @NonNull
  public final AppCompatImageView imageBar;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout t;

  /**
   * Stored here for getOnClick; subclasses assign it in setOnClick and then rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The views arrive
   * already found by the subclass.
   */
  public ActivityInTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyG, LinearLayout emptyLayout, AppCompatImageView iBack,
      AppCompatImageView imageBar, NestedScrollView mScrollView, RecyclerView recycler,
      RelativeLayout t) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyG = emptyG;
    this.emptyLayout = emptyLayout;
    this.iBack = iBack;
    this.imageBar = imageBar;
    this.mScrollView = mScrollView;
    this.recycler = recycler;
    this.t = t;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource under root, attaching only if attachToRoot is set, and returns
    // its binding.
    return ViewDataBinding.<ActivityInTaskBinding>inflateInternal(inflater, 2131427365, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityInTaskBinding>inflateInternal(inflater, 2131427365, null, false, component);
  }

  public static ActivityInTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an existing view that was inflated from the same layout resource.
    return (ActivityInTaskBinding)bind(component, view, 2131427365);
  }
}
