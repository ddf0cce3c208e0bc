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

/**
 * Binding base for dialog_quota_task. The four buttons share one click listener supplied by the
 * Impl.
 */
public abstract class DialogQuotaTaskBinding extends ViewDataBinding {
	/**
	 * Changed only through setClick. Setting it directly does not reach the buttons.
	 */
	@Bindable
	protected View.OnClickListener mClick;

	@NonNull
	public final TextView btnCopy1;

	@NonNull
	public final TextView btnCopy2;

	@NonNull
	public final TextView btnTry;

	@NonNull
	public final TextView close;

	@NonNull
	public final TextView tv1;

	@NonNull
	public final TextView tv2;

	/**
	 * Parameters are in name order. The Impl maps each one to its slot, for example close comes
	 * from bindings[1].
	 */
	public DialogQuotaTaskBinding(Object bindingComponent, View root, int localFieldCount, TextView btnCopy1, TextView btnCopy2, TextView btnTry, TextView close, TextView tv1, TextView tv2) {
		super(bindingComponent, root, localFieldCount);
		this.btnCopy1 = btnCopy1;
		this.btnCopy2 = btnCopy2;
		this.btnTry = btnTry;
		this.close = close;
		this.tv1 = tv1;
		this.tv2 = tv2;
	}

	/**
	 * Uses the default component. The view must be the root of a dialog_quota_task layout.
	 */
	public static DialogQuotaTaskBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogQuotaTaskBinding bind(@NonNull View rootView, @Nullable Object component) {
		return (DialogQuotaTaskBinding)bind(component, rootView, R.layout.dialog_quota_task);
	}

	@NonNull
	public static DialogQuotaTaskBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogQuotaTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null root with attachToRoot false leaves the view detached.
		return (DialogQuotaTaskBinding)inflateInternal(inflater, R.layout.dialog_quota_task, null, false, component);
	}

	@NonNull
	public static DialogQuotaTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogQuotaTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The layout id is fixed, so the cast always matches the inflated layout.
		return (DialogQuotaTaskBinding)inflateInternal(inflater, R.layout.dialog_quota_task, root, attachToRoot, component);
	}

	/**
	 * The listener receives clicks from btnCopy1, btnCopy2, btnTry and close. Only the clicked
	 * view tells them apart.
	 */
	public abstract void setClick(@Nullable View.OnClickListener click);

	@Nullable
	public View.OnClickListener getClick() {
		return mClick;
	}
}
