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
import com.cyratia.tanjuhui.model.AttestationModel;

public abstract class ActivityAttestationBinding extends ViewDataBinding {
	@NonNull
	public final IncludeTitleBinding included;
	@NonNull
	public final TextView sureText;

	@Bindable
	protected View.OnClickListener mOnClick;
	@Bindable
	protected AttestationModel mViewModel;

	public ActivityAttestationBinding(Object _bindingComponent, View _root, int _localFieldCount,
			IncludeTitleBinding included, TextView sureText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.included = included;
		this.sureText = sureText;
	}

	public abstract void setOnClick(@Nullable View.OnClickListener onClick);

	@Nullable
	public View.OnClickListener getOnClick() {
		return mOnClick;
	}

	public abstract void setViewModel(@Nullable AttestationModel viewModel);

	@Nullable
	public AttestationModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityAttestationBinding>inflateInternal(inflater, R.layout.activity_attestation, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityAttestationBinding>inflateInternal(inflater, R.layout.activity_attestation, null, false, component);
	}

	public static ActivityAttestationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAttestationBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityAttestationBinding) bind(component, view, R.layout.activity_attestation);
	}
}
