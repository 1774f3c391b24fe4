/*
 * Abstract binding for a consent-category row: it holds a switch and a text view taken from the
 * inflated layout, plus five bound variables (context, category list, one category and two view
 * models). Concrete subclasses implement the five setters, which store into the protected
 * m-fields. The getters here only read those fields back, so each returns null until its setter
 * has run.
 */
package com.aa.swipe.databinding;

import android.view.View;

public abstract class ConsentCategoryBinding2 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat consentCategoryToggle;
    @androidx.annotation.NonNull
    public final android.widget.TextView allowCategory;
    /**
     * These protected variable fields are written by the subclass setters and read by the getters
     * below; nothing in this class assigns them.
     */
    protected android.content.Context mContext;
    protected java.util.List<com.aa.swipe.consent.category.model.ConsentCategory> mCategoryList;
    protected com.aa.swipe.consent.category.model.ConsentCategory mCategory;
    protected com.aa.swipe.consent.main.viewmodel.ConsentViewModel mConsentViewModel;
    protected com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel mViewModel;

    public ConsentCategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView allowCategory
        , androidx.appcompat.widget.SwitchCompat consentCategoryToggle
        ) {
        // The root view and the observable field count go to the base binding, then the two
        // widgets are kept as final fields for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.allowCategory = allowCategory;
        this.consentCategoryToggle = consentCategoryToggle;
    }
    public abstract void setContext(android.content.Context context);
    public abstract void setCategoryList(java.util.List<com.aa.swipe.consent.category.model.ConsentCategory> categoryList);
    public abstract void setCategory(com.aa.swipe.consent.category.model.ConsentCategory category);
    public abstract void setConsentViewModel(com.aa.swipe.consent.main.viewmodel.ConsentViewModel consentViewModel);
    public abstract void setViewModel(com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel viewModel);

    public android.content.Context getContext() {
        return mContext;
    }

    public java.util.List<com.aa.swipe.consent.category.model.ConsentCategory> getCategoryList() {
        return mCategoryList;
    }

    public com.aa.swipe.consent.category.model.ConsentCategory getCategory() {
        return mCategory;
    }

    public com.aa.swipe.consent.main.viewmodel.ConsentViewModel getConsentViewModel() {
        return mConsentViewModel;
    }

    public com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
