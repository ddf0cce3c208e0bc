/*
 * Exposes twelve views of the fragment_home layout as public final fields, along with a bindable
 * click listener whose setter is abstract for a subclass to implement. Instances come from the
 * static bind and inflate overloads, which all delegate to the ViewDataBinding helpers with
 * R.layout.fragment_home and cast the result to this type. The views are fixed at construction,
 * while the listener can be replaced at any time through setOnClick.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
	/**
	 * Null until a subclass's setOnClick stores a listener. getOnClick returns it as is.
	 */
	@Bindable
	protected View.OnClickListener mOnClick;

	@NonNull
	public final com.youth.banner.Banner banner;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView doTasks;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView jiFenInlet;

	/**
	 * Despite the m prefix, this is a view reference like the others, not a bindable variable.
	 */
	@NonNull
	public final androidx.core.widget.NestedScrollView mScrollView;

	@NonNull
	public final android.widget.LinearLayout mallSearch;

	@NonNull
	public final com.cyratia.tanjuhui.view.ScrollTextView marquee1;

	@NonNull
	public final android.widget.LinearLayout marquee1Layout;

	@NonNull
	public final com.cyratia.tanjuhui.view.MyTabLayout myTabLayout;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recycler;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView recycling;

	@NonNull
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout smartLayout;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView toCTravel;

	/**
	 * The first argument is passed on as the ViewDataBinding component. The view arguments must
	 * arrive in the same order as the fields, since each is stored by position.
	 */
	public FragmentHomeBinding(Object localFieldCount, View rootView, int variableCount, com.youth.banner.Banner banner, androidx.appcompat.widget.AppCompatImageView doTasks, androidx.appcompat.widget.AppCompatImageView jiFenInlet, androidx.core.widget.NestedScrollView mScrollView, android.widget.LinearLayout mallSearch, com.cyratia.tanjuhui.view.ScrollTextView marquee1, android.widget.LinearLayout marquee1Layout, com.cyratia.tanjuhui.view.MyTabLayout myTabLayout, androidx.recyclerview.widget.RecyclerView recycler, androidx.appcompat.widget.AppCompatImageView recycling, androidx.swiperefreshlayout.widget.SwipeRefreshLayout smartLayout, androidx.appcompat.widget.AppCompatImageView toCTravel) {
		super(localFieldCount, rootView, variableCount);
		this.banner = banner;
		this.doTasks = doTasks;
		this.jiFenInlet = jiFenInlet;
		this.mScrollView = mScrollView;
		this.mallSearch = mallSearch;
		this.marquee1 = marquee1;
		this.marquee1Layout = marquee1Layout;
		this.myTabLayout = myTabLayout;
		this.recycler = recycler;
		this.recycling = recycling;
		this.smartLayout = smartLayout;
		this.toCTravel = toCTravel;
	}

	public static FragmentHomeBinding bind(@NonNull View rootView) {
		// Uses the default component from DataBindingUtil. The cast in the two-argument overload
		// assumes rootView is the root of a fragment_home layout.
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentHomeBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (FragmentHomeBinding)bind(component, rootView, R.layout.fragment_home);
	}

	@NonNull
	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the caller must attach the binding's root view itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, component);
	}

	@NonNull
	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																						boolean attachToRoot) {
		// Passing a parent lets its layout params apply to the root, and attachToRoot decides
		// whether the tree is also added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																						boolean attachToRoot, @Nullable Object component) {
		return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
	}

	public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

	@Nullable
	public View.OnClickListener getOnClick() {
		return mOnClick;
	}
}
