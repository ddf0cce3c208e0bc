package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public class FragmentMWebBindingImpl extends FragmentMWebBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.webView, 1);
		sViewsWithIds.put(R.id.progressBar, 2);
	}

	@NonNull
	private final FrameLayout mboundView0;
	private long mDirtyFlags = -1L;

	public FragmentMWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View variableCount) {
		this(bindingComponent, variableCount, ViewDataBinding.mapBindings(bindingComponent, variableCount, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	private FragmentMWebBindingImpl(DataBindingComponent bindingComponent, View variableCount, Object[] variableNumber) {
		super(bindingComponent, variableCount, 0
														 , (android.widget.ProgressBar)variableNumber[2]
														 , (android.webkit.WebView)variableNumber[1]
		);
		this.mboundView0 = (android.widget.FrameLayout)variableNumber[0];
		this.mboundView0.setTag(null);
		setRootTag(variableCount);
		invalidateAll();
	}
}
