/*
 * Binds the travel screen's layout to a CTravelModel and a click listener. The constructor maps 20
 * view slots, clears their tags and calls invalidateAll to schedule the first bind. The setters
 * and the LiveData change callback OR bits into mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings takes and clears those bits at once. It then rereads model.step into
 * stepText and puts the listener on five views, depending on which bits were set. The step
 * LiveData is registered in local field slot 0, so its changes come back through onFieldChange.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public class ActivityCTravelBindingImpl extends ActivityCTravelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 through 19 of the bindings array. Slots 0 to 6 are not in this
        // table; they are the root and the views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232400, 7);
        sViewsWithIds.put(2131232057, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(2131232969, 10);
        sViewsWithIds.put(2131232931, 11);
        sViewsWithIds.put(2131232662, 12);
        sViewsWithIds.put(2131232660, 13);
        sViewsWithIds.put(2131231150, 14);
        sViewsWithIds.put(R.id.progress, 15);
        sViewsWithIds.put(2131232471, 16);
        sViewsWithIds.put(2131231061, 17);
        sViewsWithIds.put(2131232675, 18);
        sViewsWithIds.put(2131231195, 19);
    }
    /**
     * The root RelativeLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCTravelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 passed to mapBindings must exceed the highest slot used, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used by model.step. Each cast must
        // match the view type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.view.View) bindings[7]
            , (com.cyratia.tanjuhui.view.TravelProgressView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.about.setTag(null);
        this.iBack.setTag(null);
        this.loadMore.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh.setTag(null);
        this.stepText.setTag(null);
        this.stepTips2.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8. That bit is in both masks in executeBindings (0x8 &
                // 0xb = 0x8, 0x8 & 0xc = 0x8), so a full rebind runs every branch.
                mDirtyFlags = 0x8L;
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
        // Variable id 3 is the model and 4 is the listener. Any other id returns false. A value of
        // the wrong type throws ClassCastException on the cast.
        if (3 == variableId) {
            setModel((com.cyratia.tanjuhui.model.CTravelModel) variable);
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
    public void setModel(@Nullable com.cyratia.tanjuhui.model.CTravelModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model.step LiveData, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStep((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStep(androidx.lifecycle.MutableLiveData<java.lang.String> ModelStep, int fieldId) {
        // Field id 0 means the whole value changed. Setting bit 0x1 and returning true makes the
        // step text be reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> modelStep = null;
        com.cyratia.tanjuhui.model.CTravelModel Model = mModel;
        java.lang.String modelStepGetValue = null;
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0xb covers step (0x1), model (0x2) and full rebind (0x8). A change to onClick alone
        // (0x4 & 0xb = 0) skips rereading step.
        if ((dirtyFlags & 0xbL) != 0) {



                if (Model != null) {
                    // read model.step
                    modelStep = Model.getStep();
                }
                // Runs even when modelStep is null, so a null model or null step drops the
                // observer on the old LiveData.
                updateLiveDataRegistration(0, modelStep);


                if (modelStep != null) {
                    // read model.step.getValue()
                    modelStepGetValue = modelStep.getValue();
                }
        }
        // Mask 0xc covers onClick (0x4) and full rebind (0x8). A null listener clears the click
        // handlers on all five views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.about.setOnClickListener(onClick);
            this.iBack.setOnClickListener(onClick);
            this.loadMore.setOnClickListener(onClick);
            this.refresh.setOnClickListener(onClick);
            this.stepTips2.setOnClickListener(onClick);
        }
        // Uses the same mask as the read block above. That way stepText is only set when
        // modelStepGetValue was actually computed, rather than overwritten with null.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepText, modelStepGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.step
        flag 1 (0x2L): model
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
