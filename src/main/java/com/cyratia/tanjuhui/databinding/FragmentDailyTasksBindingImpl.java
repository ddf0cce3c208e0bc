/*
 * Implements the daily tasks binding. mapBindings fills sixteen slots, the private constructor
 * hands fifteen of them to the base class, and a dirty-flag mask schedules the one variable,
 * onClick, onto four views. There is no forwarding wrapper, so the listener itself is set on each
 * view at the next executeBindings.
 */
package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public class FragmentDailyTasksBindingImpl extends FragmentDailyTasksBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tx_surplus, 5);
		sViewsWithIds.put(R.id.tx_day, 6);
		sViewsWithIds.put(R.id.tx_task_p, 7);
		sViewsWithIds.put(R.id.taskProgress, 8);
		sViewsWithIds.put(R.id.tx_tips, 9);
		sViewsWithIds.put(R.id.tv1, 10);
		sViewsWithIds.put(R.id.vw1, 11);
		sViewsWithIds.put(R.id.tv2, 12);
		sViewsWithIds.put(R.id.vw2, 13);
		sViewsWithIds.put(R.id.peiEMore, 14);
		// Views found by id fill slots 5 to 15. Slots 1 to 4 hold inTask, watchNow, rt1 and rt2,
		// whose tags the constructor clears, and slot 0 is the root.
		sViewsWithIds.put(R.id.fragment, 15);
	}

	@NonNull
	private final android.widget.LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public FragmentDailyTasksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View variableCount) {
		this(bindingComponent, variableCount, ViewDataBinding.mapBindings(bindingComponent, variableCount, 16, sIncludes, sViewsWithIds));
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		View.OnClickListener onClick = mOnClick;
		// Bit 0x1 comes from setOnClick and bit 0x2 from invalidateAll, and either one applies the
		// current listener. A null onClick clears the listener from all four views.
		if ((((dirtyFlags & 0x3L) != 0L))) {
			this.inTask.setOnClickListener(onClick);
			this.rt1.setOnClickListener(onClick);
			this.rt2.setOnClickListener(onClick);
			this.watchNow.setOnClickListener(onClick);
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
			// This is an assignment, not an OR, so a pending 0x1 bit is dropped. That is harmless,
			// because 0x2 alone still passes the 0x3 check.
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
		// Uses id 4, the same id setVariable accepts, and requests the rebind only after the flag
		// is set under the lock.
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any other id returns false. An object with id 4 that is not a View.OnClickListener fails
		// the cast.
		if (4 == variableId) {
			setOnClick((View.OnClickListener)variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	private FragmentDailyTasksBindingImpl(DataBindingComponent bindingComponent, View variableCount, Object[] variableNumber) {
		// Each cast picks a slot by index. For example, slot 15, keyed to R.id.fragment above,
		// becomes the first view argument, fragment.
		super(bindingComponent, variableCount, 0
														 , (android.widget.FrameLayout)variableNumber[15]
														 , (android.widget.LinearLayout)variableNumber[1]
														 , (android.widget.LinearLayout)variableNumber[14]
														 , (android.widget.RelativeLayout)variableNumber[3]
														 , (android.widget.RelativeLayout)variableNumber[4]
														 , (com.cyratia.tanjuhui.view.TaskProgressView)variableNumber[8]
														 , (android.widget.TextView)variableNumber[10]
														 , (android.widget.TextView)variableNumber[12]
														 , (android.widget.TextView)variableNumber[6]
														 , (android.widget.TextView)variableNumber[5]
														 , (android.widget.TextView)variableNumber[7]
														 , (android.widget.TextView)variableNumber[9]
														 , (android.view.View)variableNumber[11]
														 , (android.view.View)variableNumber[13]
														 , (android.widget.TextView)variableNumber[2]
		);
		this.inTask.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout)variableNumber[0];
		this.mboundView0.setTag(null);
		this.rt1.setTag(null);
		this.rt2.setTag(null);
		this.watchNow.setTag(null);
		setRootTag(variableCount);
		invalidateAll();
	}
}
