/*
 * Binding for the live stream container. The constructor finds the FrameLayout by id, tags the
 * root and schedules a first rebind, and bind reuses a binding already tagged on a view.
 * setViewModel and setState store their values for the getters and request a rebind.
 * executeBindings only clears the dirty flags, so neither value reaches a view through this class.
 */
package com.aa.swipe.databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.tmg.ui.container.viewmodel.LiveStreamContainerState;
import com.aa.swipe.tmg.ui.container.viewmodel.LiveStreamContainerViewModel;

/**
 * Binding of live_stream_container: the live tab's container; the state picks what is shown and showLiveFragmentState holds the live feed fragment.
 */
public class LiveStreamContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout showLiveFragmentState;

    @Nullable
    private LiveStreamContainerViewModel mViewModel;

    @Nullable
    private LiveStreamContainerState mState;

    /**
     * -1 marks the binding pending until invalidateAll sets the value to 0x1; only invalidateAll
     * and executeBindings ever change it.
     */
    private long mDirtyFlags = -1L;

    public LiveStreamContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.showLiveFragmentState = (FrameLayout) root.findViewById(R.id.showLiveFragmentState);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LiveStreamContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.live_stream_container, root, attachToRoot));
    }

    @NonNull
    public static LiveStreamContainerBinding bind(@NonNull View view) {
        LiveStreamContainerBinding binding = DataBindingUtil.getBinding(view);
        // A view already tagged by setRootTag returns its existing binding, so calling bind twice
        // neither repeats the lookup nor resets the stored view model and state.
        return binding != null ? binding : new LiveStreamContainerBinding(null, view);
    }

    public void setViewModel(@Nullable LiveStreamContainerViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public LiveStreamContainerViewModel getViewModel() {
        return mViewModel;
    }

    public void setState(@Nullable LiveStreamContainerState state) {
        this.mState = state;
        requestRebind();
    }

    @Nullable
    public LiveStreamContainerState getState() {
        return mState;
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
        // Every id returns false, so the view model and the state can be set only through their
        // own setters.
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
