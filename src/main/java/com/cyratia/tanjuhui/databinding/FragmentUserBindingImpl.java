/*
 * Implements the fragment_user binding. The constructor maps 34 view slots from the inflated tree,
 * assigns them to the base fields and to private views, and clears their tags. It then calls
 * invalidateAll to schedule a full bind. Every change is recorded as a bit in one long mask,
 * mDirtyFlags: setters and LiveData callbacks OR in a bit and request a rebind. executeBindings
 * takes and clears the mask atomically, then refreshes only the views whose bits are set. During
 * that pass it registers the model's six LiveData fields in observer slots 0 to 5, so later value
 * changes return through onFieldChange.
 */
package com.cyratia.tanjuhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratia.tanjuhui.BR;
import com.cyratia.tanjuhui.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot numbers for views that have an id but no binding expression.
     * mapBindings fills slots 0 to 27 from the views' binding tags, and these six ids take slots
     * 28 to 33.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These slot numbers must match the indices the private constructor reads. For example,
        // smart_layout at 28 becomes smartLayout and df_text at 33 becomes dfText.
        sViewsWithIds.put(R.id.smart_layout, 28);
        sViewsWithIds.put(R.id.image_un, 29);
        sViewsWithIds.put(R.id.top_l, 30);
        sViewsWithIds.put(R.id.r1, 31);
        sViewsWithIds.put(R.id.j1, 32);
        sViewsWithIds.put(R.id.df_text, 33);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views that carry expressions but have no id, so they are kept privately. Slot 11 shows the
     * property text, 13 the integral text and 9 the carbon total, and slot 3 is the container
     * shown only when logged in.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * 34 is the array size for slots 0 to 33; it must exceed the highest slot number used in
     * sViewsWithIds.
     */
    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves LiveData observer slots 0 to 5 for updateLiveDataRegistration. The casts
        // must follow the base constructor's parameter order; for example, bindings[25] becomes
        // about and bindings[1] becomes btMessage.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[33]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.Space) bindings[32]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.Space) bindings[31]
                , (android.widget.LinearLayout) bindings[26]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                );
        // These tags held the layout's binding markers; they are cleared once the views have been
        // located.
        this.about.setTag(null);
        this.allOrder.setTag(null);
        this.btMessage.setTag(null);
        this.btOrder1.setTag(null);
        this.btOrder2.setTag(null);
        this.btOrder3.setTag(null);
        this.btOrder4.setTag(null);
        this.btOrder5.setTag(null);
        this.doMission.setTag(null);
        this.duiH.setTag(null);
        this.goToEdit.setTag(null);
        this.goToLogin.setTag(null);
        this.image.setTag(null);
        this.integralDetail.setTag(null);
        this.inviteFriend.setTag(null);
        this.linkAddress.setTag(null);
        this.linkService.setTag(null);
        // The private views come from the same slot array as the base fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.propertyDetail.setTag(null);
        this.setting.setTag(null);
        this.voteDetail.setTag(null);
        this.warehouse.setTag(null);
        // Stores this binding on the root view so the library can look it up again from that view.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until a variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, and every group mask in executeBindings contains it (0x17f,
                // 0x141, 0x180 and the rest), so this single bit forces every view to refresh.
                // Assigning instead of ORing is enough because the bit already covers everything.
                mDirtyFlags = 0x100L;
        }
        // Only schedules the work; views change when executeBindings runs later.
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
        if (BR.model == variableId) {
            setModel((com.cyratia.tanjuhui.model.UserFModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 belongs to every model group mask (0x141 through 0x160). Replacing the model
     * therefore rereads all six LiveData fields and moves each observer registration to the new
     * model's objects. notifyPropertyChanged informs observers of this binding itself.
     */
    public void setModel(@Nullable com.cyratia.tanjuhui.model.UserFModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears only in mask 0x180, so a new listener re-attaches click handlers without
     * rereading the model.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelCarbonTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelProperty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelIntegral((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unrecognised slot records nothing.
        return false;
    }
    /**
     * Marks the field dirty only when fieldId is BR._all; any other fieldId is ignored and returns
     * false. Each handler below sets the bit for its own slot, here 0x1.
     */
    private boolean onChangeModelIsLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCarbonTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCarbonTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProperty(androidx.lifecycle.MutableLiveData<java.lang.String> ModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIntegral(androidx.lifecycle.MutableLiveData<java.lang.String> ModelIntegral, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested only in mask 0x160, which refreshes the name text.
     */
    private boolean onChangeModelNickName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelIsLoginGetValue = null;
        int modelIsLoginViewVISIBLEViewGONE = 0;
        // The model and listener are read once into locals, so the whole pass uses consistent
        // values even if a setter runs meanwhile.
        com.cyratia.tanjuhui.model.UserFModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsLogin = null;
        java.lang.String modelCarbonTotalGetValue = null;
        java.lang.Boolean safeUnboxModelIsLoginGetValue = false;
        java.lang.String modelPropertyGetValue = null;
        android.view.View.OnClickListener onClick = mOnClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCarbonTotal = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelIntegral = null;
        java.lang.String modelIntegralGetValue = null;
        java.lang.String modelNickNameGetValue = null;
        int modelIsLoginViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelProperty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNickName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMobile = null;
        java.lang.String modelMobileGetValue = null;

        // 0x17f covers bits 0 to 6 plus bit 8, so a change to onClick alone (0x80) skips every
        // model read.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 combines the isLogin bit, the model bit and the invalidateAll bit.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.isLogin
                        modelIsLogin = model.isLogin();
                    }
                    // Points observer slot 0 at the current LiveData, replacing any earlier
                    // registration. With a null model, null is passed and the slot is cleared.
                    updateLiveDataRegistration(0, modelIsLogin);


                    if (modelIsLogin != null) {
                        // read model.isLogin.getValue()
                        modelIsLoginGetValue = modelIsLogin.getValue();
                    }


                    // read safeUnbox(model.isLogin.getValue())
                    safeUnboxModelIsLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoginGetValue);
                // The safeUnbox call above turns a null Boolean into false, so a missing model or
                // unset value counts as logged out. For example, with true, the container in slot
                // 3 becomes VISIBLE and goToLogin becomes GONE; with null, the reverse happens.
                if(safeUnboxModelIsLoginGetValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }


                    // read safeUnbox(model.isLogin.getValue()) ? View.VISIBLE : View.GONE
                    modelIsLoginViewVISIBLEViewGONE = ((safeUnboxModelIsLoginGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read safeUnbox(model.isLogin.getValue()) ? View.GONE : View.VISIBLE
                    modelIsLoginViewGONEViewVISIBLE = ((safeUnboxModelIsLoginGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The remaining blocks follow the same pattern, each mask being one field bit plus
            // 0x40 and 0x100. For example, a nickName change (0x20) matches only 0x160.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (model != null) {
                        // read model.carbonTotal
                        modelCarbonTotal = model.getCarbonTotal();
                    }
                    // The registration runs even when the model is null, so an earlier observer is
                    // dropped when the model is cleared.
                    updateLiveDataRegistration(1, modelCarbonTotal);


                    if (modelCarbonTotal != null) {
                        // read model.carbonTotal.getValue()
                        modelCarbonTotalGetValue = modelCarbonTotal.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (model != null) {
                        // read model.property
                        modelProperty = model.getProperty();
                    }
                    updateLiveDataRegistration(2, modelProperty);


                    if (modelProperty != null) {
                        // read model.property.getValue()
                        modelPropertyGetValue = modelProperty.getValue();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (model != null) {
                        // read model.integral
                        modelIntegral = model.getIntegral();
                    }
                    updateLiveDataRegistration(3, modelIntegral);


                    if (modelIntegral != null) {
                        // read model.integral.getValue()
                        modelIntegralGetValue = modelIntegral.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (model != null) {
                        // read model.mobile
                        modelMobile = model.getMobile();
                    }
                    updateLiveDataRegistration(4, modelMobile);


                    if (modelMobile != null) {
                        // read model.mobile.getValue()
                        modelMobileGetValue = modelMobile.getValue();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (model != null) {
                        // read model.nickName
                        modelNickName = model.getNickName();
                    }
                    updateLiveDataRegistration(5, modelNickName);


                    if (modelNickName != null) {
                        // read model.nickName.getValue()
                        modelNickNameGetValue = modelNickName.getValue();
                    }
            }
        }
        // One listener is attached to all 21 clickable views, so the handler must tell them apart
        // by the view it receives.
        if ((dirtyFlags & 0x180L) != 0) {

            this.about.setOnClickListener(onClick);
            this.allOrder.setOnClickListener(onClick);
            this.btMessage.setOnClickListener(onClick);
            this.btOrder1.setOnClickListener(onClick);
            this.btOrder2.setOnClickListener(onClick);
            this.btOrder3.setOnClickListener(onClick);
            this.btOrder4.setOnClickListener(onClick);
            this.btOrder5.setOnClickListener(onClick);
            this.doMission.setOnClickListener(onClick);
            this.duiH.setOnClickListener(onClick);
            this.goToEdit.setOnClickListener(onClick);
            this.goToLogin.setOnClickListener(onClick);
            this.image.setOnClickListener(onClick);
            this.integralDetail.setOnClickListener(onClick);
            this.inviteFriend.setOnClickListener(onClick);
            this.linkAddress.setOnClickListener(onClick);
            this.linkService.setOnClickListener(onClick);
            this.propertyDetail.setOnClickListener(onClick);
            this.setting.setOnClickListener(onClick);
            this.voteDetail.setOnClickListener(onClick);
            this.warehouse.setOnClickListener(onClick);
        }
        // goToLogin and the slot 3 container always receive opposite visibilities from the same
        // login value.
        if ((dirtyFlags & 0x141L) != 0) {

            this.goToLogin.setVisibility(modelIsLoginViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(modelIsLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, modelPropertyGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelIntegralGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelCarbonTotalGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelNickNameGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, modelMobileGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isLogin
        flag 1 (0x2L): model.carbonTotal
        flag 2 (0x4L): model.property
        flag 3 (0x8L): model.integral
        flag 4 (0x10L): model.mobile
        flag 5 (0x20L): model.nickName
        flag 6 (0x40L): model
        flag 7 (0x80L): onClick
        flag 8 (0x100L): invalidateAll
        flags 9-12 (0x200L-0x1000L): branches of safeUnbox(model.isLogin.getValue())
    flag mapping end*/
}
