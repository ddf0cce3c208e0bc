package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public abstract class DialogQuotaBinding extends ViewDataBinding {
	@Bindable
	protected View.OnClickListener mClick;

	@NonNull
	public final TextView confirm;

	public DialogQuotaBinding(Object bindingComponent, View root, int localFieldCount, TextView confirm) {
		super(bindingComponent, root, localFieldCount);
		this.confirm = confirm;
	}

	public static DialogQuotaBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogQuotaBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (DialogQuotaBinding)bind(component, rootView, R.layout.dialog_quota);
	}

	@NonNull
	public static DialogQuotaBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DialogQuotaBinding)inflateInternal(inflater, R.layout.dialog_quota, null, false, component);
	}

	@NonNull
	public static DialogQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (DialogQuotaBinding)inflateInternal(inflater, R.layout.dialog_quota, root, attachToRoot, component);
	}

	public abstract void setClick(@Nullable View.OnClickListener click);

	@Nullable
	public View.OnClickListener getClick() {
		return mClick;
	}
}
