/*
 * Exposes the single FrameLayout named fragment from the fragment_business layout and has no
 * bindable variables. Each bind and inflate overload either supplies the default component from
 * DataBindingUtil or passes the caller's. It then delegates to ViewDataBinding with
 * R.layout.fragment_business and casts the result.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class FragmentBusinessBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.FrameLayout fragment;

	/**
	 * The first argument becomes the ViewDataBinding component despite its parameter name.
	 */
	public FragmentBusinessBinding(Object localFieldCount, View rootView, int variableCount, android.widget.FrameLayout fragment) {
		super(localFieldCount, rootView, variableCount);
		this.fragment = fragment;
	}

	public static FragmentBusinessBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentBusinessBinding bind(@NonNull View rootView, @Nullable Object component) {
		// The cast assumes rootView is the root of a fragment_business layout.
		return (FragmentBusinessBinding)bind(component, rootView, R.layout.fragment_business);
	}

	@NonNull
	public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with a null parent and attachToRoot false, so the tree comes back detached and
		// the caller must add the binding's root to a container itself.
		return (FragmentBusinessBinding)inflateInternal(inflater, R.layout.fragment_business, null, false, component);
	}

	@NonNull
	public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																								boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																								boolean attachToRoot, @Nullable Object component) {
		return (FragmentBusinessBinding)inflateInternal(inflater, R.layout.fragment_business, root, attachToRoot, component);
	}
}
