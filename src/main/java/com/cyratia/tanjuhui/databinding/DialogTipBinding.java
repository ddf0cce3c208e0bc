/*
 * Gives typed access to the three text views of the dialog_tip layout and holds one bindable click
 * listener, leaving setClick abstract so a subclass decides how the listener reaches the views.
 * Callers get an instance by inflating the layout through an inflate overload or by wrapping an
 * already inflated root with bind. Every path ends in the ViewDataBinding helpers with
 * R.layout.dialog_tip.
 */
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

public abstract class DialogTipBinding extends ViewDataBinding {
	/**
	 * Written by the subclass's setClick and read back by getClick. It may be null.
	 */
	@Bindable
	protected View.OnClickListener mClick;

	@NonNull
	public final TextView close;

	@NonNull
	public final TextView confirm;

	@NonNull
	public final TextView content;

	/**
	 * The first argument goes to ViewDataBinding as the binding component, whatever its name says.
	 * Each view field is assigned once here and never changes.
	 */
	public DialogTipBinding(Object localFieldCount, View rootView, int variableCount, TextView close, TextView confirm, TextView content) {
		super(localFieldCount, rootView, variableCount);
		this.close = close;
		this.confirm = confirm;
		this.content = content;
	}

	public static DialogTipBinding bind(@NonNull View rootView) {
		return bind(rootView, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogTipBinding bind(@NonNull View rootView, @Nullable Object component) {
		// The cast holds only when rootView is the root of a dialog_tip layout.
		return (DialogTipBinding)bind(component, rootView, R.layout.dialog_tip);
	}

	@NonNull
	public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DialogTipBinding)inflateInternal(inflater, R.layout.dialog_tip, null, false, component);
	}

	@NonNull
	public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
															 boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																				 boolean attachToRoot, @Nullable Object component) {
		return (DialogTipBinding)inflateInternal(inflater, R.layout.dialog_tip, root, attachToRoot, component);
	}

	public abstract void setClick(@Nullable View.OnClickListener click);

	@Nullable
	public View.OnClickListener getClick() {
		return mClick;
	}
}
