/*
 * Declares the views and variables of a consent category row for a concrete binding to fill. The
 * constructor takes the four views from its caller, and a subclass implements the five setters.
 * The getters return the protected fields, which this class never assigns, so they report whatever
 * the subclass stored.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.consent.category.model.ConsentCategory;
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;

import java.util.List;

/**
 * view_consent_category: one consent category row (label, switch, logo, personalize link) and the
 * variables it binds.
 */
public abstract class ConsentCategoryBase extends ViewDataBinding {
    @NonNull
    public final TextView allowCategory;
    @NonNull
    public final SwitchCompat categorySwitch;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView personalizeText;
    /**
     * Null until a subclass assigns them; the getters return them as they stand.
     */
    protected ConsentCategory mCategory;
    protected List<ConsentCategory> mCategoryList;
    protected ConsentViewModel mConsentViewModel;
    protected Context mContext;
    protected ConsentSettingsViewModel mViewModel;

    public ConsentCategoryBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView allowCategory, SwitchCompat categorySwitch, ImageView logo, TextView personalizeText) {
        // Passes the binding component, root and local field count to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.allowCategory = allowCategory;
        this.categorySwitch = categorySwitch;
        this.logo = logo;
        this.personalizeText = personalizeText;
    }

    /**
     * Each setter is left to the subclass, which decides whether a value marks a bit and requests
     * a rebind.
     */
    public abstract void setCategory(@Nullable ConsentCategory category);

    public abstract void setCategoryList(@Nullable List<ConsentCategory> categoryList);

    public abstract void setConsentViewModel(@Nullable ConsentViewModel consentViewModel);

    public abstract void setContext(@Nullable Context context);

    public abstract void setViewModel(@Nullable ConsentSettingsViewModel viewModel);

    @Nullable
    public ConsentCategory getCategory() {
        return mCategory;
    }

    @Nullable
    public List<ConsentCategory> getCategoryList() {
        // Returns the stored list reference itself, so changes through it reach the same list the
        // binding holds.
        return mCategoryList;
    }

    @Nullable
    public ConsentViewModel getConsentViewModel() {
        return mConsentViewModel;
    }

    @Nullable
    public Context getContext() {
        return mContext;
    }

    @Nullable
    public ConsentSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
