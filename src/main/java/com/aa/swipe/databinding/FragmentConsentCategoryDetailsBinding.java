/*
 * Shows a consent category's allow-new-trackers switch from the view model's state LiveData and
 * sends the user's toggles back through updateAllowNewTrackers. Bit 0x1 marks a new value of the
 * observed LiveData, 0x2 a new view model and 0x4 a full invalidate. Any of them recomputes the
 * switch, but only 0x4 attaches the listener. Each pass re-registers slot 0 on the current view
 * model's LiveData, so swapping view models moves the observation to the new state.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.aa.swipe.R;
import com.aa.swipe.consent.category.model.ConsentCategoryState;
import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel;

/**
 * Binding of fragment_consent_category_details: a consent category's details; its views are ConsentCategoryBinding3's.
 * The new-trackers switch shows the category state's allowNewTrackers and hands a change to the view model.
 */
public class FragmentConsentCategoryDetailsBinding extends ConsentCategoryBinding3 implements com.aa.swipe.generated.callback.CheckedChangeCallback.CheckedChangeListener {
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public FragmentConsentCategoryDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observable slot 0 for the state LiveData; the two views are found by id
        // and handed to the parent class, which holds them.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.SwitchCompat) root.findViewById(R.id.categoryNewSwitch)
                , (android.widget.LinearLayout) root.findViewById(R.id.permissionPartnerContainer));
        setRootTag(root);
        // Created before invalidateAll below, since the pass that call schedules attaches this
        // callback to the switch.
        mCallback1 = new com.aa.swipe.generated.callback.CheckedChangeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ConsentCategoryViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id that setVariable accepts for the view model.
        notifyPropertyChanged(102);
        super.requestRebind();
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
            // Sets only 0x4, which the mask 0x7 in executeBindings also covers, so one full pass
            // both draws the switch and attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (102 == variableId) {
            setViewModel((ConsentCategoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings; an emission sets bit 0x1, and
        // returning true schedules a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onChecked(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Uses the view model current at the time of the toggle; with none, the toggle changes
        // only the switch itself.
        ConsentCategoryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.updateAllowNewTrackers(callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsentCategoryViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<ConsentCategoryState> state = viewModel != null ? viewModel.getConsentCategoryState() : null;
            // Replaces whatever slot 0 observed before, so only the current view model's state
            // triggers rebinds, and a null LiveData clears the slot. LiveData emissions arrive
            // only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, state);
            ConsentCategoryState stateValue = state != null ? state.getValue() : null;
            // The switch shows, with the category's value, only in a state that shows the toggle (not while loading)
            boolean showToggle = stateValue != null && stateValue.getShowAllowNewTrackersToggle();
            this.categoryNewSwitch.setVisibility(showToggle ? View.VISIBLE : View.GONE);
            // While the switch is hidden its checked state is left as it was; the adapter changes
            // the state only when it differs from what the view shows.
            if (showToggle) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.categoryNewSwitch, stateValue.getAllowNewTrackers());
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs on the constructor's pass and after any invalidateAll; the null second argument
            // means no two-way attribute listener is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.categoryNewSwitch, mCallback1, null);
        }
    }
}
