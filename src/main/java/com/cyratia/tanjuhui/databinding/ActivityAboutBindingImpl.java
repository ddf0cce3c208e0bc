package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyratia.tanjuhui.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0,
				new String[] {"include_title"},
				new int[] {2},
				new int[] {R.layout.include_title});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.content, 1);
		sViewsWithIds.put(R.id.tv_version, 3);
	}

	@NonNull
	private final android.widget.LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (android.widget.TextView) bindings[1]
				, (IncludeTitleBinding) bindings[2]
				, (android.widget.TextView) bindings[3]
		);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setContainedBinding(this.titleInclude);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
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
		return false;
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
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		executeBindingsOn(titleInclude);
	}
	// dirty flag
	/* flag mapping
		flag 0 (0x1L): titleInclude
		flag 1 (0x2L): invalidate all
	flag mapping end*/
}
