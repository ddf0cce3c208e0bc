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
import com.cyratia.tanjuhui.view.VerificationCodeInput;

public abstract class PayPasswordDialogBinding extends ViewDataBinding {
	@Bindable
	protected View.OnClickListener mOnClick;

	@NonNull
	public final TextView cancelBtn;

	@NonNull
	public final VerificationCodeInput passwordEt;

	@NonNull
	public final TextView titleTv;

	public PayPasswordDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView cancelBtn, VerificationCodeInput passwordEt, TextView titleTv) {
		super(bindingComponent, root, localFieldCount);
		this.cancelBtn = cancelBtn;
		this.passwordEt = passwordEt;
		this.titleTv = titleTv;
	}

	public static PayPasswordDialogBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PayPasswordDialogBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (PayPasswordDialogBinding)bind(component, rootView, R.layout.pay_password_dialog);
	}

	@NonNull
	public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (PayPasswordDialogBinding)inflateInternal(inflater, R.layout.pay_password_dialog, null, false, component);
	}

	@NonNull
	public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (PayPasswordDialogBinding)inflateInternal(inflater, R.layout.pay_password_dialog, root, attachToRoot, component);
	}

	public abstract void setOnClick(@Nullable View.OnClickListener onClick);

	@Nullable
	public View.OnClickListener getOnClick() {
		return mOnClick;
	}
}
