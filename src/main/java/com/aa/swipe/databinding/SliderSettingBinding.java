/*
 * Binds a layout of a root ConstraintLayout and a height Slider, holding a ProfileSettingViewModel
 * without binding anything from it. setVariable accepts no id, so the view model can be set only
 * by calling setViewModel directly. executeBindings only clears the dirty flags, so the views stay
 * as they were inflated.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel;

public class SliderSettingBinding extends FragmentSliderSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout boundView0;
    private long mDirtyFlags = -1L;

    static {
        // The slider has no binding tag and is found by its id into slot 1; the root takes slot 0.
        sViewsWithIds.put(com.aa.swipe.R.id.height_slider, 1);
    }

    public SliderSettingBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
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
            // Bit 2 alone marks a full rebind, though the pass does nothing beyond clearing it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so every setVariable call is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileSettingViewModel profileSettingViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind follows.
        this.mViewModel = profileSettingViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private SliderSettingBinding(DataBindingComponent bindingComponent, View view, @Nullable Object[] objArr) {
        super(bindingComponent, view, 0, (Slider) objArr[1]);
        this.boundView0 = (ConstraintLayout) objArr[0];
        this.boundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
