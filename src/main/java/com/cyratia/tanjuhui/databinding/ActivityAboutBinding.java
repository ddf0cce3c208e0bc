package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
	@NonNull
	public final TextView content;
	@NonNull
	public final IncludeTitleBinding titleInclude;
	@NonNull
	public final TextView tvVersion;

	public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView content, IncludeTitleBinding titleInclude, TextView tvVersion) {
		super(_bindingComponent, _root, _localFieldCount);
		this.content = content;
		this.titleInclude = titleInclude;
		this.tvVersion = tvVersion;
	}

	@NonNull
	public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
	}

	public static ActivityAboutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityAboutBinding) bind(component, view, R.layout.activity_about);
	}
}
