/*
 * Locates the six views of a last-card layout and hands them to PortalsLastCardBinding. After that
 * the binding holds no data, and its only state is the dirty flag read by hasPendingBindings().
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Static binding with no variables and no observed fields. executeBindings() only clears the dirty flag and
 * never touches a view.
 */
public class LastCardBinding extends PortalsLastCardBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps five view resource ids to bindings slots 1 to 5, so mapBindings finds those views by id;
   * slot 0 is not in the map.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(2131363025, 1);
    sViewsWithIds.put(2131362575, 2);
    sViewsWithIds.put(2131363534, 3);
    sViewsWithIds.put(2131363273, 4);
    sViewsWithIds.put(2131363028, 5);
  }
  
  
  /**
   * All bits are set until the constructor's invalidateAll() replaces them with 0x1.
   */
  private long mDirtyFlags = -1L;
  
  public LastCardBinding( DataBindingComponent bindingComponent,  @NonNull View root) {
    // 6 is the array size: slot 0 plus the five id-mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  private LastCardBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order, so each cast must
    // match the view found at that slot.
    super(bindingComponent, root, 0
              ,(Guideline) bindings[2]
              ,(ConstraintLayout) bindings[0]
              ,(CardView) bindings[1]
              ,(Button) bindings[5]
              ,(TextView) bindings[4]
              ,(TextView) bindings[3]
             );
    this.lastCardContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 only makes hasPendingBindings() return true until the next executeBindings() clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so every setVariable call returns false.
        return false;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist to observe.
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
