/*
 * Binds one profile filter row: a title, a selections text with its color, an arrow and a remove
 * button, all taken from the current value of a view model's state LiveData. Setters store a
 * variable, OR a bit into mDirtyFlags and request a rebind. executeBindings() snapshots the bits,
 * re-registers the LiveData as local field 0 and pushes its fields to the views when mask 0x15
 * matches. Two click callbacks send row clicks and remove-button clicks to a second view model,
 * together with the stored filter read at click time.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting;
import com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel;
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingDetailViewModel;

import app.choice.ChoiceOption;

public class ProfileFilterSettingBinding extends ProfileFilterBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The separator has an id but no binding expressions, so it fills slot 5 of the six-slot
        // array and is never bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemSeparator, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final androidx.emoji2.widget.EmojiTextView boundView3;
    @NonNull
    private final android.widget.TextView boundView4;
    /**
     * Source id 1 is the row click and source id 2 the remove button; both land in onViewClick().
     */
    @Nullable
    private final android.view.View.OnClickListener rootClickCallback;
    @Nullable
    private final android.view.View.OnClickListener removeClickCallback;
    /**
     * Every bit is set until the constructor's call to invalidateAll() narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProfileFilterSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileFilterSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 1 and 2 go to the parent's view fields; the 1 is the count of observable local
        // fields, used by the state LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.grayArrow.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views by their tags, which are cleared once the views are held.
        this.boundView0.setTag(null);
        this.boundView3 = (androidx.emoji2.widget.EmojiTextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.removeSelectionButton.setTag(null);
        setRootTag(root);
        this.rootClickCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        this.removeClickCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings(), so this bit alone forces a full
                // rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        if (62 == variableId) {
            setProfileFilter((ProfileSetting) variable);
        }
        else if (79 == variableId) {
            setShowProfileFiltersViewModel((ProfileFiltersViewModel) variable);
        }
        else if (102 == variableId) {
            setViewModel((ProfileSettingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state LiveData that executeBindings() registers.
                return onValueData((LiveData<ChoiceOption>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1, which is in mask 0x15 and so rebinds every displayed field;
     * other ids are ignored.
     */
    private boolean onValueData(LiveData<ChoiceOption> data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectionArrowVisibility = 0;
        LiveData<ChoiceOption> data = null;
        int selectionRemoveSelectionButtonVisibility = 0;
        java.lang.String valueTitle = null;
        java.lang.String selectionSelections = null;
        int selectionSelectionsTextColor = 0;
        ChoiceOption value = null;
        ProfileSettingDetailViewModel viewModel = mViewModel;

        // Mask 0x15 covers state changes (0x1), a new detail view model (0x4) and full rebinds
        // (0x10). Bit 0x2 is left out because the filters view model is read only at click time.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.profileSettingState
                data = viewModel.getProfileSettingState();
            }
            // With no view model this registers null and drops the previous observation. LiveData
            // updates reach onFieldChange() only while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, data);

            if (data != null) {
                // read viewModel.profileSettingState.value
                value = data.getValue();
            }

            // With no value, every output keeps its default: visibility 0 (View.VISIBLE) for the
            // arrow and the button, null texts, and color 0, which makes the text fully
            // transparent.
            if((value) != (null)) {
                    // read viewModel.profileSettingState.value.selectionArrowVisibility
                    selectionArrowVisibility = value.getSelectionArrowVisibility();
                    // read viewModel.profileSettingState.value.title
                    valueTitle = value.getTitle();
                    // read viewModel.profileSettingState.value.selections
                    selectionSelections = value.getSelections();
                    // read viewModel.profileSettingState.value.selectionsTextColor
                    selectionSelectionsTextColor = value.getSelectionsTextColor();
                    // read viewModel.profileSettingState.value.removeSelectionButtonVisibility
                    selectionRemoveSelectionButtonVisibility = value.getRemoveSelectionButtonVisibility();
            }
        }
        // Same mask as above, so the defaults also overwrite old values once the state becomes
        // null.
        if ((dirtyFlags & 0x15L) != 0) {
            this.grayArrow.setVisibility(selectionArrowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView3, valueTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, selectionSelections);
            this.boundView4.setTextColor(selectionSelectionsTextColor);
            this.removeSelectionButton.setVisibility(selectionRemoveSelectionButtonVisibility);
        }
        // Both listeners are fixed objects, so only a full rebind attaches them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.boundView0.setOnClickListener(this.rootClickCallback);
            this.removeSelectionButton.setOnClickListener(this.removeClickCallback);
        }
    }

    /**
     * Both cases read the current fields, so the latest setter values apply without a rebind. A
     * null filters view model makes the click do nothing, while a null filter is passed on
     * unchanged.
     */
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ProfileFiltersViewModel showProfileFiltersViewModel = mShowProfileFiltersViewModel;
                ProfileSetting profileFilter = mProfileFilter;
                if ((showProfileFiltersViewModel) != (null)) {
                    showProfileFiltersViewModel.onSettingSelected(profileFilter);
                }
                break;
            }
            case 2: {
                ProfileFiltersViewModel showProfileFiltersViewModel = mShowProfileFiltersViewModel;
                ProfileSetting profileFilter = mProfileFilter;
                if ((showProfileFiltersViewModel) != (null)) {
                    showProfileFiltersViewModel.clearSelections(profileFilter);
                }
                break;
            }
        }
    }

    @Override
    public void setProfileFilter(@Nullable ProfileSetting ProfileFilter) {
        // The filter is only stored and flagged here; no mask in executeBindings() tests 0x8, so
        // the row display does not change.
        this.mProfileFilter = ProfileFilter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setShowProfileFiltersViewModel(@Nullable ProfileFiltersViewModel ShowProfileFiltersViewModel) {
        this.mShowProfileFiltersViewModel = ShowProfileFiltersViewModel;
        synchronized(this) {
            // Bit 0x2 is in no display mask; it only keeps hasPendingBindings() true until the
            // next pass clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProfileSettingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0x15, so a new model re-registers its state LiveData and rebinds
            // the row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
}
