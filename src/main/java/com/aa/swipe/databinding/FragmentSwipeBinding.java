/*
 * Holds the super like tooltip, found by id at construction, and four variables: a
 * FeatureViewModel, a GalteRexModalViewModel, a BottomBarInteractor and a SwipeViewModel.
 * Instances come from inflate or bind, and bind reuses a binding DataBindingUtil already has for
 * the view. Each setter stores its value and requests a rebind, but none sets a bit in
 * mDirtyFlags, and executeBindings only resets the flag, so a rebind changes no view. The values
 * are read back through the getters.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.core.viewModel.FeatureViewModel;
import com.aa.swipe.galterex.modal.viewmodel.GalteRexModalViewModel;
import com.aa.swipe.galterex.tooltip.view.GalteRexTooltip;
import com.aa.swipe.swipe.BottomBarInteractor;
import com.aa.swipe.swipe.SwipeViewModel;

/**
 * Binding of fragment_swipe: the swipe deck screen (pager, rewind button, super like tooltip) and its view models.
 */
public class FragmentSwipeBinding extends ViewDataBinding {
    /**
     * Cast to GalteRexTooltip, so the view with this id must be of that type or construction
     * throws ClassCastException.
     */
    @NonNull
    public final GalteRexTooltip superLikeTooltipLayout;

    @Nullable
    private FeatureViewModel mFeatureViewModel;

    @Nullable
    private GalteRexModalViewModel mGalteRexModalViewModel;

    @Nullable
    private BottomBarInteractor mInteractor;

    @Nullable
    private SwipeViewModel mSwipeViewModel;

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1; the four setters leave
     * it alone.
     */
    private long mDirtyFlags = -1L;

    public FragmentSwipeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.superLikeTooltipLayout = (GalteRexTooltip) root.findViewById(R.id.superLikeTooltipLayout);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_swipe, root, attachToRoot));
    }

    @NonNull
    public static FragmentSwipeBinding bind(@NonNull View view) {
        FragmentSwipeBinding binding = DataBindingUtil.getBinding(view);
        // A new binding is built only when none is attached to the view. Its constructor tags the
        // root so that later bind calls find it.
        return binding != null ? binding : new FragmentSwipeBinding(null, view);
    }

    /**
     * Stores the model and asks for a rebind even when the value is unchanged or null.
     */
    public void setFeatureViewModel(@Nullable FeatureViewModel featureViewModel) {
        this.mFeatureViewModel = featureViewModel;
        requestRebind();
    }

    @Nullable
    public FeatureViewModel getFeatureViewModel() {
        return mFeatureViewModel;
    }

    public void setGalteRexModalViewModel(@Nullable GalteRexModalViewModel galteRexModalViewModel) {
        this.mGalteRexModalViewModel = galteRexModalViewModel;
        requestRebind();
    }

    @Nullable
    public GalteRexModalViewModel getGalteRexModalViewModel() {
        return mGalteRexModalViewModel;
    }

    public void setInteractor(@Nullable BottomBarInteractor interactor) {
        this.mInteractor = interactor;
        requestRebind();
    }

    @Nullable
    public BottomBarInteractor getInteractor() {
        return mInteractor;
    }

    public void setSwipeViewModel(@Nullable SwipeViewModel swipeViewModel) {
        this.mSwipeViewModel = swipeViewModel;
        requestRebind();
    }

    @Nullable
    public SwipeViewModel getSwipeViewModel() {
        return mSwipeViewModel;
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
        // Returns false for every id, so only the four typed setters can set the variables.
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
