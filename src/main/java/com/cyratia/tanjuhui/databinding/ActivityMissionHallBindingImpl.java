package com.cyratia.tanjuhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.R;

public class ActivityMissionHallBindingImpl extends ActivityMissionHallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mScrollView, 3);
    sViewsWithIds.put(R.id.tipsTitle, 4);
    sViewsWithIds.put(R.id.rbGroup, 5);
    sViewsWithIds.put(R.id.rbLeft, 6);
    sViewsWithIds.put(R.id.rbRight, 7);
    sViewsWithIds.put(R.id.fragment, 8);
    sViewsWithIds.put(R.id.t, 9);
    sViewsWithIds.put(R.id.imageBar, 10);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityMissionHallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMissionHallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RadioGroup) bindings[5]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[4]
    );
    this.iBack.setTag(null);
    this.notes.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (4 == variableId) {
      setOnClick((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setOnClick(@Nullable View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClick = mOnClick;
    if ((dirtyFlags & 0x3L) != 0) {
      this.iBack.setOnClickListener(onClick);
      this.notes.setOnClickListener(onClick);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClick
      flag 1 (0x2L): null
  flag mapping end*/
}
