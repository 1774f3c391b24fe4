/*
 * Binds one consent category row: the category's title, summary, button color and a switch, with
 * parts of the row shown or hidden from the category and the consent view model. Each setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes those bits and updates only the views whose inputs changed. The switch and the personalize
 * row forward user actions, with the current category, to the settings view model. Their listeners
 * are attached only in the pass that follows invalidateAll, which the constructor calls.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;

import java.util.List;

import com.aa.swipe.consent.category.model.ConsentCategory;

public class ConsentCategoryBinding extends ConsentCategoryBase implements com.aa.swipe.generated.callback.CheckedChangeCallback.CheckedChangeListener, com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The logo view is found by its id and put in slot 8; slots 0 to 7 hold the views mapped
        // without an id entry.
        sViewsWithIds.put(R.id.logo, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ConsentCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, are collected from the view tree, and the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConsentCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Each setTag(null) clears a view's tag once that view is held in a field.
        this.allowCategory.setTag(null);
        this.categorySwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.personalizeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.aa.swipe.generated.callback.CheckedChangeCallback(this, 1);
        // Ids 1 and 2 tell the two callbacks apart; onChecked and onViewClick do not read the id
        // because each one serves a single listener.
        mCallback7 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Sets the invalidateAll bit, so the first executeBindings fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, leaving only 0x20, and every mask tested in
                // executeBindings includes that bit except the derived 0x2000 and 0x200.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        // An id not listed here returns false; a value that is not of the expected class throws
        // ClassCastException from the cast.
        if (8 == variableId) {
            setCategory((ConsentCategory) variable);
        }
        else if (9 == variableId) {
            setCategoryList((List<ConsentCategory>) variable);
        }
        else if (13 == variableId) {
            setConsentViewModel((ConsentViewModel) variable);
        }
        else if (14 == variableId) {
            setContext((Context) variable);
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
    public void setCategory(@Nullable ConsentCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setCategoryList(@Nullable List<ConsentCategory> CategoryList) {
        this.mCategoryList = CategoryList;
        synchronized(this) {
            // categoryList feeds only mask 0x2d, so a new list re-sets the two summary texts and
            // nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onChecked(int switchId, android.widget.CompoundButton switchCompat, boolean isChecked) {
        // localize variables for thread safety
        // category
        ConsentCategory category = mCategory;
        // viewModel
        ConsentSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no settings view model set, the toggle is not forwarded; a null category is passed
        // on as is.
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleCategory(category, isChecked);
        }
    }
    @Override
    public final void onViewClick(int switchId, android.view.View switchCompat) {
        // localize variables for thread safety
        // category
        ConsentCategory category = mCategory;
        // viewModel
        ConsentSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click is dropped when no settings view model is set.
        if (viewModelJavaLangObjectNull) {
            viewModel.personalizeCategory(category);
        }
    }
    @Override
    public void setViewModel(@Nullable ConsentSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in no mask that executeBindings tests, so a new view model redraws
            // nothing; the callbacks read mViewModel only when the user acts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setConsentViewModel(@Nullable ConsentViewModel ConsentViewModel) {
        this.mConsentViewModel = ConsentViewModel;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x23, so a new consent view model reruns the CMP checks, the
            // switch's clickability and the visibility of the summary and personalize views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x4 is part of mask 0x25, which covers the button color, and mask 0x2d, which
            // covers the summary text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field reports here and the result is always
        // false.
        switch (localFieldId) {
            case 0 : {
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock means a setter that runs during binding
            // sets fresh bits for the next pass, and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsentCategory category = mCategory;
        ConsentViewModel consentViewModel = mConsentViewModel;
        Context context = mContext;
        List<ConsentCategory> categoryList = mCategoryList;

        int summaryVisibility = 0;
        boolean categoryEnabled = false;
        int disabledSummaryVisibility = 0;
        java.lang.String allowCategoryText = null;
        java.lang.String personalizeTextText = null;
        boolean categoryChecked = false;
        boolean cmpEnabled = false;
        java.lang.String categorySummary = null;
        int categoryColor = 0;
        boolean enabledAndCmpEnabled = false;
        boolean categoryToggleable = false;
        boolean cmpEnabledAndToggleable = false;
        int personalizeVisibility = 0;

        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (category != null) {
                    // categoryEnabled is true only when every partner is allowed; a null category
                    // leaves it false.
                    categoryEnabled = category.hasAllPartnersAllowed();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    dirtyFlags |= categoryEnabled ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    dirtyFlags |= categoryEnabled ? 0x20000L : 0x10000L;
                }
                // The disabled summary in mboundView7 is GONE when all partners are allowed and
                // VISIBLE otherwise; the value is applied only under mask 0x21.
                disabledSummaryVisibility = ((dirtyFlags & 0x21L) != 0 && categoryEnabled)
                    ? View.GONE
                    : View.VISIBLE;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                java.lang.String categoryTitle = null;
                if (category != null) {
                    categoryTitle = category.getName();
                    categoryChecked = category.hasAllPartnersAllowed();
                }
                // Both texts format a string resource with the category name; with a null
                // category, the title passed is null.
                allowCategoryText = java.lang.String.format(this.allowCategory.getResources().getString(2131951853), categoryTitle);
                personalizeTextText = java.lang.String.format(this.personalizeText.getResources().getString(2131953350), categoryTitle);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            if (consentViewModel != null) {
                // A null consent view model counts as CMP disabled.
                cmpEnabled = consentViewModel.isCMPEnabled();
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (cmpEnabled) {
                        // Bit 0x2000 records that the CMP is enabled, so the first getEditable
                        // lookup below runs only in that case.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            if (category != null) {
                // The color is looked up only under mask 0x25, the same mask under which it is
                // applied, so the fallback 0 is never set as a color from this branch.
                categoryColor = ((dirtyFlags & 0x25L) != 0)
                            ? category.getButtonColor(context)
                            : 0;
                categorySummary = category.getSummary(context);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            enabledAndCmpEnabled = categoryEnabled ? cmpEnabled : false;
            if ((dirtyFlags & 0x23L) != 0) {
                // Bit 0x200 records that all partners are allowed and the CMP is enabled, and it
                // gates the second getEditable lookup.
                dirtyFlags |= enabledAndCmpEnabled ? 0x200L : 0x100L;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0 && (category != null)) {
            categoryToggleable = category.getEditable();
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Both the personalize views and the switch's clickability need the CMP enabled and
            // the category editable: with both true they are VISIBLE and clickable, and with
            // either false they are GONE and not clickable.
            cmpEnabledAndToggleable = cmpEnabled ? categoryToggleable : false;
            if ((dirtyFlags & 0x23L) != 0) {
                dirtyFlags |= cmpEnabledAndToggleable ? 0x80L : 0x40L;
            }
            personalizeVisibility = cmpEnabledAndToggleable
                ? View.VISIBLE
                : View.GONE;
        }
        if ((dirtyFlags & 0x200L) != 0 && (category != null)) {
            categoryToggleable = category.getEditable();
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // the summary is shown only for enabled, toggleable categories while the CMP is enabled
            if (!enabledAndCmpEnabled) {
                categoryToggleable = false;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                dirtyFlags |= categoryToggleable ? 0x800L : 0x400L;
            }
            // Otherwise summaryVisibility stays 0, which is View.VISIBLE. For example, with the
            // CMP on and the category editable but not every partner allowed, the summary is GONE
            // while the personalize views stay VISIBLE.
            if (!categoryToggleable) {
                summaryVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allowCategory, allowCategoryText);
            // The switch is checked exactly when all partners are allowed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.categorySwitch, categoryChecked);
            this.mboundView7.setVisibility(disabledSummaryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalizeText, personalizeTextText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.categorySwitch.setClickable(cmpEnabledAndToggleable);
            this.mboundView2.setVisibility(summaryVisibility);
            this.mboundView4.setVisibility(personalizeVisibility);
            this.mboundView5.setVisibility(personalizeVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are set only on a full invalidation, so later rebinds keep the same
            // callback objects.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.categorySwitch, mCallback6, null);
            this.mboundView5.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categorySummary);
                // Both summary views get the same text; their visibility decides which one the
                // user sees.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, categorySummary);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // With a null category, the color passed is 0.
            this.mboundView2.setTextColor(categoryColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): consentViewModel
        flag 2 (0x4L): context
        flag 3 (0x8L): categoryList
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): cmpEnabledAndToggleable false
        flag 7 (0x80L): cmpEnabledAndToggleable true
        flag 8 (0x100L): enabledAndCmpEnabled false
        flag 9 (0x200L): enabledAndCmpEnabled true
        flag 10 (0x400L): categoryToggleable false
        flag 11 (0x800L): categoryToggleable true
        flag 12 (0x1000L): cmpEnabled false
        flag 13 (0x2000L): cmpEnabled true
        flag 14 (0x4000L): categoryEnabled false
        flag 15 (0x8000L): categoryEnabled true
        flag 16 (0x10000L): categoryEnabled false
        flag 17 (0x20000L): categoryEnabled true
    flag mapping end*/
}
