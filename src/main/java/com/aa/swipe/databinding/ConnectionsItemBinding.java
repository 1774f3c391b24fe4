/*
 * Binds a connections list item to ConnectionsViewModel state. executeBindings reads the view
 * model's StateFlow<ConnectionsState> and registers to observe it. It then maps the state's fields
 * onto badge text and visibility, a display label, the visibility of three images and a thumbnail
 * loaded through the user thumbnail adapter. Three dirty bits drive rebinding: 0x1 when the
 * observed flow emits, 0x2 when setViewModel runs and 0x4 on a full invalidate, and any of them
 * (mask 0x7) refreshes every bound view at once. Setters and observers only set bits under the
 * object's lock and request a rebind, while the view work happens later in executeBindings.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.connections.model.ConnectionsState;
import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.profile.model.Gender;
import com.aa.swipe.user.bindingadapters.UserBindingAdapters;

public class ConnectionsItemBinding extends SwlyConnectionsButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // badge_container has no binding expression of its own, so it is located by id into slot 7
        // of the eight-slot bindings array, and mapBindings fills the remaining slots from the
        // layout's bound views.
        sViewsWithIds.put(R.id.badge_container, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ConnectionsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into an array of 8 views; the private
        // constructor then casts each slot to its expected type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConnectionsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the state flow. Slots 4, 7 and 3 become
        // the superclass's badge counter, the FrameLayout and the circular preview image, in that
        // order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            );
        // Checked up front because executeBindings calls
        // mBindingComponent.getUserThumbnailBindingAdapter(), which needs a component present.
        ensureBindingComponentIsNotNull(UserBindingAdapters.class);
        this.badgeCounter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.swlPreviewImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x4 alone falls inside mask 0x7, so the next pass
            // rebinds every view whatever bits were pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit is set, including the all-ones initial value before the
            // constructor's invalidateAll replaces it with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0 :
                // Variable id 0 is the observer slot that executeBindings registers the state flow
                // into, so each emission of that flow arrives here.
                return onConnectionsStateChanged((kotlinx.coroutines.flow.StateFlow<ConnectionsState>) variable, fieldId);
        }
        return false;
    }
    private boolean onConnectionsStateChanged(kotlinx.coroutines.flow.StateFlow<ConnectionsState> ConnectionsStateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the state as stale, and returning true tells the base class that a
                        // rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ConnectionsViewModel ViewModel) {
        // The field is written outside the lock, and executeBindings copies it into a local once,
        // so a single pass works from one model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with id 102, the same id that setVariable accepts for the view model.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MviViewModel viewModel = mViewModel;
        String swlyBadgeText = null;
        int badgeCounterSwlyBadgeEnabledViewVISIBLEViewGONE = 0;
        boolean swlyPreviewImageTransformation = false;
        String swlyDisplayText = null;
        String swlyPreviewImageUrl = null;
        Gender swlyUserGender = null;
        int swlyEmptyStateEnabledViewVISIBLEViewGONE = 0;
        int swlyEmptyStateEnabledViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // read mViewModel.state
                kotlinx.coroutines.flow.StateFlow connectionsStateFlow = null;
                if (viewModel != null) {
                    connectionsStateFlow = viewModel.getState();
                }
                // Re-registers observer slot 0 on every pass. A null flow, as with a null view
                // model, drops any earlier subscription, so a replaced model stops driving this
                // item.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, connectionsStateFlow);
                ConnectionsState connectionsState = null;
                if (connectionsStateFlow != null) {
                    connectionsState = (ConnectionsState) connectionsStateFlow.getValue();
                }
                boolean swlyEmptyStateEnabled = false;
                boolean swlyBadgeEnabled = false;
                // Without a state every value keeps its default: null texts and URL, both flags
                // false, and so the badge is hidden and the empty-state group is shown hidden.
                if (connectionsState != null) {
                    swlyEmptyStateEnabled = connectionsState.getSwlyEmptyStateEnabled();
                    swlyUserGender = connectionsState.getSwlyUserGender();
                    swlyPreviewImageTransformation = connectionsState.getSwlyPreviewImageTransformation();
                    swlyDisplayText = connectionsState.getSwlyDisplayText();
                    swlyBadgeText = connectionsState.getSwlyBadgeText();
                    swlyBadgeEnabled = connectionsState.getSwlyBadgeEnabled();
                    swlyPreviewImageUrl = connectionsState.getSwlyPreviewImageUrl();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(swlyEmptyStateEnabled) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(swlyBadgeEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read connectionsState.swlyEmptyStateEnabled ? View.VISIBLE : View.GONE
                swlyEmptyStateEnabledViewVISIBLEViewGONE = (swlyEmptyStateEnabled) ? (int) (android.view.View.VISIBLE) : (int) (android.view.View.GONE);
                // read connectionsState.swlyEmptyStateEnabled ? View.GONE : View.VISIBLE
                swlyEmptyStateEnabledViewGONEViewVISIBLE = (swlyEmptyStateEnabled) ? (int) (android.view.View.GONE) : (int) (android.view.View.VISIBLE);
                // read connectionsState.swlyBadgeEnabled ? View.VISIBLE : View.GONE
                badgeCounterSwlyBadgeEnabledViewVISIBLEViewGONE = (swlyBadgeEnabled) ? (int) (android.view.View.VISIBLE) : (int) (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text and visibility are applied in the same pass, so the badge always shows the text
            // of the state that decided its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeCounter, swlyBadgeText);
            this.badgeCounter.setVisibility(badgeCounterSwlyBadgeEnabledViewVISIBLEViewGONE);
            // Example: with the empty state enabled, mboundView1 is VISIBLE and mboundView2,
            // mboundView5 and the preview image are GONE. With it disabled all four flip, so the
            // two groups are never shown together.
            this.mboundView1.setVisibility(swlyEmptyStateEnabledViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(swlyEmptyStateEnabledViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(swlyEmptyStateEnabledViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, swlyDisplayText);
            this.swlPreviewImage.setVisibility(swlyEmptyStateEnabledViewGONEViewVISIBLE);
            // The network-model Gender is converted by its value into the onboarding Gender the
            // adapter takes, and a missing gender passes null to findByValue.
            this.mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail(this.swlPreviewImage, swlyPreviewImageUrl, com.aa.swipe.onboarding.gender.model.Gender.findByValue(swlyUserGender == null ? null : swlyUserGender.getValue()), swlyPreviewImageTransformation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 102 is handled, and its value must be a ConnectionsViewModel or null for the
        // cast. Every other id returns false.
        if (102 == variableId) {
            setViewModel((ConnectionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
