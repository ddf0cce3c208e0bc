/*
 * Keeps a login form in step with its view model in both directions. The model's LiveData fields
 * for the checked state, the number and the password drive the check icon and two edit texts. Text
 * watchers push edits in those fields back into the same LiveData, and one click listener is
 * shared by seven views. Each input has its own bit in mDirtyFlags: 0x1 checked, 0x2 number, 0x4
 * password, 0x8 model, 0x10 listener and 0x20 full invalidation. These bits are set by the setters
 * or, for LiveData changes, through onFieldChange, and executeBindings updates only the views
 * whose mask meets a set bit.
 */
package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLogOnBindingImpl extends ActivityLogOnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 10 (logFragment) is found by id. Slots 0 to 9 are reached through binding
        // tags, which the constructor then clears.
        sViewsWithIds.put(2131232052, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;

    private long mDirtyFlags = -1L;

    public ActivityLogOnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLogOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local observable fields: 0 for checked, 1 for number and 2 for password.
        // These numbers must agree with the cases in onFieldChange and with each
        // updateLiveDataRegistration call.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
             ,(android.widget.TextView) bindings[8]
            );
        this.check.setTag(null);
        this.logOn.setTag(null);
        this.logOnChange.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.noLogOn.setTag(null);
        this.sendCode.setTag(null);
        this.yH.setTag(null);
        this.yS.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which every mask in executeBindings includes. One pass therefore
                // refreshes every view and also installs the text watchers, which no other bit
                // triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setModel and id 4 to setOnClick, matching the ids those setters pass to
        // notifyPropertyChanged. Other ids return false.
        if (3 == variableId) {
            setModel((com.cyratia.tanjuhui.activity.login.LogOnViewModel) variable);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. The cases follow the registration slots, so
        // slot 1 leads to the number bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelChecked, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.cyratia.tanjuhui.activity.login.LogOnViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model sets 0x8, which lies inside the checked, number and password masks. All
            // three values are therefore re-read and re-registered against the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x10 only reaches the 0x30 mask, so a new listener rewires the seven clickable views
            // and leaves the text and icon alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelChecked = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        android.view.View.OnClickListener OnClick = mOnClick;
        boolean modelCheckedGetValue = false;
        com.cyratia.tanjuhui.activity.login.LogOnViewModel model = mModel;
        android.graphics.drawable.Drawable modelCheckedJavaLangObjectNullCheckDrawableCheckDrawableNullable = null;
        java.lang.String modelNumberGetValue = null;
        java.lang.String modelPasswordGetValue = null;

        if ((dirtyFlags & 0x2bL) != 0) {


            // 0x29 covers checked, model or invalidation. The outer 0x2b also admits the number
            // bit, so a change to the number alone enters the outer block but skips this one.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (model != null) {
                        // read model.checked
                        modelChecked = model.getChecked();
                    }
                    // Registering in slot 0 points the observer at whichever checked LiveData the
                    // current model returns, or at null when there is no model. safeUnbox then
                    // turns a missing value into false, so the unchecked icon is shown.
                    updateLiveDataRegistration(0, modelChecked);


                    // read model.checked.getValue()
                    modelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelChecked != null ? modelChecked.getValue() : null);
                if((dirtyFlags & 0x29L) != 0) {
                    if(modelCheckedGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // checked and unchecked icons for the agreement box
                modelCheckedJavaLangObjectNullCheckDrawableCheckDrawableNullable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), modelCheckedGetValue ? 2131558516 : 2131558517);
            }
        }

        if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.number
                        modelNumber = model.getNumber();
                    }
                    // Re-registered in slot 1 whenever the model or the number changes, so the
                    // observer follows the LiveData the current model returns.
                    updateLiveDataRegistration(1, modelNumber);


                    if (modelNumber != null) {
                        // read model.number.getValue()
                        modelNumberGetValue = modelNumber.getValue();
                    }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.getPassword();
                    }
                    updateLiveDataRegistration(2, modelPassword);


                    if (modelPassword != null) {
                        // read model.password.getValue()
                        modelPasswordGetValue = modelPassword.getValue();
                    }
        }
        // 0x30 pairs the listener bit with invalidation. The same listener, possibly null, is set
        // on all seven views.
        if ((dirtyFlags & 0x30L) != 0) {

            this.check.setOnClickListener(OnClick);
            this.logOn.setOnClickListener(OnClick);
            this.logOnChange.setOnClickListener(OnClick);
            this.noLogOn.setOnClickListener(OnClick);
            this.sendCode.setOnClickListener(OnClick);
            this.yH.setOnClickListener(OnClick);
            this.yS.setOnClickListener(OnClick);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.check, modelCheckedJavaLangObjectNullCheckDrawableCheckDrawableNullable);
        }
        // Worked case: typing in the number field makes the inverse listener set model.number. The
        // LiveData reports the change through slot 1, which sets bit 0x2. This pass then rewrites
        // only mboundView2, because masks 0x29, 0x2c and 0x30 all miss 0x2.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNumberGetValue);
        }
        // Bit 0x20 is set only by invalidateAll, including the call in the constructor. The
        // watchers are therefore attached on each full invalidation, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelPasswordGetValue);
        }
    }
    /**
     * Reads the edited text and writes it into model.number. If the model or its number LiveData
     * is null, the edit is dropped and the model is left unchanged.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.number.getValue()
            //         is model.number.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // model.number != null
            boolean modelNumberJavaLangObjectNull = false;
            // model.number
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNumber = null;
            // model
            com.cyratia.tanjuhui.activity.login.LogOnViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelNumber = model.getNumber();

                modelNumberJavaLangObjectNull = (modelNumber) != (null);
            }
            // LiveData.setValue must run on the main thread, which holds here because text watcher
            // callbacks come from the view.
            if (modelNumberJavaLangObjectNull) {
                // read model.number.setValue(((java.lang.String) callbackArg_0))
                modelNumber.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Follows the same pattern as the number listener, but for mboundView4 and model.password,
     * whose change then sets bit 0x4.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.getValue()
            //         is model.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;
            // model
            com.cyratia.tanjuhui.activity.login.LogOnViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelPassword = model.getPassword();

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
            }
            if (modelPasswordJavaLangObjectNull) {
                // read model.password.setValue(((java.lang.String) callbackArg_0))
                modelPassword.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };
}
