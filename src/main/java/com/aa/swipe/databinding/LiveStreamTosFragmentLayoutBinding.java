/*
 * Ties the terms state and the onboarding state, both included under one FrameLayout root, to a
 * shared terms view model. It also stores the current page and the indicator colours set by
 * callers. The constructor binds each included view through its own bind, so each gets its Impl
 * subclass. bind on this class likewise returns LiveStreamTosFragmentLayoutBindingImpl, which
 * shows one state at a time and hands the view model down.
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
import com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceViewModel;

/**
 * Binding of live_stream_tos_fragment_layout: the live streaming terms page (tosState) and its onboarding pages (onboardingState); the current page picks the indicator colour.
 */
public class LiveStreamTosFragmentLayoutBinding extends ViewDataBinding {
    /**
     * The layout root itself, cast directly, so the root of live_stream_tos_fragment_layout must
     * be a FrameLayout or the constructor throws ClassCastException.
     */
    @NonNull
    public final FrameLayout rootTosView;

    @NonNull
    public final LiveStreamTosStateBinding tosState;

    /**
     * Built from the included view with id onboardingState; bind reuses a binding already attached
     * to that view.
     */
    @NonNull
    public final LiveStreamOnboardingStateBinding onboardingState;

    @Nullable
    private LiveStreamTermsOfServiceViewModel mViewModel;

    /**
     * Null until setCurrentPage runs; kept alongside the indicator colours and read back through
     * getCurrentPage.
     */
    @Nullable
    private Integer mCurrentPage;

    @Nullable
    private Integer[] mIndicatorColors;

    private long mDirtyFlags = -1L;

    public LiveStreamTosFragmentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved; the Impl uses slot 0 to observe the view model's state
        // flow.
        super(bindingComponent, root, 1);
        this.rootTosView = (FrameLayout) root;
        this.tosState = LiveStreamTosStateBinding.bind(root.findViewById(R.id.tosState));
        this.onboardingState = LiveStreamOnboardingStateBinding.bind(root.findViewById(R.id.onboardingState));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LiveStreamTosFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.live_stream_tos_fragment_layout, root, attachToRoot));
    }

    @NonNull
    public static LiveStreamTosFragmentLayoutBinding bind(@NonNull View view) {
        LiveStreamTosFragmentLayoutBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new LiveStreamTosFragmentLayoutBindingImpl(null, view);
    }

    /**
     * Overridden in the Impl, which marks itself dirty before calling this, so the store and
     * rebind request here always follow the flag update.
     */
    public void setViewModel(@Nullable LiveStreamTermsOfServiceViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public LiveStreamTermsOfServiceViewModel getViewModel() {
        return mViewModel;
    }

    public void setCurrentPage(@Nullable Integer currentPage) {
        this.mCurrentPage = currentPage;
        requestRebind();
    }

    @Nullable
    public Integer getCurrentPage() {
        return mCurrentPage;
    }

    public void setIndicatorColors(@Nullable Integer[] indicatorColors) {
        this.mIndicatorColors = indicatorColors;
        requestRebind();
    }

    @Nullable
    public Integer[] getIndicatorColors() {
        return mIndicatorColors;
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
        // Returns false for every id; the typed setters are the only way in.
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
