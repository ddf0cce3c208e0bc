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

public abstract class DialogDisclaimerBinding extends ViewDataBinding {
	@Bindable
	protected View.OnClickListener mClick;

	@NonNull
	public final TextView confirm;

	@NonNull
	public final TextView content;

	@NonNull
	public final TextView title;

	public DialogDisclaimerBinding(Object bindingComponent, View root, int localFieldCount, TextView confirm, TextView content, TextView title) {
		super(bindingComponent, root, localFieldCount);
		this.confirm = confirm;
		this.content = content;
		this.title = title;
	}

	public static DialogDisclaimerBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogDisclaimerBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (DialogDisclaimerBinding)bind(component, rootView, R.layout.dialog_disclaimer);
	}

	@NonNull
	public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DialogDisclaimerBinding)inflateInternal(inflater, R.layout.dialog_disclaimer, null, false, component);
	}

	@NonNull
	public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (DialogDisclaimerBinding)inflateInternal(inflater, R.layout.dialog_disclaimer, root, attachToRoot, component);
	}

	public abstract void setClick(@Nullable View.OnClickListener click);

	@Nullable
	public View.OnClickListener getClick() {
		return mClick;
	}
}
