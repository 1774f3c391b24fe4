/*
 * Binds the selfie get-verified page by finding each of its twelve views under the root and
 * passing them to the base class in a fixed order. The view model setter stores the reference and
 * schedules a rebind, but executeBindings only clears the dirty flag, so no view changes after
 * construction. The root is tagged so the binding can be found again from the view.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aa.swipe.R;
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel;

/**
 * Binding of view_selfie_get_verified: the first page of the selfie interstitial pager (InstructionsPagerAdapter).
 * Holds the view model; binds no expressions (SelfieVerificationInterstitialBinding, unbuilt, binds
 * the selfie title and description from state fields the state does not have).
 */
public class ViewSelfieGetVerifiedBinding extends SelfieInterstitialBinding5 {

    private long mDirtyFlags = -1L;

    public ViewSelfieGetVerifiedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null for an id the layout lacks, and casting null succeeds, so that
        // argument is null. A view of another class throws ClassCastException instead.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.description),
                (ImageView) root.findViewById(R.id.get_verified_badge_icon),
                (ImageView) root.findViewById(R.id.get_verified_check),
                (TextView) root.findViewById(R.id.get_verified_check_description),
                (TextView) root.findViewById(R.id.get_verified_check_title),
                (TextView) root.findViewById(R.id.get_verified_lock_description),
                (ImageView) root.findViewById(R.id.get_verified_lock_icon),
                (TextView) root.findViewById(R.id.get_verified_lock_title),
                (TextView) root.findViewById(R.id.get_verified_selfie_description),
                (ImageView) root.findViewById(R.id.get_verified_selfie_icon),
                (TextView) root.findViewById(R.id.get_verified_selfie_title),
                (LinearLayout) root.findViewById(R.id.title));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SelfieVerificationInterstitialViewModel viewModel) {
        this.mViewModel = viewModel;
        // Scheduling a rebind changes no view here, since executeBindings reads no variable.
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
        // Every id is refused, so setViewModel is the only way to store the view model.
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
