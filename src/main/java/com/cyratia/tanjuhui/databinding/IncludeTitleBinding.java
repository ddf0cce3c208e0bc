package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class IncludeTitleBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout group;

	@NonNull
	public final ImageView iBack;

	@NonNull
	public final TextView iTitle;

	@Bindable
	protected View.OnClickListener mOnClick;

	public IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout group, ImageView iBack, TextView iTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.group = group;
		this.iBack = iBack;
		this.iTitle = iTitle;
	}

	public abstract void setOnClick(@Nullable View.OnClickListener onClick);

	@Nullable
	public View.OnClickListener getOnClick() {
		return mOnClick;
	}

	@NonNull
	public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, root, attachToRoot, component);
	}

	@NonNull
	public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, null, false, component);
	}

	public static IncludeTitleBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static IncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
		return (IncludeTitleBinding) bind(component, view, R.layout.include_title);
	}
}
