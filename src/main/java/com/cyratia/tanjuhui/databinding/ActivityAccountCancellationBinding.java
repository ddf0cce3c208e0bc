package com.cyratia.tanjuhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.model.AccountCancellationModel;

public abstract class ActivityAccountCancellationBinding extends ViewDataBinding {
	@NonNull
	public final TextView sendCode;
	@NonNull
	public final TextView sureText;
	@NonNull
	public final IncludeTitleBinding titleInclude;
	@NonNull
	public final LinearLayout v1;
	@NonNull
	public final LinearLayout v2;

	@Bindable
	protected AccountCancellationModel mModel;
	@Bindable
	protected View.OnClickListener mOnClick;

	public ActivityAccountCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView sendCode, TextView sureText, IncludeTitleBinding titleInclude, LinearLayout v1, LinearLayout v2) {
		super(_bindingComponent, _root, _localFieldCount);
		this.sendCode = sendCode;
		this.sureText = sureText;
		this.titleInclude = titleInclude;
		this.v1 = v1;
		this.v2 = v2;
	}

	public abstract void setModel(@Nullable AccountCancellationModel model);

	@Nullable
	public AccountCancellationModel getModel() {
		return mModel;
	}

	public abstract void setOnClick(@Nullable View.OnClickListener onClick);

	@Nullable
	public View.OnClickListener getOnClick() {
		return mOnClick;
	}

	@NonNull
	public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityAccountCancellationBinding>inflateInternal(inflater, R.layout.activity_account_cancellation, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityAccountCancellationBinding>inflateInternal(inflater, R.layout.activity_account_cancellation, null, false, component);
	}

	public static ActivityAccountCancellationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAccountCancellationBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityAccountCancellationBinding) bind(component, view, R.layout.activity_account_cancellation);
	}
}
