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

public abstract class ActivityMissionHallBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragment;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageBar;

  @NonNull
  public final androidx.core.widget.NestedScrollView mScrollView;

  @NonNull
  public final android.widget.TextView notes;

  @NonNull
  public final android.widget.RadioGroup rbGroup;

  @NonNull
  public final android.widget.RadioButton rbLeft;

  @NonNull
  public final android.widget.RadioButton rbRight;

  @NonNull
  public final android.widget.RelativeLayout t;

  @NonNull
  public final android.widget.TextView tipsTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityMissionHallBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragment, androidx.appcompat.widget.AppCompatImageView iBack, androidx.appcompat.widget.AppCompatImageView imageBar, androidx.core.widget.NestedScrollView mScrollView, android.widget.TextView notes, android.widget.RadioGroup rbGroup, android.widget.RadioButton rbLeft, android.widget.RadioButton rbRight, android.widget.RelativeLayout t, android.widget.TextView tipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.iBack = iBack;
    this.imageBar = imageBar;
    this.mScrollView = mScrollView;
    this.notes = notes;
    this.rbGroup = rbGroup;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.t = t;
    this.tipsTitle = tipsTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityMissionHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMissionHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMissionHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMissionHallBinding>inflateInternal(inflater, R.layout.activity_mission_hall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMissionHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMissionHallBinding>inflateInternal(inflater, R.layout.activity_mission_hall, null, false, component);
  }

  public static ActivityMissionHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMissionHallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMissionHallBinding) bind(component, view, R.layout.activity_mission_hall);
  }
}
