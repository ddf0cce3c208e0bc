/*
 * Declares the typed view handles and two bindable variables, a click listener and a
 * UserEditModel, for the activity_user_edit layout. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. When no component is passed,
 * DataBindingUtil's default component fills it in. The setters are abstract, so the object these
 * factories return is a concrete subclass that writes mOnClick and mViewModel; the getters only
 * read those fields.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.model.UserEditModel;

public abstract class ActivityUserEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attestation;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * This is the included title layout's own binding object, not a view, so its views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBinding titleInclude;

  @NonNull
  public final LinearLayout wxLayout;

  /**
   * Set through setOnClick; stays null until then, and getOnClick returns it as is.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected UserEditModel mViewModel;

  /**
   * Stores views the caller has already resolved from the inflated layout; _localFieldCount is
   * passed up as the number of observable fields this binding tracks.
   */
  public ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attestation, LinearLayout changePassword, ShapeableImageView image,
      LinearLayout nameLayout, IncludeTitleBinding titleInclude, LinearLayout wxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attestation = attestation;
    this.changePassword = changePassword;
    this.image = image;
    this.nameLayout = nameLayout;
    this.titleInclude = titleInclude;
    this.wxLayout = wxLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable UserEditModel viewModel);

  @Nullable
  public UserEditModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_user_edit, using the default component.
   */
  public static ActivityUserEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserEditBinding)bind(component, view, R.layout.activity_user_edit);
  }
}
