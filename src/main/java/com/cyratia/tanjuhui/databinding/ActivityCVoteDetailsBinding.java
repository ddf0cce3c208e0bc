/*
 * Declares typed references to nine views of the vote details layout and a bindable click
 * listener. Static inflate and bind methods return a binding for one layout resource id. The
 * concrete subclass implements setOnClick, while getOnClick reads the protected field it writes.
 * Every inflate and bind overload uses the same layout id, so they must be changed together.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCVoteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView iBack;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View paddingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RelativeLayout t;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already cast from the subclass's bindings array.
   */
  public ActivityCVoteDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, AppCompatImageView iBack, AppCompatImageView image,
      View paddingView, RecyclerView recycler, SmartRefreshLayout smartLayout, RelativeLayout t,
      TextView title, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.iBack = iBack;
    this.image = image;
    this.paddingView = paddingView;
    this.recycler = recycler;
    this.smartLayout = smartLayout;
    this.t = t;
    this.title = title;
    this.tvTips = tvTips;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCVoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout params, and attachToRoot decides
    // whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCVoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding typed as this class.
    return ViewDataBinding.<ActivityCVoteDetailsBinding>inflateInternal(inflater, 2131427361, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCVoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCVoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return ViewDataBinding.<ActivityCVoteDetailsBinding>inflateInternal(inflater, 2131427361, null, false, component);
  }

  public static ActivityCVoteDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCVoteDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this same layout; the result of the lookup is cast to
    // this class.
    return (ActivityCVoteDetailsBinding)bind(component, view, 2131427361);
  }
}
