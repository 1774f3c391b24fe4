/*
 * Binds one partner consent row, made of a partner name and a switch, to a consent partner view
 * model. executeBindings asks the view model for its LiveData of the consent item, registers it in
 * observable slot 0 and reads its current value. Later changes come back through onFieldChange and
 * onDataChanged as bit 0x1, which leads to another pass. A tap on the switch calls
 * onConsentSwitchToggled with the switch itself. The item's clickable flag decides whether the
 * switch accepts taps.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

public class PartnerConsentBinding2 extends PartnerConsentBinding  implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The switch container is found by id alone, in slot 3, and is passed to the base class
        // without being updated here.
        sViewsWithIds.put(R.id.consent_switch_container, 3);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Source id 1; it is attached to partnerSwitch in executeBindings together with the item's
     * clickable flag.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback164;

    // item id for this ViewModel
    private static final int mViewModelId = 102;


    public PartnerConsentBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array for slots 0 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartnerConsentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the observable slot that executeBindings uses for the consent LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.partnerSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback164 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Invalidate in case of data change
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x7 mask, so a full invalidate redraws the name, the switch
            // state and the click setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 102 has the same value as mViewModelId. Any other id returns false, and a value of the
        // wrong type fails at the cast.
        if (102 == variableId) {
            setViewModel((com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<consent.ConsentListItem>) variable, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.LiveData<consent.ConsentListItem> data, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value changed as a whole. Bit 0x1 is inside the 0x7
            // mask, so the next pass reads the new item.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, because a new view model brings a new LiveData that
            // must be registered and read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mViewModelId);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits that are set during this
            // pass for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // update UI
        // localize variables for thread safety
        // data
        consent.ConsentListItem data = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.partnerName
        java.lang.String dataPartnerName = null;
        // data.hasConsented
        boolean dataHasConsented = false;
        // data.isClickable
        boolean dataIsClickable = false;
        // data
        androidx.lifecycle.LiveData<consent.ConsentListItem> dataViewModelGetConsentPartnerState = null;
        // viewModel
        com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel javaLangObjectNullViewModel = (mViewModel);

        // Any of the three bits redraws everything. Example: with no view model, or a LiveData
        // with no value yet, the name is null, the switch is unchecked and the switch is not
        // clickable.
        if ((dirtyFlags & 0x7L) != 0) {



                if (javaLangObjectNullViewModel != null) {
                    dataViewModelGetConsentPartnerState = javaLangObjectNullViewModel.getConsentPartnerState();
                }
                // Moves the slot-0 observer to the current view model's LiveData, or clears it
                // when that LiveData is null.
                updateLiveDataRegistration(0, dataViewModelGetConsentPartnerState);


                if (dataViewModelGetConsentPartnerState != null) {
                    // read data
                    data = dataViewModelGetConsentPartnerState.getValue();
                }


                // read data != null
                dataJavaLangObjectNull = (data) != (null);


                if (dataJavaLangObjectNull) {
                    // read data.partnerName
                    dataPartnerName = data.getName();
                    // read data.hasConsented
                    dataHasConsented = data.getHasConsented();
                    // read data.isClickable
                    dataIsClickable = data.getClickable();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataPartnerName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.partnerSwitch, dataHasConsented);
            // The listener is attached with dataIsClickable as the clickable flag, so an item that
            // is not clickable ignores taps.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.partnerSwitch, mCallback164, dataIsClickable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel viewModel = mViewModel;



                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The view model receives the switch view itself instead of a value computed
                    // here; nothing runs when no view model is set.
                    viewModel.onConsentSwitchToggled(this.partnerSwitch);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
