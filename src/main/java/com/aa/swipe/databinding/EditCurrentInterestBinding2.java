/*
 * Connects a layout to an EditCurrentInterestViewModel and an integer display order. It enables
 * two click targets and turns their clicks into view-model actions. Setters and StateFlow change
 * callbacks only set bits in mDirtyFlags under the instance lock and then ask for a rebind.
 * executeBindings later takes and clears those bits in one locked step and redoes only the work
 * whose bits are set. The close view is clickable unless the edit state is a Loading state. The
 * empty container is clickable only for a slot past the end of the interests list whose isEmpty()
 * flow holds false.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestAction;
import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestState;
import com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implementing ClickCallback.ClickListener lets the two ClickCallback instances made in the
 * constructor report back through onViewClick with their numbers 1 and 2.
 */
public class EditCurrentInterestBinding2 extends CurrentInterestEditBinding implements ClickCallback.ClickListener {

    /**
     * A null value means this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view id with the slot in the bindings array where mapBindings stores
        // that view. Slots 3 to 11 are found by id, and the lower slots come from tagged views.
        sViewsWithIds = new SparseIntArray();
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

    /**
     * executeBindings attaches callback191 (number 2) to the close view and callback190 (number 1)
     * to the empty container.
     */
    @Nullable
    private final View.OnClickListener callback191;
    @Nullable
    private final View.OnClickListener callback190;

    /**
     * Bit meanings: 0x1 is a state flow change, 0x2 an isEmpty() flow change, 0x4 a new view
     * model, 0x8 a new display order and 0x10 a full rebind. executeBindings adds 0x20/0x40 and
     * 0x80/0x100 only to its local copy. The starting all-ones value is replaced by 0x10 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EditCurrentInterestBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, the highest index the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EditCurrentInterestBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The third argument, 2, is the number of observable local fields, ids 0 and 1 in
        // onFieldChange. The remaining arguments hand the located views to the superclass in its
        // parameter order.
        super(bindingComponent, root, 2, (Guideline) bindings[9], (View) bindings[6], (ImageView) bindings[7], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[8], (TextView) bindings[10], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (MaterialCardView) bindings[4], (ProgressBar) bindings[11]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.close.setTag(null);
        this.editCurrentInterestRootContainer.setTag(null);
        this.emptyCurrentInterestContainer.setTag(null);

        // setRootTag stores this binding on the root view so it can be looked up from that view.
        this.setRootTag(root);
        // The numbers 2 and 1 are what onViewClick receives, telling the close click apart from
        // the empty-container click.
        this.callback191 = new ClickCallback(this, 2);
        this.callback190 = new ClickCallback(this, 1);
        // Marking a full rebind lets the first pass set up listeners and flow registrations even
        // before any variable is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing may drop pending bits. This is harmless because 0x10
            // lies in both masks executeBindings checks, so it triggers everything they would.
            mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the id executeBindings passed to updateStateFlowRegistration: 0 for the
        // view model's state flow, 1 for its isEmpty() flow. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onEditStateChanged((StateFlow<EditCurrentInterestState>) object, fieldId);
            case 1:
                return onHasMoreChanged((MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onEditStateChanged(final StateFlow<EditCurrentInterestState> sender, final int fieldId) {
        // Only fieldId 0, a new flow value, sets bit 0x1, which lies only in the 0x15 mask and so
        // re-evaluates just the close view. Returning true tells the base class to schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHasMoreChanged(final MutableStateFlow<Boolean> sender, final int fieldId) {
        // Bit 0x2 lies only in the 0x1e mask, so a new isEmpty() value re-evaluates just the empty
        // container.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDisplayOrder(int displayOrder) {
        // The field is written before the bit is set, so the pass this triggers reads the new
        // value. Bit 0x8 lies only in the 0x1e mask, the empty-container branch.
        this.mDisplayOrder = displayOrder;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEditCurrentInterestViewModel(@Nullable final EditCurrentInterestViewModel EditCurrentInterestViewModel) {
        // Bit 0x4 lies in both masks. A new view model therefore re-reads its state flow, its
        // interest list and, when needed, its isEmpty() flow, and moves both flow registrations to
        // the new instance.
        this.mEditCurrentInterestViewModel = EditCurrentInterestViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int viewNumber, View callbackArg0) {
        switch (viewNumber) {
            case 1: {
                // localize variables for thread safety
                // displayOrder
                final int displayOrder = this.mDisplayOrder;
                // editCurrentInterestViewModel
                final EditCurrentInterestViewModel editCurrentInterestViewModel = this.mEditCurrentInterestViewModel;
                // editCurrentInterestViewModel != null
                boolean editCurrentInterestViewModelJavaLangObjectNull;

                editCurrentInterestViewModelJavaLangObjectNull = (editCurrentInterestViewModel) != (null);
                if (editCurrentInterestViewModelJavaLangObjectNull) {

                    editCurrentInterestViewModel.dispatchAction(EditCurrentInterestAction.InterestClicked.build(displayOrder -1 , callbackArg0));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // displayOrder
                final int displayOrder = this.mDisplayOrder;
                // editCurrentInterestViewModel
                final EditCurrentInterestViewModel editCurrentInterestViewModel = this.mEditCurrentInterestViewModel;
                // editCurrentInterestViewModel != null
                boolean editCurrentInterestViewModelJavaLangObjectNull;

                editCurrentInterestViewModelJavaLangObjectNull = (editCurrentInterestViewModel) != (null);
                if (editCurrentInterestViewModelJavaLangObjectNull) {

                    editCurrentInterestViewModel.dispatchAction(EditCurrentInterestAction.DisplayDeleteReplaceDialog.build(displayOrder -1));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (18 == variableId) {
            // setDisplayOrder takes a primitive int, so a null variable here throws a
            // NullPointerException when unboxed.
            setDisplayOrder((Integer) variable);
        }
        else if (19 == variableId) {
            setEditCurrentInterestViewModel((EditCurrentInterestViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        EditCurrentInterestState editCurrentInterestViewModelEditStateValue = null;
        boolean editCurrentInterestViewModelHasMoreValue = false;
        boolean displayOrderCurrentInterestViewModelInterestsSize = false;
        MutableStateFlow<Boolean> editCurrentInterestViewModelHasMore = null;
        StateFlow<EditCurrentInterestState> editCurrentInterestViewModelEditState = null;
        boolean tmpBoolean0 = false;
        boolean editCurrentInterestViewModelHasMoreNot = false;
        boolean displayOrderCurrentInterestViewModelInterestsSizeBoolean1 = false;
        int editCurrentInterestViewModelInterestsSize = 0;
        boolean editCurrentInterestViewModelEditStateCloseDisabled = false;

        synchronized (this) {
            // Taking and zeroing the bits together means changes that arrive during the rest of
            // this pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EditCurrentInterestViewModel editCurrentInterestViewModel = this.mEditCurrentInterestViewModel;
        int displayOrder = this.mDisplayOrder;
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 combines the state flow bit, the view model bit and the full-rebind bit: every
            // input to the close view's clickability.
            if ((dirtyFlags & 0x15L) != 0) {

                if (editCurrentInterestViewModel != null) {
                    // read editCurrentInterestViewModel.editState
                    editCurrentInterestViewModelEditState = editCurrentInterestViewModel.getState();
                }

                // Registering even a null flow drops the subscription to any earlier view model's
                // flow. Later value changes return through onFieldChange with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, editCurrentInterestViewModelEditState);

                if (editCurrentInterestViewModelEditState != null) {
                    // read editCurrentInterestViewModel.editState.getValue()
                    editCurrentInterestViewModelEditStateValue = editCurrentInterestViewModelEditState.getValue();
                }

                // Only a Loading state counts as disabled. A null view model, flow or value leaves
                // the flag false, so the close view stays clickable.
                if (editCurrentInterestViewModelEditStateValue != null) {
                    // read editCurrentInterestViewModel.editState.getValue().getCloseDisabled()
                    editCurrentInterestViewModelEditStateCloseDisabled = editCurrentInterestViewModelEditStateValue instanceof EditCurrentInterestState.Loading;
                }

                tmpBoolean0 = !editCurrentInterestViewModelEditStateCloseDisabled;
            }
            // 0x1e is every external bit except the state flow bit. With no view model or no list,
            // the size stays 0.
            if ((dirtyFlags & 0x1eL) != 0) {
                List<CurrentInterest> editCurrentInterestViewModelInterests = null;

                if (editCurrentInterestViewModel != null) {
                    // read editCurrentInterestViewModel.interests
                    editCurrentInterestViewModelInterests = editCurrentInterestViewModel.getCurrentInterests();
                }

                if (editCurrentInterestViewModelInterests != null) {
                    // read editCurrentInterestViewModel.interests.size()
                    editCurrentInterestViewModelInterestsSize = editCurrentInterestViewModelInterests.size();
                }
            }
        }

        if ((dirtyFlags & 0x1eL) != 0) {

            // This is true when the list size reaches displayOrder. With 3 interests, display
            // order 3 gives 3 >= 3, true. Display order 4 gives false, marking a slot past the
            // end.
            displayOrderCurrentInterestViewModelInterestsSize = editCurrentInterestViewModelInterestsSize >= displayOrder;

            // only a slot past the existing interests needs the hasMore value
            if (displayOrderCurrentInterestViewModelInterestsSize) {
                    // Bits 0x20 and 0x40 exist only in the local copy. Of the two, only 0x20 leads
                    // to reading the isEmpty() flow.
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

            if (editCurrentInterestViewModel != null) {
                // read editCurrentInterestViewModel.hasMore
                editCurrentInterestViewModelHasMore = editCurrentInterestViewModel.isEmpty();
            }
            // When the size check is true this block is skipped, and the id 1 registration from an
            // earlier pass is left as it was.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, editCurrentInterestViewModelHasMore);

            // read editCurrentInterestViewModel.hasMore.getValue()
            editCurrentInterestViewModelHasMoreValue = ViewDataBinding.safeUnbox(editCurrentInterestViewModelHasMore != null ? editCurrentInterestViewModelHasMore.getValue() : null);

            if (editCurrentInterestViewModelHasMoreValue) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

            editCurrentInterestViewModelHasMoreNot = !editCurrentInterestViewModelHasMoreValue;
        }

        // The empty container is clickable only when the slot is past the list and the isEmpty()
        // value is false. For example, 3 interests, display order 4 and a false value give true.
        // Display order 2 gives false without reading the flow.
        if ((dirtyFlags & 0x1eL) != 0 && !displayOrderCurrentInterestViewModelInterestsSize) {
            displayOrderCurrentInterestViewModelInterestsSizeBoolean1 = editCurrentInterestViewModelHasMoreNot;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // setOnClick both attaches the listener and sets clickability, so the listener stays
            // attached while clicks are disabled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.close, this.callback191, tmpBoolean0);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.emptyCurrentInterestContainer, this.callback190, displayOrderCurrentInterestViewModelInterestsSizeBoolean1);
        }
    }
}
