/*
 * Binds a header row whose LinearLayout gets top and bottom inset margins once per full
 * invalidation. The layout has no variables, so the only dirty bit is the one invalidateAll sets.
 * executeBindings clears that bit and applies both margins.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.util.ViewExtensionsKt;

public class HeaderRowBinding extends ActivityRsoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps two view ids to binding slots 2 and 3, which become the image and text views handed to
   * the parent constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  private long mDirtyFlags;

  static {
    sViewsWithIds.put(2131363220, 2);
    sViewsWithIds.put(2131363221, 3);
  }

  public HeaderRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 4 slots: 0 is the root ConstraintLayout, 1 the LinearLayout, and 2 and 3 are the
    // views looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HeaderRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes a local field count of 0 because this layout observes no LiveData or observable
    // fields.
    super(bindingComponent, root, 0, (ImageView)bindings[2], (TextView)bindings[3]);
    // The value -1 sets every bit; invalidateAll then narrows it to bit 1 before the first rebind.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout)bindings[1];
    this.mboundView1.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag this class uses; it stands for "apply everything".
      this.mDirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means a change made during binding leaves a
    // fresh bit for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    if ((dirtyFlags & 1L) != 0L) {
      // Both the top and bottom margins use the same dimension resource, read from the
      // LinearLayout's own Resources.
      ViewExtensionsKt.applyTopInsetMargin(this.mboundView1, this.mboundView1.getResources().getDimension(2131166101));
      ViewExtensionsKt.applyBottomInsetMarginToView(this.mboundView1, this.mboundView1.getResources().getDimension(2131166101), false);
    }
  }
}
