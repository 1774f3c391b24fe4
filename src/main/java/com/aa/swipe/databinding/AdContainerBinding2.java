/*
 * Binds a layout whose only mapped view is the root FrameLayout, exposed as adViewContainer. It
 * has no variables and observes no fields, so its dirty flag only records whether the first bind,
 * or one after invalidateAll(), is still due.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AdContainerBinding2 extends AdContainerBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public AdContainerBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array. Slot 0 is the root, which the private constructor casts
    // to FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private AdContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]);
    this.adViewContainer.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  // Invalidate functions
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
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag, and executeBindings() clears it without touching any view.
      mDirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override

  public boolean setVariable(int variableId, @Nullable Object variable) {

      // No variable ids exist here, so every id is reported as unset.
      return false;

  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind; executeBindings() only clears the flags so hasPendingBindings()
    // returns false after the first pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
