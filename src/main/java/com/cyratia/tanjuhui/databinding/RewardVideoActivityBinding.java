package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class RewardVideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final AdTimerBinding adViewTimer;

  @NonNull
  public final android.widget.TextView tips;

  protected RewardVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AdTimerBinding adViewTimer, android.widget.TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewTimer = adViewTimer;
    this.tips = tips;
  }

  @NonNull
  public static RewardVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardVideoActivityBinding>inflateInternal(inflater, R.layout.reward_video_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RewardVideoActivityBinding>inflateInternal(inflater, R.layout.reward_video_activity, null, false, component);
  }

  public static RewardVideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardVideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardVideoActivityBinding) bind(component, view, R.layout.reward_video_activity);
  }
}
