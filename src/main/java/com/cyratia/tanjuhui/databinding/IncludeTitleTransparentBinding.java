package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class IncludeTitleTransparentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iBack;

  @NonNull
  public final TextView iTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  protected View.OnClickListener mOnClick;

  public IncludeTitleTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iBack, TextView iTitle, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iBack = iBack;
    this.iTitle = iTitle;
    this.titleLayout = titleLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static IncludeTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleTransparentBinding>inflateInternal(inflater, R.layout.include_title_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleTransparentBinding>inflateInternal(inflater, R.layout.include_title_transparent, null, false, component);
  }

  public static IncludeTitleTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleTransparentBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTitleTransparentBinding)bind(component, view, R.layout.include_title_transparent);
  }
}
