/*
 * Binds one consent partner row: the partner's name, a consent switch, and a clickable text that
 * asks the view model to personalize the partner. setPartner sets bit 1 and setViewModel bit 2,
 * each storing its value and requesting a rebind, while invalidateAll sets bit 4. Views are
 * rewritten from the partner on bit 1 or 4, and the text's click listener is attached on bit 4.
 * The view model is read only when a tap arrives in onViewClick.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapters.ViewBindingAdapters;
import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import consent.ConsentPartner;

public class ViewConsentPartnerBinding extends PartnerItemBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Source id 1, set on mboundView2; calls personalizePartner.
     */
    private final View.OnClickListener mCallback243;
    /**
     * Source id 2, passed to setCheckedAndListener together with the switch; calls
     * setPartnerConsent.
     */
    private final View.OnClickListener mCallback244;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ViewConsentPartnerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root layout, index 2 the clickable text, and indices 1 and 3
        // the views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 58 and 102 match the ones setPartner and setViewModel pass to notifyPropertyChanged.
        // Any other id returns false.
        if (58 == variableId) {
            setPartner((ConsentPartner) variable);
        }
        else if (102 == variableId) {
            setViewModel((ConsentCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change can arrive.
        return false;
    }

    @Override
    public void setPartner(ConsentPartner partner) {
        this.mPartner = partner;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ConsentCategoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        ConsentPartner consentPartner;
        ConsentCategoryViewModel consentCategoryViewModel;
        switch (sourceId) {
            case 1:
                // Partner and view model are read at tap time. The partner is passed on even when
                // it is null, while a null view model drops the tap.
                consentPartner = this.mPartner;
                consentCategoryViewModel = this.mViewModel;
                if (consentCategoryViewModel != null) {
                    consentCategoryViewModel.personalizePartner(consentPartner);
                    return;
                }
                return;
            case 2:
                consentPartner = this.mPartner;
                consentCategoryViewModel = this.mViewModel;
                if (consentCategoryViewModel != null) {
                    // The switch's checked state is read at tap time.
                    consentCategoryViewModel.setPartnerConsent(consentPartner, partnerSwitch.isChecked());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConsentPartner consentPartner = this.mPartner;
        boolean PartnerEditable = false;
        String PartnerName = null;
        boolean PartnerUserConsent = false;
        // Mask 5 is bits 1 and 4, meaning a new partner or a full rebind. A change to the view
        // model only (j is 2) leaves every view as it is.
        if ((j & 5) != 0) {
            // With a null partner the defaults apply: the name is cleared, the switch is unchecked
            // and editable is false.
            if (consentPartner != null) {
                PartnerUserConsent = consentPartner.getUserConsent();
                PartnerName = consentPartner.getName();
                PartnerEditable = consentPartner.getEditable();
            }
            if ((j & 5) != 0) {
                TextViewBindingAdapter.setText(this.allowPartner, PartnerName);
                // setChecked writes the consent state first. The switch, the source 2 callback and
                // the editable flag then go to setCheckedAndListener.
                CompoundButtonBindingAdapter.setChecked(this.partnerSwitch, PartnerUserConsent);
                ViewBindingAdapters.setCheckedAndListener(this.partnerSwitch, this.mCallback244, PartnerEditable);
            }
        }
        // The text's click listener is set only on full invalidation, because the callback object
        // never changes.
        if ((j & 4) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback243);
        }
    }

    private ViewConsentPartnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (SwitchCompat) bindings[3]);
        this.allowPartner.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.partnerSwitch.setTag(null);
        setRootTag(root);
        // Callbacks are built after super so they can pass this; invalidateAll then schedules the
        // first pass, which attaches them.
        this.mCallback243 = new ClickCallback(this, 1);
        this.mCallback244 = new ClickCallback(this, 2);
        invalidateAll();
    }
}
