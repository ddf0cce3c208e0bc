/*
 * Keeps a change-password layout in sync with a ChangePasswordModel. Three edit texts are two-way
 * bound to the model's password1, password2 and code LiveData. The canSend LiveData sets the
 * background color, focusability and clickability of sureTx, and one click listener serves both
 * sendCode and sureTx. Setters and observer callbacks only set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings then reads the flags, re-reads only the dirty
 * model parts, re-registers the LiveData observers and writes the views, while user edits flow
 * back through the inverse listeners. The included title binding is invalidated, given the
 * lifecycle owner and rebound along with this one.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    /**
     * Holds one included layout for root slot 0, whose binding lands in bindings[6]; the size 8
     * matches the slot count that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_title"}, new int[] {6}, new int[] {2131427467});
        // Maps a view id that has no binding expression to slot 7, so mapBindings can hand that
        // CardView to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232671, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These three edit texts in slots 1 to 3 show and edit password1, password2 and code, in that
     * order; only this class holds them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits mboundView1 and writes its text into password1. If the model or
        // its LiveData is null, the edit is dropped. setValue must run on the main thread. It
        // triggers onChangeModelPassword1, which sets bit 0x2, so the next pass writes the same
        // text back.
        @Override
        public void onChange() {
            // Inverse of model.getPassword1()
            //         is model.getPassword1().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.cyratia.tanjuhui.model.ChangePasswordModel model = mModel;
            // model.getPassword1()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword1 = null;
            // model.getPassword1() != null
            boolean modelGetPassword1JavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelPassword1 = model.getPassword1();
                modelGetPassword1JavaLangObjectNull = (modelPassword1) != (null);
                if (modelGetPassword1JavaLangObjectNull) {

                    modelPassword1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same inverse path as the one above, from mboundView2 into password2; the write comes
        // back as bit 0x4.
        @Override
        public void onChange() {
            // Inverse of model.getPassword2()
            //         is model.getPassword2().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.cyratia.tanjuhui.model.ChangePasswordModel model = mModel;
            // model.getPassword2()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword2 = null;
            // model.getPassword2() != null
            boolean modelGetPassword2JavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelPassword2 = model.getPassword2();
                modelGetPassword2JavaLangObjectNull = (modelPassword2) != (null);
                if (modelGetPassword2JavaLangObjectNull) {

                    modelPassword2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same inverse path again, from mboundView3 into code; the write comes back as bit 0x8.
        @Override
        public void onChange() {
            // Inverse of model.getCode()
            //         is model.getCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.cyratia.tanjuhui.model.ChangePasswordModel model = mModel;
            // model.getCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;
            // model.getCode() != null
            boolean modelGetCodeJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCode = model.getCode();
                modelGetCodeJavaLangObjectNull = (modelCode) != (null);
                if (modelGetCodeJavaLangObjectNull) {

                    modelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings walks the inflated tree and fills an 8-slot array, placing tagged views, the
     * id-only view and the include at fixed indices.
     */
    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observed local fields, which matches cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.cyratia.tanjuhui.databinding.IncludeTitleBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find views, so app code reading View tags sees
        // null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.sendCode.setTag(null);
        this.sureTx.setTag(null);
        // Links the include to this binding as its parent, so it rebinds within this binding's
        // passes.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // Schedules a full first bind, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 appears in every mask that executeBindings tests (0xef, 0xe1, 0xa1,
                // 0xa2, 0xa4, 0xa8, 0xc0), so this single bit rebinds every view. It is also the
                // only bit that attaches the text watchers. It replaces the all-ones starting
                // value.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the include still has a rebind outstanding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the model and 4 is the click listener. Any other id returns false,
        // which tells the caller that this layout has no such variable.
        if (3 == variableId) {
            setModel((com.cyratia.tanjuhui.model.ChangePasswordModel) variable);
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
    public void setModel(@Nullable com.cyratia.tanjuhui.model.ChangePasswordModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in the 0xe1, 0xa2, 0xa4 and 0xa8 masks. A new model therefore re-reads
            // all four LiveData, re-registers their observers and rewrites the three texts and
            // sureTx.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x40 passes the 0xc0 and 0xe1 masks but not 0xa1. A new listener rebinds
            // sendCode and the sureTx click, but not the sureTx color, and the texts are
            // untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include's LiveData observers also follow the lifecycle.
        this.titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 match the updateLiveDataRegistration slots in executeBindings,
        // and 4 is the include. A true return sets a dirty bit and lets the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCanSend((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPassword1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPassword2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleInclude((com.cyratia.tanjuhui.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCanSend(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCanSend, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks canSend dirty; other ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeModelPassword1(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeModelPassword2(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeTitleInclude(com.cyratia.tanjuhui.databinding.IncludeTitleBinding TitleInclude, int fieldId) {
        // Bit 0x10 is in none of the executeBindings masks, so an include change only causes a
        // pass that reaches executeBindingsOn(titleInclude).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyratia.tanjuhui.model.ChangePasswordModel model = mModel;
        android.view.View.OnClickListener onClick = mOnClick;
        int sureTxColor2131035031Int2131034978BindingViewInt0ColorTheme = 0;
        boolean modelGetCanSendValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelGetCanSend = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPassword1 = null;
        java.lang.String modelGetPassword1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetPassword2 = null;
        java.lang.String modelGetPassword2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGetCode = null;
        java.lang.String modelGetCodeValue = null;

        // Mask 0xef is every low bit except 0x10, so model reads are skipped when only the include
        // changed.
        if ((dirtyFlags & 0xefL) != 0) {

                // Mask 0xe1 includes onClick (0x40). The boolean is needed for the sureTx click
                // binding, so it is read even when only the listener changed.
                if ((dirtyFlags & 0xe1L) != 0) {

                    if (model != null) {
                        // read model.getCanSend()
                        modelGetCanSend = model.getCanSend();
                    }
                    // Moves the slot-0 observer to the current LiveData, and passing null
                    // unregisters it. Later canSend changes then arrive as local field 0.
                    updateLiveDataRegistration(0, modelGetCanSend);

                    // read model.getCanSend().getValue(), null counts as false
                    modelGetCanSendValue = safeUnbox(modelGetCanSend != null ? modelGetCanSend.getValue() : null);
                    if ((dirtyFlags & 0xa1L) != 0) {
                        // Records the branch taken in bit 0x200 or 0x100; no later check in this
                        // method reads those bits.
                        dirtyFlags |= modelGetCanSendValue ? 0x200L : 0x100L;
                    }
                    if ((dirtyFlags & 0xa1L) != 0) {
                        // If canSend is true the first of the two color resources is used,
                        // otherwise the second. The color is turned into the sureTx background
                        // further down.
                        sureTxColor2131035031Int2131034978BindingViewInt0ColorTheme = getColorFromResource(sureTx, modelGetCanSendValue ? 2131034978 : 2131035031);
                    }
                }

                // Mask 0xa2 is password1, model or the full rebind; a listener change alone leaves
                // this text alone.
                if ((dirtyFlags & 0xa2L) != 0) {

                    if (model != null) {
                        // read model.getPassword1()
                        modelGetPassword1 = model.getPassword1();
                    }
                    updateLiveDataRegistration(1, modelGetPassword1);

                    if (modelGetPassword1 != null) {
                        // read model.getPassword1().getValue()
                        modelGetPassword1GetValue = modelGetPassword1.getValue();
                    }
                }

                if ((dirtyFlags & 0xa4L) != 0) {

                    if (model != null) {
                        // read model.getPassword2()
                        modelGetPassword2 = model.getPassword2();
                    }
                    updateLiveDataRegistration(2, modelGetPassword2);

                    if (modelGetPassword2 != null) {
                        // read model.getPassword2().getValue()
                        modelGetPassword2GetValue = modelGetPassword2.getValue();
                    }
                }

                if ((dirtyFlags & 0xa8L) != 0) {

                    if (model != null) {
                        // read model.getCode()
                        modelGetCode = model.getCode();
                    }
                    updateLiveDataRegistration(3, modelGetCode);

                    if (modelGetCode != null) {
                        // read model.getCode().getValue()
                        modelGetCodeValue = modelGetCode.getValue();
                    }
                }
        }

        // TextViewBindingAdapter.setText leaves the view alone when its content is unchanged. The
        // echo from the inverse listener therefore does not reset what the user is typing.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGetPassword1GetValue);
        }
        // Attached only on a full invalidation. The null before, on and after callbacks leave only
        // the inverse listener reporting edits.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGetPassword2GetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelGetCodeValue);
        }
        // Mask 0xc0 is onClick or the full rebind; a null listener removes the click handling from
        // sendCode.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.sendCode.setOnClickListener(onClick);
        }
        // For example, canSend false gives the second color and makes sureTx unfocusable.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sureTx, androidx.databinding.adapters.Converters.convertColorToDrawable(sureTxColor2131035031Int2131034978BindingViewInt0ColorTheme));
            this.sureTx.setFocusable(modelGetCanSendValue);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            // Sets the listener and makes sureTx clickable only when canSend is true, so taps
            // reach onClick only while sending is allowed.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.sureTx, onClick, modelGetCanSendValue);
        }
        // Runs any pending bindings of the include in this same pass.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.canSend
        flag 1 (0x2L): model.password1
        flag 2 (0x4L): model.password2
        flag 3 (0x8L): model.code
        flag 4 (0x10L): titleInclude
        flag 5 (0x20L): model
        flag 6 (0x40L): onClick
        flag 7 (0x80L): null
        flag 8 (0x100L): model.canSend value false
        flag 9 (0x200L): model.canSend value true
    flag mapping end*/
}
