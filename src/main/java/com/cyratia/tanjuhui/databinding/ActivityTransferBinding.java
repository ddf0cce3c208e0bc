package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.model.TransferViewModel;

public abstract class ActivityTransferBinding extends ViewDataBinding {
  @NonNull
  public final EditText editeText;

  @NonNull
  public final TextView errorTips;

  @NonNull
  public final TextView getAll;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView sureTx;

  @NonNull
  public final TextView tips;

  @NonNull
  public final IncludeTitleTransparentBinding title;

  @NonNull
  public final TextView txNumber;

  @Bindable
  protected TransferViewModel mModel;

  @Bindable
  protected View.OnClickListener mOnClick;

  public ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editeText, TextView errorTips, TextView getAll, TextView number, TextView sureTx,
      TextView tips, IncludeTitleTransparentBinding title, TextView txNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editeText = editeText;
    this.errorTips = errorTips;
    this.getAll = getAll;
    this.number = number;
    this.sureTx = sureTx;
    this.tips = tips;
    this.title = title;
    this.txNumber = txNumber;
  }

  public abstract void setModel(@Nullable TransferViewModel model);

  @Nullable
  public TransferViewModel getModel() {
    return mModel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, null, false, component);
  }

  public static ActivityTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransferBinding)bind(component, view, R.layout.activity_transfer);
  }
}
