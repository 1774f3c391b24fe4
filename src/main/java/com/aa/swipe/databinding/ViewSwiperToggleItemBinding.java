/*
 * Binds a search mode toggle item: a Boolean selected flag sets the bold style of the text, and a
 * SearchModeState supplies the lock icon visibility and the text resource. The setters mark bits
 * 0x1 and 0x2 and request a rebind, and executeBindings applies only the parts whose masks those
 * bits match.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import searchmode.state.SearchModeState;

public class ViewSwiperToggleItemBinding extends SwiperToggleItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view in this layout is located by id alone; all three slots come from tagged
   * views.
   */
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewSwiperToggleItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewSwiperToggleItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.swiperToggleItemLock.setTag(null);
    this.swiperToggleItemText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 lies in both the 0x6 and 0x5 masks, so the first pass binds the lock, the text and
      // the bold style.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // Ids 71 and 84 map to the two setters, and each cast throws ClassCastException on a wrong
    // type; any other id returns false.
    if (71 == variableId) {
      setSelected((java.lang.Boolean) variable);
    } else if (84 == variableId) {
      setState((SearchModeState) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setSelected(final java.lang.Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setState(final SearchModeState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean selected = mSelected;
    SearchModeState state = mState;
    int stateTypeFriendlyNameRes = 0;
    com.aa.swipe.swiper.toggle.model.SearchMode stateType = null;
    boolean stateIsLocked = false;

    // Mask 0x6 covers a state change or full invalidation. A null state or type leaves isLocked
    // false and the resource id 0, so the lock is hidden and 0 is passed to setTextFromResource.
    if ((dirtyFlags & 0x6L) != 0) {


        if (state != null) {
          // read state.isLocked
          stateIsLocked = state.getLocked();
          // read state.type
          stateType = state.getType();
        }


        if (stateType != null) {
          // read state.type.friendlyNameRes
          stateTypeFriendlyNameRes = stateType.getFriendlyNameRes();
        }
      if ((dirtyFlags & 0x6L) != 0) {

        com.elvodex.util.ViewExtensionsKt.setVisibleOrHide(this.swiperToggleItemLock, stateIsLocked);
        com.elvodex.util.ViewExtensionsKt.setTextFromResource(this.swiperToggleItemText, stateTypeFriendlyNameRes);
      }
    }
    // Mask 0x5 covers a selected change or full invalidation; selected is a Boolean and is passed
    // on as it is, including when it is null.
    if ((dirtyFlags & 0x5L) != 0) {

      com.elvodex.util.ViewExtensionsKt.setBoldIfTrue(this.swiperToggleItemText, selected);
    }
  }
  /**
   * Starts with all bits set; invalidateAll in the constructor narrows this to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selected
      flag 1 (0x2L): state
      flag 2 (0x4L): null
    flag mapping end*/
}
