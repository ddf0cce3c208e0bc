package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.BR;
import com.cyratia.tanjuhui.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mScrollView, 7);
		sViewsWithIds.put(R.id.banner, 8);
		sViewsWithIds.put(R.id.marquee1, 9);
		sViewsWithIds.put(R.id.myTabLayout, 10);
		sViewsWithIds.put(R.id.recycler, 11);
	}

	private long mDirtyFlags = -1L;

	public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.youth.banner.Banner) bindings[8]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
				, (androidx.core.widget.NestedScrollView) bindings[7]
				, (android.widget.LinearLayout) bindings[6]
				, (com.cyratia.tanjuhui.view.ScrollTextView) bindings[9]
				, (android.widget.LinearLayout) bindings[1]
				, (com.cyratia.tanjuhui.view.MyTabLayout) bindings[10]
				, (androidx.recyclerview.widget.RecyclerView) bindings[11]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
				, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
		);
		this.doTasks.setTag(null);
		this.jiFenInlet.setTag(null);
		this.mallSearch.setTag(null);
		this.marquee1Layout.setTag(null);
		this.recycling.setTag(null);
		this.smartLayout.setTag(null);
		this.toCTravel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BR.onClick == variableId) {
			setOnClick((View.OnClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setOnClick(@Nullable View.OnClickListener OnClick) {
		this.mOnClick = OnClick;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.onClick);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener onClick = mOnClick;
		if ((dirtyFlags & 0x3L) != 0) {
			this.doTasks.setOnClickListener(onClick);
			this.jiFenInlet.setOnClickListener(onClick);
			this.mallSearch.setOnClickListener(onClick);
			this.marquee1Layout.setOnClickListener(onClick);
			this.recycling.setOnClickListener(onClick);
			this.toCTravel.setOnClickListener(onClick);
		}
	}
}
