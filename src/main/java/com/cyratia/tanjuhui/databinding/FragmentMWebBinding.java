package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class FragmentMWebBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ProgressBar progressBar;

	@NonNull
	public final android.webkit.WebView webView;

	public FragmentMWebBinding(Object localFieldCount, View rootView, int variableCount, android.widget.ProgressBar progressBar, android.webkit.WebView webView) {
		super(localFieldCount, rootView, variableCount);
		this.progressBar = progressBar;
		this.webView = webView;
	}

	public static FragmentMWebBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentMWebBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (FragmentMWebBinding)bind(component, rootView, R.layout.fragment_m_web);
	}

	@NonNull
	public static FragmentMWebBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentMWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (FragmentMWebBinding)inflateInternal(inflater, R.layout.fragment_m_web, null, false, component);
	}

	@NonNull
	public static FragmentMWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																								boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentMWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																								boolean attachToRoot, @Nullable Object component) {
		return (FragmentMWebBinding)inflateInternal(inflater, R.layout.fragment_m_web, root, attachToRoot, component);
	}
}
