/*
 * Binds the two buttons of live_stream_onboarding_state to click callbacks and routes each click,
 * by its source id, to the view model's dispatchAction. invalidateAll sets the one dirty bit and
 * requests a rebind, and executeBindings then installs the listeners. onViewClick reads the view
 * model when the click happens, so a click before one is set does nothing.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceAction;
import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceViewModel;

/**
 * Binding of live_stream_onboarding_state: the proceed button goes to the next page or ends the pages (ContinueTapped) and
 * the skip button ends them (SkipTapped), each dispatched to the page's view model.
 */
public class LiveStreamOnboardingStateBindingImpl extends LiveStreamOnboardingStateBinding implements ClickCallback.ClickListener {
    /**
     * Starts as -1, with every bit set, so the first executeBindings installs the listeners; 0x1
     * is the only bit the code tests.
     */
    private long mDirtyFlags = -1L;

    public LiveStreamOnboardingStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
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
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives
        // meanwhile sets the bit again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Ids 1 and 2 are the sourceId values onViewClick switches on; any other id falls
            // through and dispatches nothing.
            proceedBtn.setOnClickListener(new ClickCallback(this, 1));
            skipBtn.setOnClickListener(new ClickCallback(this, 2));
        }
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        LiveStreamTermsOfServiceViewModel viewModel = getViewModel();
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.dispatchAction(LiveStreamTermsOfServiceAction.ContinueTapped.INSTANCE);
                break;
            case 2:
                viewModel.dispatchAction(LiveStreamTermsOfServiceAction.SkipTapped.INSTANCE);
                break;
        }
    }
}
