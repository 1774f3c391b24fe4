/*
 * Builds the height range slider binding by finding its RangeSlider and two value TextViews by id
 * and passing them to HeightRangeSliderBinding's constructor. The view model is stored in the
 * inherited field. executeBindings only clears the dirty flag, so no view is changed here.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.aa.swipe.R;

/**
 * Binding of fragment_height_range_slider_attribute: the height range slider of a profile setting; its views are HeightRangeSliderBinding's
 */
public class FragmentHeightRangeSliderAttributeBinding extends HeightRangeSliderBinding {
    private long mDirtyFlags = -1L;

    public FragmentHeightRangeSliderAttributeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The order of these views must match the parent constructor's parameters: slider, high
        // value text, then low value text.
        super(bindingComponent, root, 0
                , (com.google.android.material.slider.RangeSlider) root.findViewById(R.id.heightSliderValue)
                , (android.widget.TextView) root.findViewById(R.id.rangeSliderHighValueValue)
                , (android.widget.TextView) root.findViewById(R.id.rangeSliderLowValueValue));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel value) {
        this.mViewModel = value;
        // Requests a rebind without setting a dirty bit; either way the pass changes no view.
        requestRebind();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
