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

public abstract class ActivitySettingBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout aboutItem;
	@NonNull
	public final LinearLayout agreementItem;
	@NonNull
	public final LinearLayout cacheItem;
	@NonNull
	public final TextView cacheSize;
	@NonNull
	public final LinearLayout cancel;
	@NonNull
	public final LinearLayout faq;
	@NonNull
	public final LinearLayout privacy;
	@NonNull
	public final LinearLayout securityItem;
	@NonNull
	public final TextView sureBtn;
	@NonNull
	public final IncludeTitleBinding titleInclude;
	@NonNull
	public final TextView version;
	@NonNull
	public final LinearLayout versionItem;

	@Bindable
	protected View.OnClickListener mOnClick;

	public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout aboutItem, LinearLayout agreementItem, LinearLayout cacheItem, TextView cacheSize,
			LinearLayout cancel, LinearLayout faq, LinearLayout privacy, LinearLayout securityItem,
			TextView sureBtn, IncludeTitleBinding titleInclude, TextView version, LinearLayout versionItem) {
		super(_bindingComponent, _root, _localFieldCount);
		this.aboutItem = aboutItem;
		this.agreementItem = agreementItem;
		this.cacheItem = cacheItem;
		this.cacheSize = cacheSize;
		this.cancel = cancel;
		this.faq = faq;
		this.privacy = privacy;
		this.securityItem = securityItem;
		this.sureBtn = sureBtn;
		this.titleInclude = titleInclude;
		this.version = version;
		this.versionItem = versionItem;
	}

	public abstract void setOnClick(@Nullable View.OnClickListener onClick);

	@Nullable
	public View.OnClickListener getOnClick() {
		return mOnClick;
	}

	@NonNull
	public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
	}

	@NonNull
	public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
	}

	public static ActivitySettingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
	}
}
