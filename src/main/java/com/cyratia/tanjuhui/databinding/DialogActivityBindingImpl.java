package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public class DialogActivityBindingImpl extends DialogActivityBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.text, 3);
	}

	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public DialogActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		View.OnClickListener click = mClick;
		if ((dirtyFlags & 0x3L) != 0L) {
			this.close.setOnClickListener(click);
			this.image.setOnClickListener(click);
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
	public void setClick(@Nullable View.OnClickListener Click) {
		this.mClick = Click;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (1 == variableId) {
			setClick((View.OnClickListener)variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	private DialogActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView)bindings[2]
				, (android.widget.ImageView)bindings[1]
				, (android.widget.TextView)bindings[3]
		);
		this.close.setTag(null);
		this.image.setTag(null);
		this.mboundView0 = (LinearLayout)bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
