/*
 * Declares the views of the activity_c_travel layout and its two bindable variables, a
 * CTravelModel and a click listener. Callers reach the views through the public final fields,
 * which are assigned once in the constructor. They set the variables through abstract setters,
 * which the concrete subclass implements to schedule a rebind. The static inflate and bind methods
 * all resolve to R.layout.activity_c_travel through the data binding library.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.model.CTravelModel;
import com.cyratia.tanjuhui.view.TravelProgressView;

/**
 * The fields are final and assigned only in the constructor, so each one refers to the same view
 * for the whole life of the binding.
 */
public abstract class ActivityCTravelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView about;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final HorizontalScrollView hh;

  @NonNull
  public final AppCompatImageView iBack;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageBar;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final View paddingView;

  /**
   * Typed as the app's own TravelProgressView, so callers can use its methods without casting.
   */
  @NonNull
  public final TravelProgressView progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepTips;

  @NonNull
  public final LinearLayout stepTips2;

  @NonNull
  public final RelativeLayout t;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView txJjf;

  /**
   * Bindable model variable. Change it through setModel so that views bound to the model are
   * refreshed.
   */
  @Bindable
  protected CTravelModel mModel;

  /**
   * Bindable click listener. As with the model, writes should go through setOnClick so the change
   * is rebound.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  public ActivityCTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView about, LinearLayout emptyLayout, HorizontalScrollView hh,
      AppCompatImageView iBack, AppCompatImageView image, AppCompatImageView imageBar,
      TextView loadMore, NestedScrollView mScrollView, View paddingView, TravelProgressView progress,
      RecyclerView recycler, TextView refresh, TextView stepNumber, TextView stepText,
      TextView stepTips, LinearLayout stepTips2, RelativeLayout t, TextView tt, TextView txJjf) {
    // The local field count is passed on to the base class, which sizes its observer slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.emptyLayout = emptyLayout;
    this.hh = hh;
    this.iBack = iBack;
    this.image = image;
    this.imageBar = imageBar;
    this.loadMore = loadMore;
    this.mScrollView = mScrollView;
    this.paddingView = paddingView;
    this.progress = progress;
    this.recycler = recycler;
    this.refresh = refresh;
    this.stepNumber = stepNumber;
    this.stepText = stepText;
    this.stepTips = stepTips;
    this.stepTips2 = stepTips2;
    this.t = t;
    this.tt = tt;
    this.txJjf = txJjf;
  }

  /**
   * Abstract so that the concrete binding can store the model, mark it dirty and request a rebind
   * in one call.
   */
  public abstract void setModel(@Nullable CTravelModel model);

  @Nullable
  public CTravelModel getModel() {
    return mModel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates using the default component. When attachToRoot is false, the root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCTravelBinding)ViewDataBinding.<ActivityCTravelBinding>inflateInternal(inflater, R.layout.activity_c_travel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root has no parent yet.
    return (ActivityCTravelBinding)ViewDataBinding.<ActivityCTravelBinding>inflateInternal(inflater, R.layout.activity_c_travel, null, false, component);
  }

  public static ActivityCTravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCTravelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_c_travel view instead of creating new views.
    return (ActivityCTravelBinding)bind(component, view, R.layout.activity_c_travel);
  }
}
