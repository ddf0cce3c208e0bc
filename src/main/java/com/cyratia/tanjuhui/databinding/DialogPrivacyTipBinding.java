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

public abstract class DialogPrivacyTipBinding extends ViewDataBinding {
	@Bindable
	protected View.OnClickListener mClick;

	@NonNull
	public final TextView agree;

	@NonNull
	public final TextView close;

	@NonNull
	public final TextView content;

	@NonNull
	public final TextView title;

	public DialogPrivacyTipBinding(Object bindingComponent, View root, int localFieldCount, TextView agree, TextView close, TextView content, TextView title) {
		super(bindingComponent, root, localFieldCount);
		this.agree = agree;
		this.close = close;
		this.content = content;
		this.title = title;
	}

	public static DialogPrivacyTipBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogPrivacyTipBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (DialogPrivacyTipBinding)bind(component, rootView, R.layout.dialog_privacy_tip);
	}

	@NonNull
	public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DialogPrivacyTipBinding)inflateInternal(inflater, R.layout.dialog_privacy_tip, null, false, component);
	}

	@NonNull
	public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (DialogPrivacyTipBinding)inflateInternal(inflater, R.layout.dialog_privacy_tip, root, attachToRoot, component);
	}

	public abstract void setClick(@Nullable View.OnClickListener click);

	@Nullable
	public View.OnClickListener getClick() {
		return mClick;
	}
}
