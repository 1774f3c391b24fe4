/*
 * Binds one current-interest slot of an edit screen to an EditCurrentInterestViewModel and a
 * 1-based display order, and turns taps into MVI actions. Setters and two observed flows (the view
 * model's state and its isEmpty flag) set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits and recomputes only the values those bits
 * affect. The close view is clickable unless the state is Loading. The empty slot is clickable
 * only when the display order lies beyond the interest count and isEmpty is false. Taps reach
 * onViewClick through two ClickCallbacks and dispatch actions indexed by display order minus one.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestAction;
import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestState;
import com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

/**
 * MVI Pattern Binding for the list item to set the current interests
 */
public class EditCurrentInterestBinding extends CurrentInterestEditBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener mCallback170;
    private final View.OnClickListener mCallback171;
    /**
     * Bits: 0x1 state flow, 0x2 isEmpty flow, 0x4 view model, 0x8 display order, 0x10 full
     * refresh. Bits 0x20 to 0x100 record which branch a pass took. The constructor's invalidateAll
     * replaces this all-ones start with 0x10.
     */
    private long mDirtyFlags = -1L;

    public EditCurrentInterestBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Twelve slots: slots 0 to 2 are tagged views whose tags the constructor clears, and slots
        // 3 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, EditCurrentInterestBinding.sIncludes, EditCurrentInterestBinding.sViewsWithIds));
    }

    private EditCurrentInterestBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Two observed local fields: slot 0 holds the state flow and slot 1 holds the isEmpty
        // flow.
        super(bindingComponent, root, 2, (Guideline) array[9], (View) array[6], (ImageView) array[7], (ImageView) array[2], (ImageView) array[3], (ImageView) array[5], (ImageView) array[8], (TextView) array[10], (ConstraintLayout) array[0], (ConstraintLayout) array[1], (MaterialCardView) array[4], (ProgressBar) array[11]);
        this.close.setTag(null);
        this.editCurrentInterestRootContainer.setTag(null);
        this.emptyCurrentInterestContainer.setTag(null);
        this.setRootTag(root);
        // Source id 1 is attached to the empty container and id 2 to close, as wired at the end of
        // executeBindings.
        this.mCallback170 = new ClickCallback(this, 1);
        this.mCallback171 = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    /**
     * Only a change of the whole value (fieldId == 0) marks bit 0x2. Any other id reports no change.
     */
    private boolean onBooleanChanged(final kotlinx.coroutines.flow.MutableStateFlow<Boolean> set, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-value change (fieldId == 0) marks bit 0x1.
     */
    private boolean onStateChanged(final kotlinx.coroutines.flow.StateFlow<EditCurrentInterestState> stateFlow, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in both the 0x15 and 0x1E masks, so a full refresh recomputes every
            // derived value and resets both click listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            // Any local field id other than 0 or 1 reports no change.
            return localFieldId == 1 && this.onBooleanChanged((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
        }
        return this.onStateChanged((kotlinx.coroutines.flow.StateFlow<EditCurrentInterestState>) object, fieldId);
    }

    @Override
    public void setDisplayOrder(final int mDisplayOrder) {
        this.mDisplayOrder = mDisplayOrder;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        // 18 is the id that setVariable routes to this setter.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEditCurrentInterestViewModel(final EditCurrentInterestViewModel mEditCurrentInterestViewModel) {
        this.mEditCurrentInterestViewModel = mEditCurrentInterestViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(final int sourceId, final View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Both branches read the fields at click time, so a later setter call affects the
                // next tap without waiting for a rebind.
                final int mDisplayOrder = this.mDisplayOrder;
                final MviViewModel mEditCurrentInterestViewModel = this.mEditCurrentInterestViewModel;
                if (mEditCurrentInterestViewModel != null) {
                    // Display order is 1-based and the action takes an index, so order 2 becomes
                    // index 1. With no view model the tap is dropped.
                    mEditCurrentInterestViewModel.dispatchAction(EditCurrentInterestAction.DisplayDeleteReplaceDialog.build(mDisplayOrder - 1));
                }
            }
        } else {
            final int mDisplayOrder2 = this.mDisplayOrder;
            final MviViewModel mEditCurrentInterestViewModel2 = this.mEditCurrentInterestViewModel;
            if (mEditCurrentInterestViewModel2 != null) {
                // Uses the same index as the delete branch and also passes the tapped view.
                mEditCurrentInterestViewModel2.dispatchAction(EditCurrentInterestAction.InterestClicked.build(mDisplayOrder2 - 1, view));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (18 == variableId) {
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
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final EditCurrentInterestViewModel mEditCurrentInterestViewModel = this.mEditCurrentInterestViewModel;
        final int mDisplayOrder = this.mDisplayOrder;
        boolean emptyClickable = false;
        boolean closeClickable;
        int size;
        if ((mDirtyFlags & 0x1FL) != 0x0L) {
            // 0x15 covers the state flow, the view model and a full refresh. A change to display
            // order or isEmpty leaves the close flag alone.
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                kotlinx.coroutines.flow.StateFlow<EditCurrentInterestState> state = null;
                if (mEditCurrentInterestViewModel != null) {
                    state = mEditCurrentInterestViewModel.getState();
                }
                // Keeps slot 0 observing whichever state flow the current view model exposes, so
                // later emissions reach onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
                EditCurrentInterestState editCurrentInterestState = null;
                if (state != null) {
                    editCurrentInterestState = state.getValue();
                }
                // With no view model the state is null, which is not Loading, so close stays
                // clickable.
                closeClickable = !(editCurrentInterestState instanceof EditCurrentInterestState.Loading);
            } else {
                closeClickable = false;
            }
            if ((mDirtyFlags & 0x1EL) != 0x0L) {
                List<CurrentInterest> currentInterests = null;
                if (mEditCurrentInterestViewModel != null) {
                    currentInterests = mEditCurrentInterestViewModel.getCurrentInterests();
                }
                // A missing view model or list counts as zero interests.
                if (currentInterests != null) {
                    size = currentInterests.size();
                } else {
                    size = 0;
                }
            } else {
                size = 0;
            }
        } else {
            closeClickable = false;
            size = 0;
        }
        final long occupancyDirty = mDirtyFlags & 0x1EL;
        boolean filled;
        if (occupancyDirty != 0L) {
            // Example: two interests with display order 3 gives filled false, so this slot is
            // empty. Order 2 with two interests gives filled true.
            filled = size >= mDisplayOrder;
            if (occupancyDirty != 0L) {
                if (filled) {
                    // 0x40 marks a filled slot and 0x20 an empty one. Only 0x20 leads to reading
                    // the isEmpty flow below.
                    mDirtyFlags |= 0x40L;
                } else {
                    mDirtyFlags |= 0x20L;
                }
            }
        } else {
            filled = false;
        }
        final long emptySlotDirty = mDirtyFlags & 0x20L;
        boolean notDisabled;
        // The isEmpty flow is registered and read only for an empty slot.
        if (emptySlotDirty != 0L) {
            kotlinx.coroutines.flow.MutableStateFlow<Boolean> flow = null;
            if (mEditCurrentInterestViewModel != null) {
                flow = mEditCurrentInterestViewModel.isEmpty();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow);
            // A null flow or null value unboxes to false, which leaves the slot enabled.
            final boolean disabled = ViewDataBinding.safeUnbox(flow != null ? flow.getValue() : null);
            if (emptySlotDirty != 0L) {
                // Records which isEmpty branch was taken: 0x100 when true, 0x80 when false.
                mDirtyFlags |= disabled ? 0x100L : 0x80L;
            }
            notDisabled = !disabled;
        } else {
            notDisabled = false;
        }
        final long emptyClickDirty = mDirtyFlags & 0x1EL;
        // The empty slot is only clickable when it lies past the current interests.
        if (emptyClickDirty != 0L && !filled) {
            // An empty slot is clickable exactly when isEmpty is false. A filled slot keeps the
            // false default.
            emptyClickable = notDisabled;
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            // setOnClick attaches the callback and sets the view's clickable state from the flag,
            // so a Loading state disables close.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.close, this.mCallback171, closeClickable);
        }
        if (emptyClickDirty != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.emptyCurrentInterestContainer, this.mCallback170, emptyClickable);
        }
    }

    static {
        // There are no included layouts. The ids map views to slots 3 to 11 of the mapped array.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.currentInterest1, 3);
        EditCurrentInterestBinding.sViewsWithIds.put(R.id.imgShimmer, 4);
        EditCurrentInterestBinding.sViewsWithIds.put(R.id.currentInterest2, 5);
        EditCurrentInterestBinding.sViewsWithIds.put(R.id.centerVertical, 6);
        EditCurrentInterestBinding.sViewsWithIds.put(R.id.closeButton, 7);
        EditCurrentInterestBinding.sViewsWithIds.put(R.id.editText, 8);
        EditCurrentInterestBinding.sViewsWithIds.put(R.id.leftVertical, 9);
        EditCurrentInterestBinding.sViewsWithIds.put(R.id.tickButton, 10);
        EditCurrentInterestBinding.sViewsWithIds.put(R.id.current_interest_progress_bar, 11);
    }
}
