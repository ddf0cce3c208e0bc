/*
 * Holds typed references to fifteen views of the fragment_daily_tasks layout plus one bindable
 * click listener, mOnClick, whose setter is left abstract. The constructor stores each view once
 * in a public final field. The static bind and inflate overloads all end in the ViewDataBinding
 * helpers with R.layout.fragment_daily_tasks. Callers set the listener through setOnClick and read
 * it back with getOnClick.
 */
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

public abstract class FragmentDailyTasksBinding extends ViewDataBinding {
	/**
	 * Set by the subclass's setOnClick before it requests a rebind. getOnClick therefore returns
	 * the new listener even while the views still carry the old one.
	 */
	@Bindable
	protected View.OnClickListener mOnClick;

	@NonNull
	public final android.widget.FrameLayout fragment;

	@NonNull
	public final android.widget.LinearLayout inTask;

	@NonNull
	public final android.widget.LinearLayout peiEMore;

	@NonNull
	public final android.widget.RelativeLayout rt1;

	@NonNull
	public final android.widget.RelativeLayout rt2;

	@NonNull
	public final com.cyratia.tanjuhui.view.TaskProgressView taskProgress;

	@NonNull
	public final android.widget.TextView tv1;

	@NonNull
	public final android.widget.TextView tv2;

	@NonNull
	public final android.widget.TextView txDay;

	@NonNull
	public final android.widget.TextView txSurplus;

	@NonNull
	public final android.widget.TextView txTaskP;

	@NonNull
	public final android.widget.TextView txTips;

	@NonNull
	public final android.view.View vw1;

	@NonNull
	public final android.view.View vw2;

	@NonNull
	public final android.widget.TextView watchNow;

	/**
	 * Argument order matters because the subclass passes its mapped views in exactly this
	 * sequence, so adding a field means changing both constructors together. The first argument is
	 * the binding component, not a count.
	 */
	public FragmentDailyTasksBinding(Object localFieldCount, View rootView, int variableCount, android.widget.FrameLayout fragment, android.widget.LinearLayout inTask, android.widget.LinearLayout peiEMore, android.widget.RelativeLayout rt1, android.widget.RelativeLayout rt2, com.cyratia.tanjuhui.view.TaskProgressView taskProgress, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView txDay, android.widget.TextView txSurplus, android.widget.TextView txTaskP, android.widget.TextView txTips, android.view.View vw1, android.view.View vw2, android.widget.TextView watchNow) {
		super(localFieldCount, rootView, variableCount);
		this.fragment = fragment;
		this.inTask = inTask;
		this.peiEMore = peiEMore;
		this.rt1 = rt1;
		this.rt2 = rt2;
		this.taskProgress = taskProgress;
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.txDay = txDay;
		this.txSurplus = txSurplus;
		this.txTaskP = txTaskP;
		this.txTips = txTips;
		this.vw1 = vw1;
		this.vw2 = vw2;
		this.watchNow = watchNow;
	}

	public static FragmentDailyTasksBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentDailyTasksBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (FragmentDailyTasksBinding)bind(component, rootView, R.layout.fragment_daily_tasks);
	}

	@NonNull
	public static FragmentDailyTasksBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentDailyTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes no parent and false for attaching, so the root is returned detached and no
		// parent's layout params are applied to it.
		return (FragmentDailyTasksBinding)inflateInternal(inflater, R.layout.fragment_daily_tasks, null, false, component);
	}

	@NonNull
	public static FragmentDailyTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																							 boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentDailyTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																								 boolean attachToRoot, @Nullable Object component) {
		// With a non-null root and attachToRoot true, the inflated tree is added to root straight
		// away.
		return (FragmentDailyTasksBinding)inflateInternal(inflater, R.layout.fragment_daily_tasks, root, attachToRoot, component);
	}

	public abstract void setOnClick(@Nullable View.OnClickListener onClick);

	/**
	 * Returns null until setOnClick has stored a listener.
	 */
	@Nullable
	public View.OnClickListener getOnClick() {
		return mOnClick;
	}
}
