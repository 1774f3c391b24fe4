/*
 * Wires the intro's two buttons to the view model. The first rebind, driven by bit 0x2 from
 * invalidateAll, attaches click callbacks with source ids 1 and 2. onViewClick sends each click to
 * onGetStarted or dismiss on whichever view model is current at the time of the click. Setting the
 * view model only sets bit 0x1, which executeBindings ignores, so the listeners are not rebuilt.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.tmg.ui.introinterstitial.LiveStreamIntroInterstitialViewModel;

/**
 * Binding of live_stream_intro: the get started button (binding_1) calls onGetStarted and the close button dismiss
 * on the view model.
 */
public class LiveStreamIntroBindingImpl extends LiveStreamIntroBinding implements ClickCallback.ClickListener {
    @NonNull
    private final Button mboundView1;

    private long mDirtyFlags = -1L;

    public LiveStreamIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.mboundView1 = (Button) root.findViewWithTag("binding_1");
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
            // Assigns 0x2 outright, dropping any pending 0x1, because the listeners are the only
            // thing executeBindings writes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveStreamIntroInterstitialViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners are created once per invalidation and read mViewModel only when
            // clicked, so a later setViewModel takes effect without new listeners.
            mboundView1.setOnClickListener(new ClickCallback(this, 1));
            closeButton.setOnClickListener(new ClickCallback(this, 2));
        }
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        LiveStreamIntroInterstitialViewModel viewModel = mViewModel;
        // A click before any view model is set, or after it is set to null, does nothing.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.onGetStarted();
                break;
            case 2:
                viewModel.dismiss();
                break;
        }
    }
}
