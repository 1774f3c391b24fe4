/*
 * Binds one feature-flag row: a checkbox shows whether an AppFeatureFlag is enabled and a text
 * view shows its user-friendly name. setFeature or setVariable stores the flag and sets a dirty
 * bit, requestRebind schedules executeBindings, and executeBindings reads and clears the bits
 * under the object lock before pushing values to the views. No observable fields are tracked, so a
 * later change inside the same flag object needs another setFeature or invalidateAll to show.
 */
package com.aa.swipe.databinding;

import android.view.View;

public class FeatureFlagItemBinding extends com.aa.swipe.databinding.FeatureFlagBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FeatureFlagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root RelativeLayout, slot 1 the
        // title and slot 2 the checkbox, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureFlagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewholderFeatureFlagCheckbox.setTag(null);
        this.viewholderFeatureFlagTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the initial state even before
        // setFeature runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this one variable id is accepted; any other id returns false, which tells the
        // caller that the variable does not belong to this layout.
        if (27 == variableId) {
            setFeature((com.aa.swipe.core.configuration.featureflag.AppFeatureFlag) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFeature(com.aa.swipe.core.configuration.featureflag.AppFeatureFlag feature) {
        this.mFeature = feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.core.configuration.featureflag.AppFeatureFlag featureFlag = mFeature;
        boolean featureFlagFeatureEnabled = false;
        java.lang.String featureFlagTitle = null;

        // Mask 0x3 covers both the feature bit and the invalidate-all bit, so either one refreshes
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null flag the defaults stay, so the checkbox is unchecked and the title
                // text is set to null.
                if (featureFlag != null) {
                    // read featureFlag.title
                    featureFlagTitle = featureFlag.getUserFriendlyName();
                    // read featureFlag.featureEnabled
                    featureFlagFeatureEnabled = featureFlag.getEnabled();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.viewholderFeatureFlagCheckbox, featureFlagFeatureEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewholderFeatureFlagTitle, featureFlagTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
