package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.BR;
import com.cyratia.tanjuhui.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_fragment, 5);
		sViewsWithIds.put(R.id.main_navigation_bar, 6);
		sViewsWithIds.put(R.id.tab_community_icon, 7);
		sViewsWithIds.put(R.id.tab_conversation_icon, 8);
		sViewsWithIds.put(R.id.goods_icon, 9);
		sViewsWithIds.put(R.id.tab_profile_icon, 10);
	}

	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.LinearLayout) bindings[1]
				, (android.widget.LinearLayout) bindings[2]
				, (android.widget.LinearLayout) bindings[3]
				, (android.widget.ImageView) bindings[9]
				, (android.widget.LinearLayout) bindings[6]
				, (android.widget.LinearLayout) bindings[4]
				, (android.widget.ImageView) bindings[7]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.ImageView) bindings[10]
				, (android.widget.FrameLayout) bindings[5]
		);
		this.communityBtnGroup.setTag(null);
		this.conversationBtnGroup.setTag(null);
		this.goodsGroup.setTag(null);
		this.myselfBtnGroup.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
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
			this.communityBtnGroup.setOnClickListener(onClick);
			this.conversationBtnGroup.setOnClickListener(onClick);
			this.goodsGroup.setOnClickListener(onClick);
			this.myselfBtnGroup.setOnClickListener(onClick);
		}
	}
}
