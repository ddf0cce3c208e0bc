/*
 * Keeps an attestation screen's views in step with an AttestationModel and feeds edits in the two
 * text fields back into it. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose bits are set. The name and number fields bind both ways: the model's LiveData fills the
 * fields, and text watchers write edits back through the two InverseBindingListener fields. The
 * tips text is shown, or the view is hidden when the tip is null or empty. The included title
 * binding is invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.cyratia.tanjuhui.model.AttestationModel;

public class ActivityAttestationBindingImpl extends ActivityAttestationBinding  {

    /**
     * Tells mapBindings that the include_title layout sits inside binding slot 0 (the root
     * LinearLayout) and that its binding goes into slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: 0 to 3 are this layout's bound views, 4 is sureText and 5 is the
        // included title binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {5},
            new int[] {com.cyratia.tanjuhui.R.layout.include_title});
        // Null because every view this class uses is found through its binding tag, so none has to
        // be looked up by view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            String inverseGetNameViewModel = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            AttestationModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            MutableLiveData<String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {



                    // Setting the LiveData calls this binding's observer (local field 3), which
                    // marks flag 0x8. setText then sees the same text and leaves the field alone,
                    // so the round trip stops there.
                    viewModelName.setValue(((java.lang.String) (inverseGetNameViewModel)));
                }
            }
        }
    };
    /**
     * Does the same for the number field as the listener above, writing the field's text into
     * viewModel.number.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.number.getValue()
            String inverseGetNumberViewModel = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            AttestationModel viewModel = mViewModel;
            // viewModel.number != null
            boolean viewModelNumberJavaLangObjectNull = false;
            // viewModel.number
            MutableLiveData<String> viewModelNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelNumber = viewModel.getNumber();

                viewModelNumberJavaLangObjectNull = (viewModelNumber) != (null);
                if (viewModelNumberJavaLangObjectNull) {



                    viewModelNumber.setValue(((java.lang.String) (inverseGetNumberViewModel)));
                }
            }
        }
    };

    public ActivityAttestationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns the six slot objects that the
        // private constructor casts to their view and binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAttestationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the count of observed local fields, matching the ids 0 to 3 handled in
        // onFieldChange. Slots 5 and 4 supply the included title and sureText to the base class.
        super(bindingComponent, root, 4
            , (com.cyratia.tanjuhui.databinding.IncludeTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the container of the included title binding, so the two can be
        // rebound together.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's marker tag is cleared once the view has been found, leaving the tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sureText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show model values without any setter being
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value, so only the
                // "invalidate all" bit (flag 6) remains set. Every mask in executeBindings
                // includes 0x40, so one pass still refreshes everything.
                mDirtyFlags = 0x40L;
        }
        // The included title binding must also be invalidated, or its views would keep stale
        // values after a full refresh.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the flags under the same lock the setters use. A nonzero value means a change
            // has not reached the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 goes to the click listener and id 5 to the view model. Any other id
        // returns false, telling the caller that this layout has no such variable.
        if (4 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.cyratia.tanjuhui.model.AttestationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Flag 4 (0x10) only causes sureText's listener to be reapplied (mask 0x50). It does
            // not reread the model.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's onClick property that it changed. requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cyratia.tanjuhui.model.AttestationModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is in every model mask (0x61, 0x64, 0x68), so a new model rereads the
            // number, tips and name, and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData inside the included title layout is observed under
        // the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations: 0 is number, 1 is the included binding, 2 is
        // tips and 3 is name. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeIncluded((com.cyratia.tanjuhui.databinding.IncludeTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTips((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumber(MutableLiveData<String> ViewModelNumber, int fieldId) {
        // Only field id 0, a change to the whole object, is acted on. Other property ids return
        // false and set no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncluded(com.cyratia.tanjuhui.databinding.IncludeTitleBinding Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTips(MutableLiveData<String> ViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so any change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNumberGetValue = null;
        android.view.View.OnClickListener onClick = mOnClick;
        com.cyratia.tanjuhui.model.AttestationModel viewModel = mViewModel;
        java.lang.String viewModelTipsGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        MutableLiveData<String> viewModelTips = null;
        MutableLiveData<String> viewModelNumber = null;
        boolean viewModelTipsGetValueJavaLangObjectNull = false;
        MutableLiveData<String> viewModelName = null;
        boolean viewModelTipsGetValueLengthInt0 = false;
        boolean viewModelTipsGetValueNullOrEmpty = false;
        int viewModelTipsGetValueNullOrEmptyViewGONEViewVISIBLE = 0;

        // 0x6d joins the number, tips, name, view model and invalidate-all bits. If none is set,
        // no model value is read at all.
        if ((dirtyFlags & 0x6dL) != 0) {


            // Mask 0x61 means the number changed, the model changed, or everything is invalid.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.getNumber();
                    }
                    // Points observer slot 0 at the model's current number LiveData, or removes it
                    // when the model or LiveData is null, so a later setValue reaches
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelNumber);

                if (viewModelNumber != null) {
                    // read viewModel.number.getValue()
                    viewModelNumberGetValue = viewModelNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tips
                        viewModelTips = viewModel.getTips();
                    }
                    updateLiveDataRegistration(2, viewModelTips);

                if (viewModelTips != null) {
                    // read viewModel.tips.getValue()
                    viewModelTipsGetValue = viewModelTips.getValue();
                }


                // read viewModel.tips.getValue() == null
                viewModelTipsGetValueJavaLangObjectNull = (viewModelTipsGetValue) == (null);
                // Records in the local copy of the flags whether the tip is null (0x100) or
                // non-null (0x80). Only 0x80 is read later, to decide whether the length is
                // measured.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelTipsGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(3, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
        }
        // The length is measured only for a non-null tip, so length() is never called on null.
        if ((dirtyFlags & 0x80L) != 0) {


            // read viewModel.tips.getValue().length() == 0
            int viewModelTipsGetValueLength = (viewModelTipsGetValue) != (null) ? (viewModelTipsGetValue.length()) : (0);
            viewModelTipsGetValueLengthInt0 = (viewModelTipsGetValueLength) == (0);
        }
        // Null or empty tip hides the view. For example, a null model leaves the tip null and
        // gives GONE. A tip of "" is non-null, sets 0x80, has length 0 and also gives GONE. A tip
        // of "Done" has length 4 and gives VISIBLE.
        if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.tips.getValue() == null ? true : viewModel.tips.getValue().length() == 0
                viewModelTipsGetValueNullOrEmpty = ((viewModelTipsGetValueJavaLangObjectNull) ? (true) : (viewModelTipsGetValueLengthInt0));
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelTipsGetValueNullOrEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // hide the tips view when there is no tip text
                viewModelTipsGetValueNullOrEmptyViewGONEViewVISIBLE = (viewModelTipsGetValueNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text is already
            // equal. This keeps the write-back from the name listener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGetValue);
        }
        // The text watchers are installed only when the invalidate-all bit is set, which normally
        // means once after construction, rather than on every rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNumberGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility and text are set in the same branch, so the tip view is never left
            // visible with stale text after the tip changes.
            this.mboundView3.setVisibility(viewModelTipsGetValueNullOrEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTipsGetValue);
        }
        // 0x50 covers a new click listener or a full invalidate. The listener may be null, which
        // clears sureText's click handling.
        if ((dirtyFlags & 0x50L) != 0) {

            this.sureText.setOnClickListener(onClick);
        }
        // The included title's pending changes are applied in the same pass, after this layout's
        // views.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): included
        flag 2 (0x4L): viewModel.tips
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): onClick
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.tips.getValue() != null
        flag 8 (0x100L): viewModel.tips.getValue() == null
        flag 9 (0x200L): tips not empty, View.VISIBLE
        flag 10 (0x400L): tips null or empty, View.GONE
    flag mapping end*/
}
