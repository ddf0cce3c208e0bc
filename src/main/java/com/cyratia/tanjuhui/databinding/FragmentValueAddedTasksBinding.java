/*
 * Defines the binding base type for the fragment_value_added_tasks layout: two RecyclerView
 * references and no bindable variables. The overloads without a component pass DataBindingUtil's
 * default component. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_value_added_tasks.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratia.tanjuhui.R;

public abstract class FragmentValueAddedTasksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView peiERecycler;

  @NonNull
  public final RecyclerView peiERecyclerC;

  /**
   * Receives both recyclers already located by the caller, in this parameter order; the fields are
   * final afterwards.
   */
  public FragmentValueAddedTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView peiERecycler, RecyclerView peiERecyclerC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.peiERecycler = peiERecycler;
    this.peiERecyclerC = peiERecyclerC;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentValueAddedTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentValueAddedTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentValueAddedTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentValueAddedTasksBinding>inflateInternal(inflater, R.layout.fragment_value_added_tasks, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentValueAddedTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches the view.
    return ViewDataBinding.<FragmentValueAddedTasksBinding>inflateInternal(inflater, R.layout.fragment_value_added_tasks, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a fragment_value_added_tasks layout.
   */
  public static FragmentValueAddedTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentValueAddedTasksBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the library's general binding result to this type.
    return (FragmentValueAddedTasksBinding)bind(bindingComponent, view, R.layout.fragment_value_added_tasks);
  }
}
