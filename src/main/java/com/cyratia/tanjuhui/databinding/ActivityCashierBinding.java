/*
 * Declares the cashier layout's view references and two bindable variables, a CashierModel and a
 * click listener. The abstract setters are left to a subclass, and the getters read the protected
 * fields that subclass writes. Static inflate and bind methods all target one layout resource id.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.model.CashierModel;

public abstract class ActivityCashierBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  /**
   * A nested binding for an included title layout, not a plain View.
   */
  @NonNull
  public final IncludeTitleBinding included;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final TextView pbNumber;

  @NonNull
  public final LinearLayout toConvert;

  /**
   * Exposed as the "mode" variable through setMode and getMode.
   */
  @Bindable
  protected CashierModel mMode;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The view arguments arrive already cast from the subclass's bindings array. _localFieldCount
   * sizes its observable slots.
   */
  public ActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, IncludeTitleBinding included, LinearLayout layout1,
      LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, TextView pbNumber,
      LinearLayout toConvert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.included = included;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.pbNumber = pbNumber;
    this.toConvert = toConvert;
  }

  /**
   * The implementation must store the model and request a rebind for the change to reach the
   * views.
   */
  public abstract void setMode(@Nullable CashierModel Mode);

  @Nullable
  public CashierModel getMode() {
    return mMode;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the cashier layout and returns its binding typed as this class.
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, 2131427362, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, 2131427362, null, false, component);
  }

  public static ActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the cashier layout; the result is cast to this class.
    return (ActivityCashierBinding)bind(component, view, 2131427362);
  }
}
