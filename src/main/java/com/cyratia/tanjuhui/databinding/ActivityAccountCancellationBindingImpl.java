package com.cyratia.tanjuhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.model.AccountCancellationModel;

public class ActivityAccountCancellationBindingImpl extends ActivityAccountCancellationBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(0,
				new String[] {"include_title"},
				new int[] {8},
				new int[] {R.layout.include_title});
	}

	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.TextView mboundView2;
	@NonNull
	private final android.widget.TextView mboundView4;
	@NonNull
	private final androidx.appcompat.widget.AppCompatEditText mboundView5;
	private long mDirtyFlags = -1L;

	// Inverse of model.code.getValue(): model.code.setValue(text)
	private final InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
			AccountCancellationModel model = mModel;
			if (model != null && model.getCode() != null) {
				model.getCode().setValue(callbackArg_0);
			}
		}
	};

	public ActivityAccountCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
	}

	private ActivityAccountCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[7]
				, (IncludeTitleBinding) bindings[8]
				, (android.widget.LinearLayout) bindings[1]
				, (android.widget.LinearLayout) bindings[3]
		);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (android.widget.TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView4 = (android.widget.TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
		this.mboundView5.setTag(null);
		this.sendCode.setTag(null);
		this.sureText.setTag(null);
		setContainedBinding(this.titleInclude);
		this.v1.setTag(null);
		this.v2.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x10L;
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
		if (3 == variableId) {
			setModel((AccountCancellationModel) variable);
		} else if (4 == variableId) {
			setOnClick((View.OnClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable AccountCancellationModel Model) {
		this.mModel = Model;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setOnClick(@Nullable View.OnClickListener OnClick) {
		this.mOnClick = OnClick;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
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
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
		}
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		AccountCancellationModel model = mModel;
		View.OnClickListener onClick = mOnClick;
		MutableLiveData<Integer> modelProgress = null;
		MutableLiveData<String> modelCode = null;
		int modelProgressGetValue = 0;
		String modelCodeGetValue = null;
		if ((dirtyFlags & 0x15L) != 0L) {
			if (model != null) {
				// read model.progress
				modelProgress = model.getProgress();
			}
			updateLiveDataRegistration(0, modelProgress);
			modelProgressGetValue = safeUnbox(modelProgress != null ? modelProgress.getValue() : null);
		}
		if ((dirtyFlags & 0x16L) != 0L) {
			if (model != null) {
				// read model.code
				modelCode = model.getCode();
			}
			updateLiveDataRegistration(1, modelCode);
			if (modelCode != null) {
				modelCodeGetValue = modelCode.getValue();
			}
		}
		if ((dirtyFlags & 0x15L) != 0L) {
			// step 1 shows the notice, step 2 the SMS code
			this.v1.setVisibility(modelProgressGetValue == 1 ? View.VISIBLE : View.GONE);
			this.v2.setVisibility(modelProgressGetValue == 2 ? View.VISIBLE : View.GONE);
			TextViewBindingAdapter.setText(this.sureText, modelProgressGetValue == 1 ? "下一步" : "确认注销");
		}
		if ((dirtyFlags & 0x14L) != 0L && model != null) {
			TextViewBindingAdapter.setText(this.mboundView2, model.getTip1());
			TextViewBindingAdapter.setText(this.mboundView4, model.getTip2());
		}
		if ((dirtyFlags & 0x16L) != 0L) {
			TextViewBindingAdapter.setText(this.mboundView5, modelCodeGetValue);
		}
		if ((dirtyFlags & 0x10L) != 0L) {
			TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
		}
		if ((dirtyFlags & 0x18L) != 0L) {
			this.sendCode.setOnClickListener(onClick);
			this.sureText.setOnClickListener(onClick);
		}
		executeBindingsOn(titleInclude);
	}
	// dirty flag
	/* flag mapping
		flag 0 (0x1L): model.progress
		flag 1 (0x2L): model.code
		flag 2 (0x4L): model
		flag 3 (0x8L): onClick
		flag 4 (0x10L): invalidate all
	flag mapping end*/
}
