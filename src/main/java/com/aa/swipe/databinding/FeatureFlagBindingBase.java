/*
 * Holds the checkbox and title views of a feature-flag row plus the flag they show, with
 * setFeature left abstract and getFeature returning whatever value has been stored.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag;

public abstract class FeatureFlagBindingBase extends ViewDataBinding {

    @NonNull public final CheckBox viewholderFeatureFlagCheckbox;

    @NonNull public final TextView viewholderFeatureFlagTitle;

    /**
     * Read by getFeature. Nothing in this class assigns it, so it stays null until set elsewhere.
     */
    protected AppFeatureFlag mFeature;

    public FeatureFlagBindingBase(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CheckBox viewholderFeatureFlagCheckbox,
            TextView viewholderFeatureFlagTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewholderFeatureFlagCheckbox = viewholderFeatureFlagCheckbox;
        this.viewholderFeatureFlagTitle = viewholderFeatureFlagTitle;
    }

    public abstract void setFeature(AppFeatureFlag feature);

    public AppFeatureFlag getFeature() {
        return mFeature;
    }

}
