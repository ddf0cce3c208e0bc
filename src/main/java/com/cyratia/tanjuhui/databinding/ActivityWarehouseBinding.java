/*
 * Declares typed handles for the views of the activity_warehouse layout, among them a
 * RecyclerView, two LinearLayouts and the binding of a transparent title include, plus one
 * bindable click listener. The inflate and bind factories go through
 * ViewDataBinding.inflateInternal or bind with the activity_warehouse layout id. When no component
 * is given, they use DataBindingUtil's default component. setOnClick is abstract, so the object
 * handed back is a concrete subclass that stores mOnClick, and getOnClick just returns that field.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratia.tanjuhui.R;

public abstract class ActivityWarehouseBinding extends ViewDataBinding {
  @NonNull
  public final TextView bTW;

  @NonNull
  public final TextView cTT;

  @NonNull
  public final TextView cv1;

  @NonNull
  public final AppCompatImageView cv2;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A binding object for the include, not a view; the include's own views are reached through it.
   */
  @NonNull
  public final IncludeTitleTransparentBinding title;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout viewDetails;

  @NonNull
  public final TextView voteDetail;

  @NonNull
  public final TextView wTB;

  /**
   * Stays null until setOnClick runs; getOnClick returns it with no default.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views arrive already resolved, in parameter order; the constructor only stores them and passes
   * _localFieldCount to the superclass.
   */
  public ActivityWarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bTW, TextView cTT, TextView cv1,
      AppCompatImageView cv2, LinearLayout emptyLayout, RecyclerView recycler,
      IncludeTitleTransparentBinding title, TextView tvNumber, TextView tvTips,
      LinearLayout viewDetails, TextView voteDetail, TextView wTB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bTW = bTW;
    this.cTT = cTT;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.emptyLayout = emptyLayout;
    this.recycler = recycler;
    this.title = title;
    this.tvNumber = tvNumber;
    this.tvTips = tvTips;
    this.viewDetails = viewDetails;
    this.voteDetail = voteDetail;
    this.wTB = wTB;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false it is returned
   * unattached.
   */
  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWarehouseBinding>inflateInternal(inflater, R.layout.activity_warehouse, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWarehouseBinding>inflateInternal(inflater, R.layout.activity_warehouse, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from activity_warehouse, using the default
   * component.
   */
  public static ActivityWarehouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarehouseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWarehouseBinding)bind(component, view, R.layout.activity_warehouse);
  }
}
