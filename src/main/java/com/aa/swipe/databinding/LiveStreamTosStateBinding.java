/*
 * Exposes the close button and proceed button of the terms state and holds the terms view model
 * for them. Views are found by id once in the constructor. For a fresh view, bind returns
 * LiveStreamTosStateBindingImpl, where the click listeners live, and the fragment layout's Impl
 * passes the view model in through setViewModel.
 */
package com.aa.swipe.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceViewModel;

/**
 * Binding of live_stream_tos_state: the terms of service state of the live streaming terms page.
 */
public class LiveStreamTosStateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    /**
     * Looked up with R.id.proceedBtn within this included layout's root only, so it is a different
     * view from the onboarding state's button with the same id.
     */
    @NonNull
    public final Button proceedBtn;

    @Nullable
    private LiveStreamTermsOfServiceViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public LiveStreamTosStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout lacks the id, so the NonNull fields rely on
        // live_stream_tos_state declaring both ids.
        this.closeButton = (ImageView) root.findViewById(R.id.closeButton);
        this.proceedBtn = (Button) root.findViewById(R.id.proceedBtn);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LiveStreamTosStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.live_stream_tos_state, root, attachToRoot));
    }

    @NonNull
    public static LiveStreamTosStateBinding bind(@NonNull View view) {
        LiveStreamTosStateBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new LiveStreamTosStateBindingImpl(null, view);
    }

    /**
     * Stores the reference and requests a rebind; the Impl's listeners read it through
     * getViewModel on each tap.
     */
    public void setViewModel(@Nullable LiveStreamTermsOfServiceViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public LiveStreamTermsOfServiceViewModel getViewModel() {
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
        // False for every id, so setViewModel is the only way to set the view model.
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
