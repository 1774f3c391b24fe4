/*
 * Binds an interstitial layout to a SwlyALCInterstitialViewModel. Setting the view model, or a new
 * value on its state flow, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * copies the title, subtitle, CTA text and loading flag from the current SwlyALCInterstitialState
 * into views. On a full rebind it installs a debounced click listener on ctaNo, which dispatches a
 * dismiss action built with false, and applies inset margins to ctaNo and tvTitle. The constructor
 * ends with invalidateAll so that first pass always runs.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction;
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState;
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel;
import com.aa.swipe.ui.GlowButton;
import com.elvodex.util.ViewExtensionsKt;
import com.airbnb.lottie.LottieAnimationView;
import kotlinx.coroutines.flow.StateFlow;

public class SwlyAlcInterstitialBinding2 extends SwlyAlcInterstitialBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block maps one resource id to index 6, so mapBindings also places that view in
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ProgressBar mboundView5;
    /**
     * Its source id is 1, but onViewClick ignores the id, because this is the only callback.
     */
    private final View.OnClickListener mCallback38;
    // Bit 1: state flow changed, bit 2: view model set, bit 4: full rebind
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131361955, 6);
    }

    public SwlyAlcInterstitialBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0, the flow's whole value, marks bit 1; returning true asks the framework for
     * a rebind.
     */
    private boolean viewModelStateChanged(StateFlow<SwlyALCInterstitialState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            boolean pending = true;
            if (dirtyFlags != 0) {
                return pending;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the state flow registered in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return viewModelStateChanged((StateFlow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 102, the id setViewModel notifies, is handled here.
        if (102 == variableId) {
            setViewModel((SwlyALCInterstitialViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(SwlyALCInterstitialViewModel interstitialViewModel) {
        // The field is set before bit 2, so the requested rebind reads the new model; null is
        // accepted and leads to defaults.
        this.mViewModel = interstitialViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Nothing is dispatched when no view model is set.
        MviViewModel interstitialViewModel = this.mViewModel;
        if (interstitialViewModel != null) {
            SwlyALCInterstitialAction.getDismissClickedAction(false);
            interstitialViewModel.dispatchAction(SwlyALCInterstitialAction.getDismissClickedAction(false));
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes arriving during the pass set
        // bits for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MviViewModel interstitialViewModel = this.mViewModel;
        long stateFlags = dirtyFlags & 7;
        String cta = null;
        String title;
        boolean loading;
        String subTitle;
        if (stateFlags != 0) {
            StateFlow state;
            if (interstitialViewModel != null) {
                state = interstitialViewModel.getState();
            } else {
                state = null;
            }
            // Keeps local field 0 observing the current model's flow, or clears it when no model
            // is set.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            SwlyALCInterstitialState swlyALCInterstitialState;
            if (state != null) {
                swlyALCInterstitialState = (SwlyALCInterstitialState) state.getValue();
            } else {
                swlyALCInterstitialState = null;
            }
            if (swlyALCInterstitialState != null) {
                subTitle = swlyALCInterstitialState.getSubTitle();
                title = swlyALCInterstitialState.getTitle();
                loading = swlyALCInterstitialState.isLoading();
                cta = swlyALCInterstitialState.getCta();
            } else {
                // With no state, the texts become null and loading false, which hides the progress
                // bar; cta stays null from its declaration.
                loading = false;
                subTitle = null;
                title = null;
            }
        } else {
            loading = false;
            subTitle = null;
            title = null;
        }
        // Done only on a full rebind, because the callback and the inset margins do not depend on
        // state.
        if ((dirtyFlags & 4) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.ctaNo, this.mCallback38);
            View view = this.ctaNo;
            // The same dimension resource is used for the bottom inset margin here and the top
            // inset margin below.
            ViewExtensionsKt.applyBottomInsetMarginToView(view, view.getResources().getDimension(2131166129), false);
            View view2 = this.tvTitle;
            ViewExtensionsKt.applyTopInsetMargin(view2, view2.getResources().getDimension(2131166129));
        }
        // Any of bits 1, 2 or 4 rewrites all four views from the values read above.
        if (stateFlags != 0) {
            TextViewBindingAdapter.setText(this.ctaYes, cta);
            ViewExtensionsKt.setVisibleOrHide(this.mboundView5, loading);
            TextViewBindingAdapter.setText(this.tvSubtitle, subTitle);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    private SwlyAlcInterstitialBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass receives the views at indexes 6, 4, 3, 0, 2 and 1; index 5 is the
        // progress bar held here.
        super(dataBindingComponent, view, 1, (LottieAnimationView) bindings[6], (TextView) bindings[4], (GlowButton) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.ctaNo.setTag(null);
        this.ctaYes.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.swlyAlcContainer.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        // A single callback, so its source id is not examined.
        this.mCallback38 = new ClickCallback(this, 1);
        // Runs after every field is assigned, so the first rebind can use them.
        invalidateAll();
    }
}
