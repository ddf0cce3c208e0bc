package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class DialogActivityBinding extends ViewDataBinding {
	@Bindable
	protected View.OnClickListener mClick;

	@NonNull
	public final TextView close;

	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView text;

	public DialogActivityBinding(Object bindingComponent, View root, int localFieldCount, TextView close, ImageView image, TextView text) {
		super(bindingComponent, root, localFieldCount);
		this.close = close;
		this.image = image;
		this.text = text;
	}

	public static DialogActivityBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogActivityBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (DialogActivityBinding)bind(component, rootView, R.layout.dialog_activity);
	}

	@NonNull
	public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DialogActivityBinding)inflateInternal(inflater, R.layout.dialog_activity, null, false, component);
	}

	@NonNull
	public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (DialogActivityBinding)inflateInternal(inflater, R.layout.dialog_activity, root, attachToRoot, component);
	}

	public abstract void setClick(@Nullable View.OnClickListener click);

	@Nullable
	public View.OnClickListener getClick() {
		return mClick;
	}
}
