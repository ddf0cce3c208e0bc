/*
 * Declares the views of the activity_balance layout and its single onClick variable, and provides
 * static inflate and bind factories. Every factory passes R.layout.activity_balance to the data
 * binding library, which creates the concrete subclass that sets the fields and applies onClick.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

/**
 * Subclasses must implement setOnClick, so that setting the listener also schedules a rebind.
 */
public abstract class ActivityBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView bTW;

  @NonNull
  public final TextView integral;

  @NonNull
  public final LinearLayout integralDetail;

  @NonNull
  public final TextView t1;

  /**
   * The included transparent-title layout is exposed as its own binding, not as a plain view.
   */
  @NonNull
  public final IncludeTitleTransparentBinding title;

  @NonNull
  public final LinearLayout topL;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final LinearLayout viewDetails;

  @NonNull
  public final TextView wTB;

  @NonNull
  public final LinearLayout warehouse;

  @Bindable
  protected View.OnClickListener mOnClick;

  public ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bTW, TextView integral, LinearLayout integralDetail, TextView t1,
      IncludeTitleTransparentBinding title, LinearLayout topL, TextView tv1, TextView tv2,
      LinearLayout viewDetails, TextView wTB, LinearLayout warehouse) {
    // The field count given here is the number of observed local fields, not the number of view
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bTW = bTW;
    this.integral = integral;
    this.integralDetail = integralDetail;
    this.t1 = t1;
    this.title = title;
    this.topL = topL;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewDetails = viewDetails;
    this.wTB = wTB;
    this.warehouse = warehouse;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root supplies only the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBalanceBinding)ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view has default layout parameters until it
    // is added somewhere.
    return (ActivityBalanceBinding)ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }

  public static ActivityBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_balance instead of inflating a new one.
    return (ActivityBalanceBinding)bind(component, view, R.layout.activity_balance);
  }
}
