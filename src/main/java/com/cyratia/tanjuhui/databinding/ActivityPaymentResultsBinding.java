package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class ActivityPaymentResultsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final ImageView iBack;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @Bindable
  protected View.OnClickListener mOnClick;

  public ActivityPaymentResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bt1, TextView bt2, ImageView iBack, ImageView img, LinearLayout l1, LinearLayout l2,
      TextView text1, TextView text2, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.iBack = iBack;
    this.img = img;
    this.l1 = l1;
    this.l2 = l2;
    this.text1 = text1;
    this.text2 = text2;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityPaymentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentResultsBinding>inflateInternal(inflater, R.layout.activity_payment_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentResultsBinding>inflateInternal(inflater, R.layout.activity_payment_results, null, false, component);
  }

  public static ActivityPaymentResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaymentResultsBinding)bind(component, view, R.layout.activity_payment_results);
  }
}
