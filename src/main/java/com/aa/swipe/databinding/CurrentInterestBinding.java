/*
 * Binds one current-interest slot of an edit screen to its view model. executeBindings() reads the
 * view model's state flow, its current-interest list and its isEmpty flow, then enables or
 * disables the click listeners on the close view and the empty-slot container. Setters and flow
 * changes OR bits into mDirtyFlags, and each pass reads and clears them under the lock, so only
 * the branches whose masks match are rerun. Clicks arrive through onViewClick(), which turns the
 * slot's displayOrder into an action dispatched to the view model.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestAction;
import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestState;
import com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class CurrentInterestBinding extends CurrentInterestEditBinding implements ClickCallback.ClickListener {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 11 are found by view id. The remaining slots 0 to 2 of the 12-slot array come
    // from tagged views, and the constructor clears those three tags.
    sViewsWithIds.put(2131362258, 3);
    sViewsWithIds.put(2131362660, 4);
    sViewsWithIds.put(2131362259, 5);
    sViewsWithIds.put(2131362062, 6);
    sViewsWithIds.put(2131362174, 7);
    sViewsWithIds.put(2131362273, 8);
    sViewsWithIds.put(2131362058, 9);
    sViewsWithIds.put(2131362280, 10);
    sViewsWithIds.put(2131363613, 11);
  }

  // click listeners
  @NonNull
  private final View.OnClickListener mCallback46;

  @NonNull
  private final View.OnClickListener mCallback45;

  /**
   * Bit 0x1 is state, 0x2 isEmpty, 0x4 the view model, 0x8 displayOrder and 0x10 full invalidate.
   * Bits 0x20 and 0x40 are set inside executeBindings() for the interestPresent branch.
   */
  private long mDirtyFlags = -1L;

  public CurrentInterestBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills a 12-slot array, which the private constructor
    // casts into the base class's view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CurrentInterestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 matches the ids onFieldChange() handles: 0 for the state holder and 1 for
    // isEmpty.
    super(bindingComponent, root, 2, (Guideline) bindings[9], (View) bindings[6], (ImageView) bindings[7],
        (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[8],
        (TextView) bindings[10], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1],
        (MaterialCardView) bindings[4], (ProgressBar) bindings[11]);
    this.close.setTag(null);
    this.editCurrentInterestRootContainer.setTag(null);
    this.emptyCurrentInterestContainer.setTag(null);
    this.setRootTag(root);
    // Source ids are fixed: 1 is wired to emptyCurrentInterestContainer and 2 to close at the end
    // of executeBindings().
    mCallback45 = new ClickCallback(this, 1);
    mCallback46 = new ClickCallback(this, 2);
    // invalidateAll() runs after both callbacks exist, because the pass it schedules hands them to
    // setOnClick.
    this.invalidateAll();
  }

  // Invalidate functions
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the 0x10 left by construction, means a pass is due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 lies in both the 0x15 and 0x1e masks, so a full invalidate reruns every branch of
      // executeBindings().
      mDirtyFlags = 0x10L;
    }
    this.requestRebind();
  }

  @Override
  public final void onViewClick(int sourceId, View callbackArg0) {
    // localize variables for thread safety
    switch (sourceId) {
    // Both branches dispatch displayOrder minus one, so a displayOrder of 1 reaches the view model
    // as 0. With no view model set, the click is dropped.
    case 2: {
      int mDisplayOrder = this.mDisplayOrder;
      MviViewModel mEditCurrentInterestViewModel = this.mEditCurrentInterestViewModel;
      if (mEditCurrentInterestViewModel != null) {
        mEditCurrentInterestViewModel.dispatchAction(EditCurrentInterestAction.DisplayDeleteReplaceDialog.build(mDisplayOrder - 1));
      }
      break;
    }
    case 1: {
      int mDisplayOrder = this.mDisplayOrder;
      MviViewModel mEditCurrentInterestViewModel = this.mEditCurrentInterestViewModel;
      if (mEditCurrentInterestViewModel != null) {
        mEditCurrentInterestViewModel.dispatchAction(EditCurrentInterestAction.InterestClicked.build(mDisplayOrder - 1, callbackArg0));
      }
      break;
    }
    }
  }

  public final boolean getEditCurrentInterestViewModelState(kotlinx.coroutines.flow.StateFlow<EditCurrentInterestState> EditCurrentInterestViewModelState, int fieldId) {
    // Reached through onFieldChange() for local id 0. A fieldId of 0 sets bit 0x1 and returns true
    // so the base class schedules a rebind, and any other fieldId is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean getEditCurrentInterestViewModelIsEmpty(kotlinx.coroutines.flow.MutableStateFlow<Boolean> EditCurrentInterestViewModelIsEmpty, int fieldId) {
    // Same rule for the isEmpty flow at local id 1, which sets bit 0x2.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId must match the id passed alongside each holder in executeBindings(): 0 with
    // state and 1 with isEmpty.
    switch (localFieldId) {
    case 1 :
      return getEditCurrentInterestViewModelIsEmpty((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
    case 0 :
      return getEditCurrentInterestViewModelState((kotlinx.coroutines.flow.StateFlow<EditCurrentInterestState>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setDisplayOrder(int DisplayOrder) {

    this.mDisplayOrder = DisplayOrder;
    synchronized (this) {
      // 0x8 falls only in the 0x1e mask, so a new displayOrder recomputes interestPresent and the
      // empty-slot listener but leaves the close listener alone.
      mDirtyFlags |= 0x8L;
    }
    this.notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setEditCurrentInterestViewModel(EditCurrentInterestViewModel EditCurrentInterestViewModel) {

    this.mEditCurrentInterestViewModel = EditCurrentInterestViewModel;
    synchronized (this) {
      // 0x4 is in both masks, because the view model supplies the state, the list and isEmpty.
      mDirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // The ids are the ones each setter passes to notifyPropertyChanged.
    boolean variableSet = true;
    if (18 == variableId) {
      // A null value for id 18 fails when it is unboxed to int.
      setDisplayOrder((Integer) variable);
    }
    else if (19 == variableId) {
      setEditCurrentInterestViewModel((EditCurrentInterestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing under the lock means a setter that runs during this pass sets bits
      // for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/local variables
    EditCurrentInterestViewModel mEditCurrentInterestViewModel = this.mEditCurrentInterestViewModel;
    kotlinx.coroutines.flow.MutableStateFlow<Boolean> viewmodelIsEmpty = null;
    int mDisplayOrder = this.mDisplayOrder;
    boolean viewmodelStateCloseDisabled = false;
    boolean interestPresent = false;
    Boolean viewmodelIsEmptyGetValue = null;
    boolean viewmodelIsEmptyGetValueBoolean = false;
    boolean viewmodelIsEmptyBooleanInverse = false;
    boolean emptyContainerClickable = false;
    kotlinx.coroutines.flow.StateFlow<EditCurrentInterestState> viewmodelState = null;
    List<CurrentInterest> viewmodelCurrentInterest = null;
    int viewmodelCurrentInterestSize = 0;
    boolean viewmodelStateCloseDisabledBooleanInverseViewmodelStateCloseDisabled = false;
    EditCurrentInterestState viewmodelStateValue = null;

    // 0x15 covers state, the view model and a full invalidate, which are the inputs of the close
    // listener.
    if ((dirtyFlags & 0x15L) != 0) {
      if (mEditCurrentInterestViewModel != null) {
        // read viewmodel.state
        viewmodelState = mEditCurrentInterestViewModel.getState();
      }
      // Registers the state flow under local id 0, so its changes come back through
      // onFieldChange() as localFieldId 0. This is redone whenever the view model may have
      // changed.
      androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelState);

      if (viewmodelState != null) {
        // read viewmodel.state.getValue()
        viewmodelStateValue = viewmodelState.getValue();
      }
      if (viewmodelStateValue != null) {
        // read viewmodel.state.getValue().closeDisabled
        viewmodelStateCloseDisabled = viewmodelStateValue instanceof EditCurrentInterestState.Loading;
      }
      // read !viewmodel.state.getValue().closeDisabled
      viewmodelStateCloseDisabledBooleanInverseViewmodelStateCloseDisabled = !viewmodelStateCloseDisabled;
    }
    // 0x1e covers isEmpty, the view model, displayOrder and a full invalidate.
    if ((dirtyFlags & 0x1eL) != 0) {
      if (mEditCurrentInterestViewModel != null) {
        // read viewmodel.currentInterest
        viewmodelCurrentInterest = mEditCurrentInterestViewModel.getCurrentInterests();
      }
      if (viewmodelCurrentInterest != null) {
        // read viewmodel.currentInterest.size()
        viewmodelCurrentInterestSize = viewmodelCurrentInterest.size();
      }
      // an interest already fills the slot at displayOrder
      interestPresent = viewmodelCurrentInterestSize >= mDisplayOrder;
    }

    // The branch bit chosen here decides below whether isEmpty is read at all: 0x40 is set for a
    // filled slot and 0x20 for an empty one.
    if ((dirtyFlags & 0x1eL) != 0) {
      if (interestPresent) {
        dirtyFlags |= 0x40L;
      } else {
        dirtyFlags |= 0x20L;
      }
    }

    // Only for an empty slot is the isEmpty flow read and registered under local id 1. For a
    // filled slot, that registration is left as it was.
    if ((dirtyFlags & 0x20L) != 0) {
      if (mEditCurrentInterestViewModel != null) {
        // read viewmodel.isEmpty
        viewmodelIsEmpty = mEditCurrentInterestViewModel.isEmpty();
      }
      androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewmodelIsEmpty);

      // A missing flow leaves the value null, and safeUnbox then turns null into false.
      if (viewmodelIsEmpty != null) {
        // read viewmodel.isEmpty.getValue()
        viewmodelIsEmptyGetValue = viewmodelIsEmpty.getValue();
      }
      // read safeUnbox(viewmodel.isEmpty.getValue())
      viewmodelIsEmptyGetValueBoolean = safeUnbox(viewmodelIsEmptyGetValue);
      if ((dirtyFlags & 0x20L) != 0) {
        if (viewmodelIsEmptyGetValueBoolean) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }

      // read !safeUnbox(viewmodel.isEmpty.getValue())
      viewmodelIsEmptyBooleanInverse = !viewmodelIsEmptyGetValueBoolean;
    }

    // The empty-slot container is clickable only when the slot is empty and isEmpty is false.
    // Example: a list of 1, displayOrder 2 and isEmpty false give clickable, while isEmpty true,
    // or a list of 3, give not clickable.
    if ((dirtyFlags & 0x1eL) != 0) {
      if (!interestPresent) {
        emptyContainerClickable = viewmodelIsEmptyBooleanInverse;
      }
    }

    // setOnClick attaches the listener and sets the view's clickable state to the given flag.
    if ((dirtyFlags & 0x15L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.close, mCallback46, viewmodelStateCloseDisabledBooleanInverseViewmodelStateCloseDisabled);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.emptyCurrentInterestContainer, mCallback45, emptyContainerClickable);
    }
  }

}
