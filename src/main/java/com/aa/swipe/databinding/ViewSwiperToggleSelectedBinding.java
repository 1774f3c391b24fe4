/*
 * Binds the selected-mode toggle layout, passing the frame found by id under the root to the base
 * class as its single view field. Nothing is bound to that frame; the dirty flag set by the
 * constructor is cleared by the first executeBindings, and no view is changed.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import com.aa.swipe.R;

/**
 * Binding of view_swiper_toggle_selected: the selected-mode frame of the swiper toggle. No bound expressions.
 */
public class ViewSwiperToggleSelectedBinding extends SelectedToggleBinding {

    private long mDirtyFlags = -1L;

    public ViewSwiperToggleSelectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById gives null when the layout lacks the id, and null casts without error; a
        // view of another class throws ClassCastException.
        super(bindingComponent, root, 0,
                (FrameLayout) root.findViewById(R.id.selected_toggle));
        setRootTag(root);
        invalidateAll();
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
