package com.cyratia.tanjuhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.model.TransferViewModel;

public class ActivityTransferBindingImpl extends ActivityTransferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_title_transparent"},
            new int[] {9},
            new int[] {R.layout.include_title_transparent});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private InverseBindingListener editeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.number.getValue()
            //         is model.number.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editeText);
            TransferViewModel model = mModel;
            if (model != null && model.getNumber() != null) {
                model.getNumber().setValue(callbackArg_0);
            }
        }
    };

    public ActivityTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.cyratia.tanjuhui.databinding.IncludeTitleTransparentBinding) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.editeText.setTag(null);
        this.errorTips.setTag(null);
        this.getAll.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.number.setTag(null);
        this.sureTx.setTag(null);
        this.tips.setTag(null);
        setContainedBinding(this.title);
        this.txNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((TransferViewModel) variable);
        }
        else if (4 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TransferViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    // local fields 0..4: model.balance, number, excessStatus, cost, allCost; 5: title
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId > 5 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T read(int localFieldId, MutableLiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferViewModel model = mModel;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean modelChanged = (dirtyFlags & 0x140L) != 0;

        if ((dirtyFlags & 0x141L) != 0) {
            // model.balance
            TextViewBindingAdapter.setText(this.number, model != null ? read(0, model.getBalance()) : null);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // model.number (two-way)
            TextViewBindingAdapter.setText(this.editeText, model != null ? read(1, model.getNumber()) : null);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // model.excessStatus: 1 zero, 2 over the balance
            int excessStatus = safeUnbox(model != null ? read(2, model.getExcessStatus()) : null);
            this.errorTips.setVisibility(excessStatus != 0 ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.errorTips, excessStatus == 1 ? "转出数量不能为0" : "超出可用额度");
        }
        if ((dirtyFlags & 0x158L) != 0) {
            // "手续费：" + model.cost + "  合计：" + model.allCost
            String cost = model != null ? read(3, model.getCost()) : null;
            String allCost = model != null ? read(4, model.getAllCost()) : null;
            TextViewBindingAdapter.setText(this.txNumber, "手续费：" + cost + "  合计：" + allCost);
        }
        if (modelChanged) {
            TextViewBindingAdapter.setText(this.mboundView1, model != null ? model.getDescribe() : null);
            TextViewBindingAdapter.setText(this.tips, model != null ? model.getTips() : null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editeText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editeTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.getAll.setOnClickListener(onClick);
            this.sureTx.setOnClickListener(onClick);
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.balance
        flag 1 (0x2L): model.number
        flag 2 (0x4L): model.excessStatus
        flag 3 (0x8L): model.cost
        flag 4 (0x10L): model.allCost
        flag 5 (0x20L): title
        flag 6 (0x40L): model
        flag 7 (0x80L): onClick
        flag 8 (0x100L): null
    flag mapping end*/
}
