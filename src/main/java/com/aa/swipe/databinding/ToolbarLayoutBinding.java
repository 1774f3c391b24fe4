/*
 * Binds a toolbar layout that has no variables and observes no fields. The constructor maps
 * sixteen views into the base class's fields, and executeBindings() only calls
 * applyBottomInsetPadding on the root and applyTopInsetMargin on the toolbar. That work runs once
 * after construction and again after each invalidateAll(), since those are the only ways bit 0x1
 * gets set.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elvodex.util.ViewExtensionsKt;

public class ToolbarLayoutBinding extends ToolbarLayoutBindingBase {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 15 of the 16-slot bindings array are filled by view id. Slot 0 is the root
   * ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.aa.swipe.R.id.toolbar_done, 2);
    sViewsWithIds.put(com.aa.swipe.R.id.toolbar_top, 3);
    sViewsWithIds.put(com.aa.swipe.R.id.toolbar_done_header, 4);
    sViewsWithIds.put(com.aa.swipe.R.id.done_text, 5);
    sViewsWithIds.put(com.aa.swipe.R.id.toolbar_back, 6);
    sViewsWithIds.put(com.aa.swipe.R.id.header_done, 7);
    sViewsWithIds.put(com.aa.swipe.R.id.back_text, 8);
    sViewsWithIds.put(com.aa.swipe.R.id.toolbar_back_header, 9);
    sViewsWithIds.put(com.aa.swipe.R.id.title, 10);
    sViewsWithIds.put(com.aa.swipe.R.id.picker_recycler_view, 11);
    sViewsWithIds.put(com.aa.swipe.R.id.header_back, 12);
    sViewsWithIds.put(com.aa.swipe.R.id.subheader, 13);
    sViewsWithIds.put(com.aa.swipe.R.id.sensitive_data_disclosure, 14);
    sViewsWithIds.put(com.aa.swipe.R.id.footer, 15);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts as -1 with all bits set, and the invalidateAll() in the constructor then narrows it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public ToolbarLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 16-slot array. Slots 0 and 1 are not in sViewsWithIds, so they come from
    // tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is observed, so onFieldChange() always returns false.
    super(bindingComponent, root, 0, (TextView) bindings[8], (TextView) bindings[5],
        (LinearLayout) bindings[15], (FrameLayout) bindings[12], (LinearLayout) bindings[7], (RecyclerView) bindings[11],
        (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[10], (LinearLayout) bindings[1],
        (LinearLayout) bindings[6], (TextView) bindings[9], (LinearLayout) bindings[2],
        (TextView) bindings[4], (Toolbar) bindings[3]);
    // The root has no field in the base class, so it is kept here for the call in
    // executeBindings().
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar.setTag(null);
    this.setRootTag(root);
    // invalidateAll() must follow the field assignments, because the pass it schedules uses
    // mboundView0 and toolbar.
    this.invalidateAll();
  }

  // Invalidate functions
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings() clears 0x1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag. With no variables, executeBindings() does work only after
      // construction or invalidateAll().
      mDirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused.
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
    // Read-and-clear under the lock, so hasPendingBindings() turns false once the bind starts.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      // Both calls use the same dimension resource, read through each view's own Resources.
      // getDimension returns the value already converted to pixels as a float.
      ViewExtensionsKt.applyBottomInsetPadding(this.mboundView0,
          this.mboundView0.getResources()
              .getDimension(2131166101),
          false);
      ViewExtensionsKt.applyTopInsetMargin(this.toolbar,
          this.toolbar.getResources()
              .getDimension(2131166101));
    }
  }

}
