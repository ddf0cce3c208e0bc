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

public abstract class DialogNoticeBinding extends ViewDataBinding {
	@Bindable
	protected View.OnClickListener mClick;

	@NonNull
	public final TextView agree;

	@NonNull
	public final TextView content;

	public DialogNoticeBinding(Object bindingComponent, View root, int localFieldCount, TextView agree, TextView content) {
		super(bindingComponent, root, localFieldCount);
		this.agree = agree;
		this.content = content;
	}

	public static DialogNoticeBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogNoticeBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (DialogNoticeBinding)bind(component, rootView, R.layout.dialog_notice);
	}

	@NonNull
	public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DialogNoticeBinding)inflateInternal(inflater, R.layout.dialog_notice, null, false, component);
	}

	@NonNull
	public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (DialogNoticeBinding)inflateInternal(inflater, R.layout.dialog_notice, root, attachToRoot, component);
	}

	public abstract void setClick(@Nullable View.OnClickListener click);

	@Nullable
	public View.OnClickListener getClick() {
		return mClick;
	}
}
