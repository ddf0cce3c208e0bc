/*
 * Defines the binding base type for the fragment_user layout. It holds final references to the
 * layout's views and two bindable variables: a UserFModel and one shared click listener. Its
 * static factories either inflate the layout or attach to a view that already exists. The
 * overloads without a component pass DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_user. Setting either variable is
 * abstract, so the subclass decides how a change is recorded and applied to the views; the getters
 * only return the stored fields.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.model.UserFModel;

/**
 * Instances come from the static inflate and bind methods, not from direct construction; the data
 * binding library supplies the concrete subclass for the layout.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout allOrder;

  @NonNull
  public final AppCompatImageView btMessage;

  @NonNull
  public final LinearLayout btOrder1;

  @NonNull
  public final LinearLayout btOrder2;

  @NonNull
  public final LinearLayout btOrder3;

  @NonNull
  public final LinearLayout btOrder4;

  @NonNull
  public final LinearLayout btOrder5;

  @NonNull
  public final TextView dfText;

  @NonNull
  public final RelativeLayout doMission;

  @NonNull
  public final RelativeLayout duiH;

  @NonNull
  public final LinearLayout goToEdit;

  @NonNull
  public final LinearLayout goToLogin;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageUn;

  @NonNull
  public final LinearLayout integralDetail;

  @NonNull
  public final LinearLayout inviteFriend;

  @NonNull
  public final Space j1;

  @NonNull
  public final LinearLayout linkAddress;

  @NonNull
  public final LinearLayout linkService;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout propertyDetail;

  @NonNull
  public final Space r1;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final SwipeRefreshLayout smartLayout;

  @NonNull
  public final LinearLayout topL;

  @NonNull
  public final LinearLayout voteDetail;

  @NonNull
  public final LinearLayout warehouse;

  /**
   * Read by getModel and by the subclass during a rebind; the subclass writes it only in setModel.
   */
  @Bindable
  protected UserFModel mModel;

  /**
   * A single listener that the subclass attaches to every clickable view of the layout, so its
   * handler gets the clicked view as its argument.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives views the caller has already located, in exactly this parameter order.
   * _localFieldCount is the number of observable slots the superclass reserves for the subclass's
   * LiveData registrations. The fields are final, so no view can be replaced after construction.
   */
  public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout about, LinearLayout allOrder, AppCompatImageView btMessage,
      LinearLayout btOrder1, LinearLayout btOrder2, LinearLayout btOrder3, LinearLayout btOrder4,
      LinearLayout btOrder5, TextView dfText, RelativeLayout doMission, RelativeLayout duiH,
      LinearLayout goToEdit, LinearLayout goToLogin, AppCompatImageView image,
      AppCompatImageView imageUn, LinearLayout integralDetail, LinearLayout inviteFriend, Space j1,
      LinearLayout linkAddress, LinearLayout linkService, TextView name, TextView phone,
      LinearLayout propertyDetail, Space r1, LinearLayout setting, SwipeRefreshLayout smartLayout,
      LinearLayout topL, LinearLayout voteDetail, LinearLayout warehouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.allOrder = allOrder;
    this.btMessage = btMessage;
    this.btOrder1 = btOrder1;
    this.btOrder2 = btOrder2;
    this.btOrder3 = btOrder3;
    this.btOrder4 = btOrder4;
    this.btOrder5 = btOrder5;
    this.dfText = dfText;
    this.doMission = doMission;
    this.duiH = duiH;
    this.goToEdit = goToEdit;
    this.goToLogin = goToLogin;
    this.image = image;
    this.imageUn = imageUn;
    this.integralDetail = integralDetail;
    this.inviteFriend = inviteFriend;
    this.j1 = j1;
    this.linkAddress = linkAddress;
    this.linkService = linkService;
    this.name = name;
    this.phone = phone;
    this.propertyDetail = propertyDetail;
    this.r1 = r1;
    this.setting = setting;
    this.smartLayout = smartLayout;
    this.topL = topL;
    this.voteDetail = voteDetail;
    this.warehouse = warehouse;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than during this call.
   */
  public abstract void setModel(@Nullable UserFModel model);

  @Nullable
  public UserFModel getModel() {
    return mModel;
  }

  /**
   * Same deferred pattern as setModel: the listener reaches the views only when the pending
   * bindings run.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other overloads that take a root end here, passing the fragment_user layout id so the
   * library builds the binding for that layout.
   */
  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the previous overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, bindingComponent);
  }

  /**
   * Attaches to a view that was already inflated; the view must be the root of a fragment_user
   * layout.
   */
  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library's bind returns a general ViewDataBinding for the layout id; the cast narrows it
    // to this type.
    return (FragmentUserBinding)bind(bindingComponent, view, R.layout.fragment_user);
  }
}
