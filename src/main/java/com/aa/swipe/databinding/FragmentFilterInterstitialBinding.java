/*
 * Binds the filter interstitial's two buttons to a FilterInterstitialViewModel. setViewModel marks
 * bit 1 dirty and requests a rebind. executeBindings then wires the update button to confirmUpdate
 * and the dismiss button to dismiss. The buttons are looked up once in the constructor, and
 * inflate always builds a fresh binding rather than reusing one.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.editprofile.filterinterstitial.viewmodel.FilterInterstitialViewModel;

/**
 * Binding of fragment_filter_interstitial: the update button confirms the update and the dismiss
 * button dismisses, both on the view model.
 */
public class FragmentFilterInterstitialBinding extends ViewDataBinding {
    @NonNull
    public final Button filterInterstitialUpdateButton;

    @NonNull
    public final Button filterInterstitialDismissButton;

    @Nullable
    protected FilterInterstitialViewModel mViewModel;

    /**
     * Bit 1 means the view model changed; -1 starts with every bit set before invalidateAll sets
     * it to exactly 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentFilterInterstitialBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.filterInterstitialUpdateButton = (Button) root.findViewById(R.id.filter_interstitial_update_button);
        this.filterInterstitialDismissButton = (Button) root.findViewById(R.id.filter_interstitial_dismiss_button);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentFilterInterstitialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false and adding the view by hand keeps view as the layout's
        // own root, so the binding is built over the right views whatever attachToRoot is.
        View view = inflater.inflate(R.layout.fragment_filter_interstitial, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentFilterInterstitialBinding(null, view);
    }

    public void setViewModel(@Nullable FilterInterstitialViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public FilterInterstitialViewModel getViewModel() {
        return mViewModel;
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
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a setViewModel arriving during the pass sets
            // the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambdas capture this local, so the listeners keep calling the view model that was
        // current at this pass until the next one.
        final FilterInterstitialViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null view model removes both listeners instead of leaving the old ones attached.
            filterInterstitialUpdateButton.setOnClickListener(viewModel == null ? null : v -> viewModel.confirmUpdate());
            filterInterstitialDismissButton.setOnClickListener(viewModel == null ? null : v -> viewModel.dismiss());
        }
    }
}
