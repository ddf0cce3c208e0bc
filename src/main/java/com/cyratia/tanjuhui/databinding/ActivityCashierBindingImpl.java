/*
 * Binds the cashier screen's views to a CashierModel and a click listener, recomputing only what
 * has changed. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits. It registers observers on the model's checked,
 * payInfo and timeLoad LiveData, derives texts, checked states and visibilities, and writes them
 * to the views captured in the constructor. The included title binding gets the same lifecycle
 * owner, invalidation and pending-state checks, and it is executed at the end of every pass. Every
 * read and write of the flags happens under the instance lock.
 */
package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cyratia.tanjuhui.model.CashierModel;
import com.cyratia.utilsbox.model.PayInfo;

public class ActivityCashierBindingImpl extends ActivityCashierBinding  {

    /**
     * The root (slot 0) includes the include_title layout, whose binding lands at slot 18 of the
     * 21-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {18},
            new int[] {com.cyratia.tanjuhui.R.layout.include_title});
        // These views have ids but are never written in executeBindings; they take slots 19 and 20
        // and are only handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyratia.tanjuhui.R.id.layout4, 19);
        sViewsWithIds.put(com.cyratia.tanjuhui.R.id.pb_number, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView11;
    @NonNull
    private final android.widget.CheckBox mboundView13;
    @NonNull
    private final android.widget.CheckBox mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Collects the 21 views of the inflated layout into an array indexed by binding slot, then
     * hands that array to the private constructor.
     */
    public ActivityCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange; the
        // slot casts fill the superclass's public view fields.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (com.cyratia.tanjuhui.databinding.IncludeTitleBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.button.setTag(null);
        // Makes the included title binding a child of this one, so its rebinds go through this
        // binding.
        setContainedBinding(this.included);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.CheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.CheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.toConvert.setTag(null);
        // Links this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Starts with everything dirty, so the first pass fills every view.
        invalidateAll();
    }

    /**
     * This overwrites the flags rather than ORing into them, and 0x40 alone reaches every block:
     * the masks 0x6e, 0x62, 0x64, 0x68 and 0x50 contain it, and the remaining masks test bits that
     * those blocks set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if the included title binding
        // still has bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable id 4 to the click listener and id 2 to the model; any other id is left unset
     * and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setMode((CashierModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 reruns only the listener block (mask 0x50); property 4 is notified and a rebind is
     * scheduled.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every model-derived mask, so a new model re-reads all three LiveData fields
     * and swaps the observers over to the new model's LiveData.
     */
    @Override
    public void setMode(@Nullable CashierModel Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding, so its LiveData follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes observer callbacks by the local id used when registering: 0 the included binding, 1
     * checked, 2 payInfo, 3 timeLoad. Returning true makes ViewDataBinding request a rebind, and
     * unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.cyratia.tanjuhui.databinding.IncludeTitleBinding) object, fieldId);
            case 1 :
                return onChangeModeChecked((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModePayInfo((androidx.lifecycle.MutableLiveData<PayInfo>) object, fieldId);
            case 3 :
                return onChangeModeTimeLoad((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning a change to the whole object, sets a dirty bit; any other field id
     * is ignored and returns false.
     */
    private boolean onChangeIncluded(com.cyratia.tanjuhui.databinding.IncludeTitleBinding Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the checkbox section (mask 0x62).
     */
    private boolean onChangeModeChecked(androidx.lifecycle.MutableLiveData<Integer> Mode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the payInfo section and the view writes under mask 0x64.
     */
    private boolean onChangeModePayInfo(androidx.lifecycle.MutableLiveData<PayInfo> Mode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the timeLoad text (mask 0x68).
     */
    private boolean onChangeModeTimeLoad(androidx.lifecycle.MutableLiveData<java.lang.String> Mode, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during
        // evaluation sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once, so the whole pass works with one listener and one model.
        android.view.View.OnClickListener onClick = mOnClick;
        com.cyratia.tanjuhui.model.CashierModel mode = mMode;
        boolean modeCheckedIs1 = false;
        boolean modeCheckedIs2 = false;
        boolean modeCheckedIs3 = false;
        LiveData<PayInfo> modePayInfo = null;
        PayInfo modePayInfoValue = null;
        java.lang.String userCoinText = null;
        java.lang.String userTicket = null;
        java.lang.String cash = null;
        boolean payTypeIs0 = false;
        boolean payTypeIs1 = false;
        boolean payTypeIs2 = false;
        java.lang.String payTypeName = null;
        int coinTextVisibility = 0;
        int cashVisibility = 0;
        java.lang.String timeLoadText = null;

        // Mask 0x6e covers the checked, payInfo, timeLoad, model and invalidate-all bits, so a
        // change to the listener alone (0x10) skips this section.
        if ((dirtyFlags & 0x6eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Integer> modeChecked = null;
                if (mode != null) {
                    // read mode.checked
                    modeChecked = mode.getChecked();
                }
                // Observes checked under local id 1; a null model leaves null here, which clears
                // that slot.
                updateLiveDataRegistration(1, modeChecked);

                // A null LiveData or a null value unboxes to 0, so no checkbox is checked. For
                // example, the value 2 checks only the second box.
                int modeCheckedValue = safeUnbox(modeChecked != null ? modeChecked.getValue() : null);
                modeCheckedIs1 = modeCheckedValue == 1;
                modeCheckedIs2 = modeCheckedValue == 2;
                modeCheckedIs3 = modeCheckedValue == 3;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (mode != null) {
                    // read mode.payInfo
                    modePayInfo = mode.getPayInfo();
                }
                updateLiveDataRegistration(2, modePayInfo);

                if (modePayInfo != null) {
                    // read mode.payInfo.getValue()
                    modePayInfoValue = modePayInfo.getValue();
                }

                // Without a PayInfo value, paymentType stays 0 and the strings stay null.
                java.lang.String userCoin = null;
                int paymentType = 0;
                if (modePayInfoValue != null) {
                    userTicket = modePayInfoValue.getUser_ticket();
                    userCoin = modePayInfoValue.getUser_coin();
                    paymentType = modePayInfoValue.getPayment_type();
                    cash = modePayInfoValue.getCash();
                }
                // String concatenation turns a null coin into the text null after the fixed
                // prefix.
                userCoinText = "账户可用碳积分: " + userCoin;
                payTypeIs0 = paymentType == 0;
                payTypeIs1 = paymentType == 1;
                payTypeIs2 = paymentType == 2;

                // mark which dependent expressions still need evaluating
                if (payTypeIs0) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    dirtyFlags |= payTypeIs1 ? 0x100L : 0x80L;
                }
                if (payTypeIs1) {
                    dirtyFlags |= 0x1000L | 0x10000L | 0x100000L | 0x400000L;
                }
                else {
                    dirtyFlags |= 0x800L | 0x8000L | 0x80000L | 0x200000L;
                }
                dirtyFlags |= payTypeIs2 ? 0x40000L : 0x20000L;

                // read mode.payInfo.getValue().payment_type == 1 ? "碳积分" : "碳票"
                payTypeName = payTypeIs1 ? "碳积分" : "碳票";
                coinTextVisibility = payTypeIs1 ? android.view.View.VISIBLE : android.view.View.GONE;
                cashVisibility = payTypeIs1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<java.lang.String> modeTimeLoad = null;
                if (mode != null) {
                    // read mode.timeLoad
                    modeTimeLoad = mode.getTimeLoad();
                }
                // Observes timeLoad under local id 3.
                updateLiveDataRegistration(3, modeTimeLoad);

                // A null LiveData or a null value is concatenated as the text null between the
                // fixed prefix and suffix.
                timeLoadText = "剩" + (modeTimeLoad != null ? modeTimeLoad.getValue() : null) + "订单自动关闭";
            }
        }

        java.lang.String payTicket = null;
        java.lang.String payCoin = null;
        int ticketVisibility = 0;
        // Mask 0x41880 holds the coin, ticket and haveTicket markers, and each type sets 0x1000 or
        // 0x800, so this block runs whenever the payInfo section ran. It reads payInfo again and
        // registers it under id 2 once more.
        if ((dirtyFlags & 0x41880L) != 0) {
            if (mode != null) {
                // read mode.payInfo
                modePayInfo = mode.getPayInfo();
            }
            updateLiveDataRegistration(2, modePayInfo);

            if (modePayInfo != null) {
                // read mode.payInfo.getValue()
                modePayInfoValue = modePayInfo.getValue();
            }

            if ((dirtyFlags & 0x800L) != 0 && modePayInfoValue != null) {
                // read mode.payInfo.value.ticket
                payTicket = modePayInfoValue.getTicket();
            }
            // Mask 0x40080 is set only when the type is neither 0 nor 1, so types 0 and 1 leave
            // ticketVisibility at 0.
            if ((dirtyFlags & 0x40080L) != 0) {
                boolean haveTicket = false;
                if (modePayInfoValue != null) {
                    // read mode.payInfo.value.haveTicket
                    haveTicket = modePayInfoValue.haveTicket();
                }
                // When there is no PayInfo value, haveTicket stays false and the ticket views
                // become GONE.
                dirtyFlags |= haveTicket ? 0x400L : 0x200L;
                ticketVisibility = haveTicket ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1000L) != 0 && modePayInfoValue != null) {
                // read mode.payInfo.value.coin
                payCoin = modePayInfoValue.getCoin();
            }
        }

        int ticketVisibilityUnlessCoin = 0;
        // ticketVisibility is copied only for types other than 0 and 1; for type 1 this stays 0,
        // the value of View.VISIBLE.
        if ((dirtyFlags & 0x2000L) != 0 && !payTypeIs1) {
            ticketVisibilityUnlessCoin = ticketVisibility;
        }

        java.lang.String payAmount = null;
        int ticketRowVisibility = 0;
        int payAmountVisibility = 0;
        // Type 0 hides the amount, the label and the ticket row. Type 1 shows the coin amount.
        // Type 2 with haveTicket shows the ticket amount and the ticket row. Type 3 shows the
        // ticket amount only if haveTicket, and its ticket row stays GONE.
        if ((dirtyFlags & 0x64L) != 0) {
            payAmount = payTypeIs1 ? payCoin : payTicket;
            ticketRowVisibility = payTypeIs2 ? ticketVisibility : android.view.View.GONE;
            payAmountVisibility = payTypeIs0 ? android.view.View.GONE : ticketVisibilityUnlessCoin;
        }

        // Runs for a new listener or for invalidate-all; one listener serves the button, the three
        // layouts and toConvert.
        if ((dirtyFlags & 0x50L) != 0) {
            this.button.setOnClickListener(onClick);
            this.layout1.setOnClickListener(onClick);
            this.layout2.setOnClickListener(onClick);
            this.layout3.setOnClickListener(onClick);
            this.toConvert.setOnClickListener(onClick);
        }
        // Views 1, 2 and 7 share the cash visibility, and the amount view 4 and label view 5 share
        // payAmountVisibility.
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView1.setVisibility(cashVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, userCoinText);
            this.mboundView16.setVisibility(coinTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, cash);
            this.mboundView2.setVisibility(cashVisibility);
            this.mboundView3.setVisibility(ticketRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, payAmount);
            this.mboundView4.setVisibility(payAmountVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, payTypeName);
            this.mboundView5.setVisibility(payAmountVisibility);
            this.mboundView7.setVisibility(cashVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, userTicket);
        }
        // The three checkboxes reflect the checked values 1, 2 and 3, so at most one of them is
        // checked.
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, modeCheckedIs1);
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, modeCheckedIs2);
            CompoundButtonBindingAdapter.setChecked(this.mboundView15, modeCheckedIs3);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, timeLoadText);
        }
        // The included title binding is executed on every pass, whatever flags are set here.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
