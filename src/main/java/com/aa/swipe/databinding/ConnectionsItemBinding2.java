/*
 * Shows the thumbnail of the priority-likes banner user, taken from a ConnectionsViewModel's
 * state, in a connection list item. setViewModel() and changes to the observed state flow OR bits
 * into mDirtyFlags under the lock, and then a rebind is requested. executeBindings() takes and
 * clears those bits and registers slot 0 on the current state flow. It then follows view model,
 * state, banner user and thumbnail URI, and hands the URI to loadImage on the thumb view.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.model.ConnectionsState;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.interactions.model.Connection;

@SuppressWarnings("unchecked")
public class ConnectionsItemBinding2 extends ConnectionItemBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are the views found through these keys (view_priority_likes_ad's ids). Slot 0 and slot 1 (thumb) are the
        // tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aa.swipe.R.id.circleBorderNormal, 2);
        sViewsWithIds.put(com.aa.swipe.R.id.thumbBarrier, 3);
        sViewsWithIds.put(com.aa.swipe.R.id.title, 4);
        sViewsWithIds.put(com.aa.swipe.R.id.subtitle, 5);
    }
    // bit 0x1: state changed, 0x2: view model set, 0x4: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Constructor
    public ConnectionsItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one entry per slot named in sViewsWithIds or tagged
        // in the layout, and the private constructor indexes it by those numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The super call is positional: subtitle (slot 5) and title (slot 4) are both TextView, so
     * swapping them would still compile but bind the wrong views.
     */
    private ConnectionsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the state read in executeBindings().
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Fails at construction when no binding component is supplied, since executeBindings()
        // reaches loadImage through mBindingComponent.
        ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.UserBindingAdapters.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumb.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the 0x7 checks in executeBindings(), so a full rebind reloads the
            // thumbnail too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onStateChanged((kotlinx.coroutines.flow.StateFlow<ConnectionsState>) variable, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<ConnectionsState> StateFlowSub0StateFlow, int fieldId) {
        // Only fieldId 0 sets the state bit; returning true lets the base class request the
        // rebind, and other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 102 is the same id setViewModel() passes to notifyPropertyChanged(); any other id
        // returns false so the caller knows the variable was not taken.
        if (102 == variableId) {
            setViewModel((com.aa.swipe.connections.viewmodel.ConnectionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(com.aa.swipe.connections.viewmodel.ConnectionsViewModel ViewModel) {
        // Stored before the bit is set, so the next executeBindings() reads this model; a null
        // model leads to a null URI.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set while binding runs survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        MviViewModel viewModel = mViewModel;
        String byPrimaryPhotoThumbnailUri = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.state
                kotlinx.coroutines.flow.StateFlow stateFlow = viewModel != null ? viewModel.getState() : null;
                // Runs on every pass so slot 0 follows the current model's flow; with a null flow
                // the old registration is dropped and stops triggering rebinds.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);

                // read state.getValue()
                ConnectionsState state = stateFlow != null ? (ConnectionsState) stateFlow.getValue() : null;
                // Any null link leaves the URI null: no model, no state or no banner user all give
                // loadImage a null URI.
                Connection priorityLikesBannerUser = state != null ? state.getPriorityLikesBannerUser() : null;
            if (priorityLikesBannerUser != null) {
                byPrimaryPhotoThumbnailUri = priorityLikesBannerUser.getPrimaryPhotoThumbnailUri();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mBindingComponent.getUserBindingAdapters().loadImage(this.thumb, null, byPrimaryPhotoThumbnailUri, null, null);
        }
    }
}
