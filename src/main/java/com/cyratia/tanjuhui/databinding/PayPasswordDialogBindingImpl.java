package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public class PayPasswordDialogBindingImpl extends PayPasswordDialogBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.titleTv, 2);
		sViewsWithIds.put(R.id.passwordEt, 3);
	}

	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public PayPasswordDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		View.OnClickListener onClick = mOnClick;
		if ((dirtyFlags & 0x3L) != 0L) {
			this.cancelBtn.setOnClickListener(onClick);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setOnClick(@Nullable View.OnClickListener OnClick) {
		this.mOnClick = OnClick;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			setOnClick((View.OnClickListener)variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	private PayPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView)bindings[1]
				, (com.cyratia.tanjuhui.view.VerificationCodeInput)bindings[3]
				, (android.widget.TextView)bindings[2]
		);
		this.cancelBtn.setTag(null);
		this.mboundView0 = (LinearLayout)bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
