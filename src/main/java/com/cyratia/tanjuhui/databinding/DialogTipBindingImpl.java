/*
 * Implements the dialog binding. mapBindings locates the views, changes are recorded in a bit mask
 * of dirty flags, and executeBindings applies them. setClick sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings copies and clears the mask under the object lock, then puts one shared
 * forwarding listener on close and confirm.
 */
package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public class DialogTipBindingImpl extends DialogTipBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Content is the only view found by id and lands in slot 3 of the four-slot array. Slot 0
		// is the root, and slots 1 and 2 are close and confirm, whose tags the constructor clears.
		sViewsWithIds.put(R.id.content, 3);
	}

	@NonNull
	private final LinearLayout mboundView0;
	private DialogTipBindingImpl.OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;
	/**
	 * Starts with every bit set, so a binding is pending even before the constructor's
	 * invalidateAll narrows it to 0x2.
	 */
	private long mDirtyFlags = -1L;

	public DialogTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View variableCount) {
		// The parameter named variableCount is the root view. The four-slot array from mapBindings
		// goes to the private constructor.
		this(bindingComponent, variableCount, ViewDataBinding.mapBindings(bindingComponent, variableCount, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		View.OnClickListener click = mClick;
		View.OnClickListener clickAndroidViewViewOnClickListener = null;
		// Either bit 0x1 or 0x2 triggers the update. With mask 0x2 after invalidateAll and a null
		// click, the wrapper is skipped, and both views are given a null listener below.
		if ((((dirtyFlags & 0x3L) != 0L)) && (click != null)) {

			DialogTipBindingImpl.OnClickListenerImpl clickListener = mClickOnClickAndroidViewViewOnClickListener;
			if (clickListener == null) {
				clickListener = new DialogTipBindingImpl.OnClickListenerImpl();
				mClickOnClickAndroidViewViewOnClickListener = clickListener;
			}
			// One wrapper is kept and reused, so repeated setClick calls only swap its target.
			// Both views point at that same wrapper.
			clickAndroidViewViewOnClickListener = clickListener.setValue(click);
		}
		if ((dirtyFlags & 0x3L) != 0L) {
			this.close.setOnClickListener(clickAndroidViewViewOnClickListener);
			this.confirm.setOnClickListener(clickAndroidViewViewOnClickListener);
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
		// Uses id 1, the same id setVariable matches, and schedules the rebind only after the flag
		// is set under the lock.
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

	private DialogTipBindingImpl(DataBindingComponent bindingComponent, View variableCount, Object[] variableNumber) {
		super(bindingComponent, variableCount, 0
														 , (android.widget.TextView)variableNumber[1]
														 , (android.widget.TextView)variableNumber[2]
														 , (android.widget.TextView)variableNumber[3]
		);
		this.close.setTag(null);
		this.confirm.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout)variableNumber[0];
		this.mboundView0.setTag(null);
		setRootTag(variableCount);
		invalidateAll();
	}

	// Forwards clicks to the currently bound listener.
	public static class OnClickListenerImpl implements View.OnClickListener {
		public View.OnClickListener value;

		public DialogTipBindingImpl.OnClickListenerImpl setValue(View.OnClickListener aValue) {
			this.value = aValue;
			return this.value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.value.onClick(arg0);
		}
	}
}
