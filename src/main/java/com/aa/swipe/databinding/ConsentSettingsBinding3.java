/*
 * Binds a consent settings screen: a progress bar and a content area switch visibility from a
 * LiveData of settings state, and two buttons are shown, enabled and wired to allow-all and
 * refuse-all actions. Setters and the LiveData callback record what changed as bits in mDirtyFlags
 * and request a rebind; executeBindings takes and clears those bits and refreshes only the views
 * that depend on them. Bit 1 is the state LiveData, 2 the consent view model, 4 the settings view
 * model and 8 a full invalidation. Clicks come back through onViewClick with the id given to each
 * ClickCallback.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel;
import com.aa.swipe.consent.settings.model.ConsentSettingsState;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;

public class ConsentSettingsBinding3 extends ConsentSettingsBinding2 implements ClickCallback.ClickListener {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps three view ids to slots 6 to 8 of the bindings array; slots 0 to 5 hold the views
        // the constructor assigns to its own fields.
        sViewsWithIds.put(2131362373, 6);
        sViewsWithIds.put(2131363412, 7);
        sViewsWithIds.put(2131362982, 8);
    }

    private long mDirtyFlags;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    @NonNull
    private final ProgressBar mboundView1;

    @NonNull
    private final LinearLayout mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final Button mboundView4;

    @NonNull
    private final Button mboundView5;

    private final View.OnClickListener mCallback331;

    private final View.OnClickListener mCallback332;

    public ConsentSettingsBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views into the array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConsentSettingsBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes slots 6, 8 and 7 to the parent in that order, and declares one observed local
        // field, the state LiveData.
        super(bindingComponent, root, 1, (FrameLayout) bindings[6], (LinearLayout) bindings[8],
                (FrameLayout) bindings[7]);
        // All bits set; invalidateAll below replaces this with 8 before any binding pass runs.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The second argument is the source id onViewClick switches on: 1 calls allowAll and 2
        // calls refuseAll.
        this.mCallback332 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        this.mCallback331 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Called when the observed state LiveData reports a change; only field id 0 sets bit 1 and
     * returns true, which tells the caller a rebind is needed.
     */
    private boolean onStateChanged(LiveData<ConsentSettingsState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which lies inside every mask executeBindings tests (0xa, 0xd and
            // 8), so the next pass updates every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is still set, that is, until executeBindings has
            // taken and cleared them.
            return false
                    || (this.mDirtyFlags
                    != 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state LiveData registered in executeBindings.
                return onStateChanged((LiveData<ConsentSettingsState>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (13 == variableId) {
            setConsentViewModel((ConsentViewModel) variable);
        }
        else if (102 == variableId) {
            setViewModel((ConsentSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConsentViewModel(ConsentViewModel ConsentViewModel) {
        this.mConsentViewModel = ConsentViewModel;
        synchronized (this) {
            // Bit 2 limits its effect to the blocks masked with 0xa: the visibility and enabled
            // state of both buttons.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ConsentSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 triggers the 0xd block, which reads the state LiveData from the new view model
            // and moves the observer to it.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int consentViewModelIsCMPEnabledMboundView4androidVisibilityInt = 0;
        com.aa.swipe.consent.main.viewmodel.ConsentViewModel consentViewModel = this.mConsentViewModel;
        boolean consentViewModelIsCMPEnabled = false;
        ConsentSettingsViewModel viewModel = this.mViewModel;
        int consentViewModelIsCMPEnabledMboundView5androidVisibilityInt = 0;
        int stateContentVisibilityInt = 0;
        boolean flag = false;
        int stateLoadingVisibilityInt = 0;
        LiveData<ConsentSettingsState> state = null;
        // 0xa is bits 2 and 8. With a null consent view model flag stays false, and both buttons
        // end up GONE and disabled.
        if ((dirtyFlags & 0xaL) != 0) {
            if (consentViewModel != null) {
                flag = consentViewModel.isCMPEnabled();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (flag) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            consentViewModelIsCMPEnabledMboundView4androidVisibilityInt = (flag) ? View.VISIBLE : View.GONE;
            consentViewModelIsCMPEnabledMboundView5androidVisibilityInt = (flag) ? View.VISIBLE : View.GONE;
            consentViewModelIsCMPEnabled = flag;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                state = viewModel.getConsentSettingsState();
            }
            // Moves the observer for field 0 to this LiveData, dropping any previous one; with a
            // null view model state is null and no state change reaches this binding.
            updateLiveDataRegistration(0, state);

            com.aa.swipe.consent.settings.model.ConsentSettingsState consentSettingsState = null;
            if (state != null) {
                consentSettingsState = (com.aa.swipe.consent.settings.model.ConsentSettingsState) state.getValue();
            }

            // If the LiveData or its value is null, both ints keep their initial 0, which equals
            // View.VISIBLE, so the progress bar and the content show together.
            if (consentSettingsState != null) {
                // The progress bar shows while loading and the content otherwise.
                boolean loading = consentSettingsState instanceof ConsentSettingsState.Loading;
                stateLoadingVisibilityInt = loading ? View.VISIBLE : View.GONE;
                stateContentVisibilityInt = loading ? View.GONE : View.VISIBLE;
            }

        }
        // Example: after setViewModel alone dirtyFlags is 4; 4 & 0xd is nonzero so these
        // visibilities apply, while 4 & 0xa is zero so the buttons are left as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(stateLoadingVisibilityInt);
            this.mboundView2.setVisibility(stateContentVisibilityInt);
        }
        if ((dirtyFlags & 8L) != 0) {
            // Formats one string resource with another as its argument; this runs only on a full
            // invalidation because it depends on no variable.
            TextViewBindingAdapter.setText(this.mboundView3, String.format(
                    this.mboundView3.getResources().getString(2131952294),
                    this.mboundView3.getResources().getString(2131951862)));
            // Listeners are attached only on a full invalidation; the callbacks read mViewModel at
            // click time, so a new view model needs no re-attach.
            this.mboundView4.setOnClickListener(mCallback331);
            this.mboundView5.setOnClickListener(mCallback332);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView4.setVisibility(consentViewModelIsCMPEnabledMboundView4androidVisibilityInt);
            this.mboundView4.setEnabled(consentViewModelIsCMPEnabled);
            this.mboundView5.setVisibility(
                    consentViewModelIsCMPEnabledMboundView5androidVisibilityInt);
            this.mboundView5.setEnabled(consentViewModelIsCMPEnabled);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Read at click time; a click while no settings view model is set does nothing.
        ConsentSettingsViewModel viewModel1 = mViewModel;
        switch (sourceId) {
            case 2 : {
                if (viewModel1 != null) {
                    viewModel1.refuseAll();
                    return;
                }
                return;
            }
            case 1 : {
                if (viewModel1 != null) {
                    viewModel1.allowAll();
                    return;
                }
                return;
            }
        }
    }
}
