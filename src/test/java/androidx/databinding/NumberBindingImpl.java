package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

// A binding in the form of the app's Impl classes (ActivityLogOnBindingImpl): an EditText two-way
// on model.number (binding_1) and a TextView one-way on it (binding_2), under "layout/number_0".
public class NumberBindingImpl extends ViewDataBinding {

    /**
     * Holds the one LiveData both views bind to. getNumber is what the bindings call.
     */
    public static class Model {
        public final MutableLiveData<String> number = new MutableLiveData<>();

        public MutableLiveData<String> getNumber() {
            return number;
        }
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    private Model mModel;
    /**
     * All bits set, so hasPendingBindings is true even before the constructor's invalidateAll sets
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public NumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the count of tagged views: the root is index 0, and binding_1 and binding_2 are
        // indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the LiveData observation of model.number.
        super(bindingComponent, root, 1);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 means the number changed, 0x2 the model was replaced, 0x4 everything,
            // including the one-time watcher. Assigned, not ORed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the model's variable id, the same id notifyPropertyChanged reports.
        if (3 == variableId) {
            setModel((Model) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable Model model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (model.number) with fieldId 0 (the whole value) marks the number
        // dirty. Anything else is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a change arriving during this pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Model model = mModel;
        MutableLiveData<String> modelNumber = null;
        String modelNumberGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                modelNumber = model.getNumber();
            }
            // Re-registered on every model or number change, so the observer follows the current
            // model's LiveData. With null, nothing stays observed.
            updateLiveDataRegistration(0, modelNumber);
            if (modelNumber != null) {
                modelNumberGetValue = modelNumber.getValue();
            }
            // Both views get the same value. The adapter skips setText when the text is unchanged,
            // which keeps the watcher from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelNumberGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNumberGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full invalidation (0x4), so the watcher is added once and not on
            // each value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
    }

    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed text back. The LiveData change then returns through onFieldChange
            // and rebinds both views.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            Model model = mModel;
            if (model != null && model.getNumber() != null) {
                model.getNumber().setValue(callbackArg_0);
            }
        }
    };
}
