/*
 * Binds the swipe deck's ad card layout to an AdBinding: the constructor finds the ad choices view
 * and the ad container by id under the root and passes them up, then tags the root and marks the
 * binding dirty. The one variable, the ad view model, arrives through setViewModel or setVariable
 * with id 102. No expression reads it, so executeBindings only clears the dirty flag.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.R;
import com.aa.swipe.ads.AdViewModel;
import com.aa.swipe.ui.AdContainer;
import com.google.android.gms.ads.nativead.AdChoicesView;

/**
 * Binding of new_swipe_ad: an ad card in the swipe deck. The ad container and the ad choices view;
 * the ad view model is held for the card's callers and binds no expressions.
 */
public class NewSwipeAdBinding extends AdBinding {
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flag to its single bit.
     */
    private long mDirtyFlags = -1L;

    public NewSwipeAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (AdChoicesView) root.findViewById(R.id.ad_choices_view), (AdContainer) root.findViewById(R.id.adContainer));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AdViewModel viewModel) {
        // Only stores the field: no flag is set and no rebind is requested, since nothing in the
        // layout reads it.
        this.mViewModel = viewModel;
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
        // Any other id is refused with false and nothing is stored; a value of the wrong type for
        // id 102 fails the cast.
        if (102 == variableId) {
            setViewModel((AdViewModel) variable);
        } else {
            return false;
        }
        return true;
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
