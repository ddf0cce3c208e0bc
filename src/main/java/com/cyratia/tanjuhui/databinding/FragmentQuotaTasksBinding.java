package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class FragmentQuotaTasksBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView numberForDay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.TextView seeMore;

  @NonNull
  public final android.widget.TextView tvNumber;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentQuotaTasksBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView numberForDay, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView seeMore, android.widget.TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberForDay = numberForDay;
    this.recycler = recycler;
    this.seeMore = seeMore;
    this.tvNumber = tvNumber;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentQuotaTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuotaTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuotaTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuotaTasksBinding>inflateInternal(inflater, R.layout.fragment_quota_tasks, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuotaTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuotaTasksBinding>inflateInternal(inflater, R.layout.fragment_quota_tasks, null, false, component);
  }

  public static FragmentQuotaTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuotaTasksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuotaTasksBinding) bind(component, view, R.layout.fragment_quota_tasks);
  }
}
