/*
 * Keeps the user edit screen's views in step with a UserEditModel and a click listener. Each
 * setter and each LiveData change callback ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads only the model values whose bits are
 * set, re-registers the LiveData it read, and writes texts, colors, visibility and listeners to
 * the views. The included title binding is invalidated, given the lifecycle owner and executed
 * along with this one. Bits: 0x1 realName, 0x2 payPassword, 0x4 vx, 0x8 auth, 0x10 include, 0x20
 * number, 0x40 name, 0x80 listener, 0x100 model, 0x200 full refresh.
 */
package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyratia.tanjuhui.BR;
import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.model.UserEditModel;

public class ActivityUserEditBindingImpl extends ActivityUserEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots; the root, slot 0, holds one include built from include_title
        // whose binding is stored at index 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {14},
            new int[] {R.layout.include_title});
        // Null means mapBindings gets no extra id-to-index table.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x200. After
     * construction every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Views with no public field; the number suffix is their index in the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the root view and fills a 15-slot array, which the private constructor
     * then splits into fields.
     */
    public ActivityUserEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields, ids 0 to 6, the same ids used by onFieldChange
        // and updateLiveDataRegistration. Public views come from indices 8 attestation, 6
        // changePassword, 1 image, 2 nameLayout, 14 include and 4 wxLayout.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (ShapeableImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (IncludeTitleBinding) bindings[14]
            , (LinearLayout) bindings[4]
            );
        // Clears the tags that mapping relied on, now that each view is held in a field.
        this.attestation.setTag(null);
        this.changePassword.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nameLayout.setTag(null);
        // Links the include to this binding, so the include's rebind requests are handled through
        // this binding.
        setContainedBinding(this.titleInclude);
        this.wxLayout.setTag(null);
        // Stores this binding on root so that bind(view) returns it instead of building a new one.
        setRootTag(root);
        // Queues the first full bind; views stay empty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: 0x200 alone suffices because every mask checked in executeBindings
        // contains it, for example 0x301 & 0x200 is non-zero.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags are non-zero or the include has work; the lock is
        // released before the include is asked.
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
        // Id 4 is the listener and 5 the model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing; a value of the
        // wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setViewModel((UserEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // Only marks 0x80 and schedules a rebind; the views get the listener when executeBindings
        // reaches the 0x280 and 0x388 branches.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UserEditModel ViewModel) {
        // Bit 0x100 is in the mask of all six model branches, so swapping the model re-reads every
        // LiveData and moves each observer to the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the include so both bindings observe their LiveData under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given at registration: 0 to 3, 5 and 6 are model
        // LiveData, 4 is the include. Returning true tells the superclass a rebind is needed;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPayPassword((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelVx((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAuth((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeTitleInclude((IncludeTitleBinding) object, fieldId);
            case 5 :
                return onChangeViewModelNumber((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRealName(MutableLiveData<String> ViewModelRealName, int fieldId) {
        // Marks bit 0x1 only when fieldId equals BR._all; any other fieldId is ignored and returns
        // false. The next five handlers follow the same pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayPassword(MutableLiveData<Integer> ViewModelPayPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVx(MutableLiveData<Boolean> ViewModelVx, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuth(MutableLiveData<Integer> ViewModelAuth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleInclude(IncludeTitleBinding TitleInclude, int fieldId) {
        // Bit 0x10 lies outside the 0x3ef mask, so a change in the include alone skips every model
        // read and only reaches executeBindingsOn at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumber(MutableLiveData<String> ViewModelNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving while views are
        // written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0; each view write below runs only under a mask whose
        // branch has just computed the values it uses.
        String viewModelRealNameGetValue = null;
        int viewModelPayPasswordColor = 0;
        View.OnClickListener onClick = mOnClick;
        MutableLiveData<String> viewModelRealName = null;
        UserEditModel viewModel = mViewModel;
        MutableLiveData<Integer> viewModelPayPassword = null;
        boolean viewModelPayPasswordEq0 = false;
        String viewModelPayPasswordText = null;
        MutableLiveData<Boolean> viewModelVx = null;
        boolean viewModelVxBound = false;
        int viewModelVxColor = 0;
        String viewModelVxText = null;
        MutableLiveData<Integer> viewModelAuth = null;
        boolean viewModelAuthEq0 = false;
        int viewModelAuthColor = 0;
        String viewModelAuthText = null;
        int viewModelAuthVisibility = 0;
        String viewModelNumberGetValue = null;
        MutableLiveData<String> viewModelNumber = null;
        String viewModelNameGetValue = null;
        MutableLiveData<String> viewModelName = null;

        // 0x3ef is every bit except 0x10; with only the include dirty, no model getter runs.
        if ((dirtyFlags & 0x3efL) != 0) {


            // Example: after setViewModel the flags are 0x100, and 0x100 & 0x301 is non-zero, so
            // realName is re-read; a name-only change, 0x40, skips this block.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realName
                        viewModelRealName = viewModel.getRealName();
                    }
                    // Runs even with null: re-registering slot 0 drops the observer on an earlier
                    // LiveData, so a replaced or removed model stops driving these views.
                    updateLiveDataRegistration(0, viewModelRealName);


                    if (viewModelRealName != null) {
                        // read viewModel.realName.getValue()
                        viewModelRealNameGetValue = viewModelRealName.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payPassword
                        viewModelPayPassword = viewModel.getPayPassword();
                    }
                    updateLiveDataRegistration(1, viewModelPayPassword);


                    // a missing value counts as 0 (not set)
                    viewModelPayPasswordEq0 = safeUnbox(viewModelPayPassword != null ? viewModelPayPassword.getValue() : null) == 0;
                    if((dirtyFlags & 0x302L) != 0) {
                        if(viewModelPayPasswordEq0) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                        }
                    }


                    // The zero payPassword, the false vx value and the zero auth use one color
                    // resource, and their opposite states use the other, so the three status rows
                    // share one pair.
                    viewModelPayPasswordColor = ((viewModelPayPasswordEq0) ? (getColorFromResource(mboundView7, 2131034976)) : (getColorFromResource(mboundView7, 2131034978)));
                    // The text is picked by the same test as the color, so the two always agree.
                    viewModelPayPasswordText = ((viewModelPayPasswordEq0) ? ("\u672a\u8bbe\u7f6e") : ("\u5df2\u8bbe\u7f6e"));
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vx
                        viewModelVx = viewModel.getVx();
                    }
                    updateLiveDataRegistration(2, viewModelVx);


                    // safeUnbox turns a null Boolean into false, so a missing vx value shows the
                    // false-branch text and color.
                    viewModelVxBound = safeUnbox(viewModelVx != null ? viewModelVx.getValue() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelVxBound) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    viewModelVxColor = ((viewModelVxBound) ? (getColorFromResource(mboundView5, 2131034978)) : (getColorFromResource(mboundView5, 2131034976)));
                    viewModelVxText = ((viewModelVxBound) ? ("\u5df2\u7ed1\u5b9a") : ("\u672a\u7ed1\u5b9a"));
            }
            // The mask includes the listener bit 0x80 because the attestation click wiring needs
            // viewModelAuthEq0. If only the listener changed, 0x80, auth is re-read, but the inner
            // 0x308 check skips the text, visibility and color.
            if ((dirtyFlags & 0x388L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.auth
                        viewModelAuth = viewModel.getAuth();
                    }
                    updateLiveDataRegistration(3, viewModelAuth);


                    // a missing value counts as 0 (not authenticated)
                    viewModelAuthEq0 = safeUnbox(viewModelAuth != null ? viewModelAuth.getValue() : null) == 0;
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelAuthEq0) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    viewModelAuthText = ((viewModelAuthEq0) ? ("\u672a\u8ba4\u8bc1") : ("\u5df2\u8ba4\u8bc1"));
                    // A zero or missing auth hides mboundView10 and mboundView12 with GONE; a
                    // non-zero value shows them.
                    viewModelAuthVisibility = ((viewModelAuthEq0) ? (View.GONE) : (View.VISIBLE));
                    viewModelAuthColor = ((viewModelAuthEq0) ? (getColorFromResource(mboundView9, 2131034976)) : (getColorFromResource(mboundView9, 2131034978)));
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.getNumber();
                    }
                    updateLiveDataRegistration(5, viewModelNumber);


                    if (viewModelNumber != null) {
                        // read viewModel.number.getValue()
                        viewModelNumberGetValue = viewModelNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(6, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Attestation is focusable only while auth is zero or missing.
            this.attestation.setFocusable(viewModelAuthEq0);
            this.mboundView10.setVisibility(viewModelAuthVisibility);
            this.mboundView12.setVisibility(viewModelAuthVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelAuthText);
            this.mboundView9.setTextColor(viewModelAuthColor);
        }
        if ((dirtyFlags & 0x388L) != 0) {

            // Attaches the listener, then sets clickable to viewModelAuthEq0; with auth 1 the
            // listener stays attached but the row is not clickable.
            ViewBindingAdapter.setOnClick(this.attestation, onClick, viewModelAuthEq0);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // These four rows get the listener with no condition; a null listener clears it.
            this.changePassword.setOnClickListener(onClick);
            this.image.setOnClickListener(onClick);
            this.nameLayout.setOnClickListener(onClick);
            this.wxLayout.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Texts come straight from LiveData values; a null model or null value writes null and
            // clears the text.
            TextViewBindingAdapter.setText(this.mboundView11, viewModelRealNameGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelNumberGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelVxText);
            this.mboundView5.setTextColor(viewModelVxColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelPayPasswordText);
            this.mboundView7.setTextColor(viewModelPayPasswordColor);
        }
        // Called on every pass, after this layout's own views, whether or not any of this
        // binding's bits were set.
        executeBindingsOn(this.titleInclude);
    }
}
