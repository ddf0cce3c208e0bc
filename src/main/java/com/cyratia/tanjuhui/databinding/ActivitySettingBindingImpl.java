package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyratia.tanjuhui.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(13);
		sIncludes.setIncludes(0,
				new String[] {"include_title"},
				new int[] {10},
				new int[] {R.layout.include_title});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cache_size, 11);
		sViewsWithIds.put(R.id.version, 12);
	}

	@NonNull
	private final android.widget.LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (android.widget.LinearLayout) bindings[7]
				, (android.widget.LinearLayout) bindings[3]
				, (android.widget.LinearLayout) bindings[5]
				, (android.widget.TextView) bindings[11]
				, (android.widget.LinearLayout) bindings[8]
				, (android.widget.LinearLayout) bindings[1]
				, (android.widget.LinearLayout) bindings[4]
				, (android.widget.LinearLayout) bindings[2]
				, (android.widget.TextView) bindings[9]
				, (IncludeTitleBinding) bindings[10]
				, (android.widget.TextView) bindings[12]
				, (android.widget.LinearLayout) bindings[6]
		);
		this.aboutItem.setTag(null);
		this.agreementItem.setTag(null);
		this.cacheItem.setTag(null);
		this.cancel.setTag(null);
		this.faq.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.privacy.setTag(null);
		this.securityItem.setTag(null);
		this.sureBtn.setTag(null);
		setContainedBinding(this.titleInclude);
		this.versionItem.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		titleInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return titleInclude.hasPendingBindings();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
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
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titleInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeTitleInclude((IncludeTitleBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeTitleInclude(IncludeTitleBinding TitleInclude, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		View.OnClickListener onClick = mOnClick;
		if ((dirtyFlags & 0x6L) != 0L) {
			this.aboutItem.setOnClickListener(onClick);
			this.agreementItem.setOnClickListener(onClick);
			this.cacheItem.setOnClickListener(onClick);
			this.cancel.setOnClickListener(onClick);
			this.faq.setOnClickListener(onClick);
			this.privacy.setOnClickListener(onClick);
			this.securityItem.setOnClickListener(onClick);
			this.sureBtn.setOnClickListener(onClick);
			this.versionItem.setOnClickListener(onClick);
		}
		executeBindingsOn(titleInclude);
	}
	// dirty flag
	/* flag mapping
		flag 0 (0x1L): titleInclude
		flag 1 (0x2L): onClick
		flag 2 (0x4L): invalidate all
	flag mapping end*/
}
