/*
 * Binds a screen of interest selections to a CaptureDordaRiaViewModel. It observes the view
 * model's StateFlow of CaptureDordaRiaState and copies the state into the views' text, colours,
 * visibility and enabled state. Taps on continue, skip and exit become CaptureDordaRiaAction
 * values that are dispatched back to the view model. One long of dirty bits, guarded by
 * synchronized(this), records what changed: setViewmodel, state emissions and invalidateAll each
 * set a bit and request a rebind, and executeBindings uses the bits to pick which groups of views
 * to refresh. Click listeners and inset margins are applied only on a full rebind.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaAction;
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaState;
import com.aa.swipe.capturecurrentlyinto.vm.capturecurrentlyintoviewmodel.CaptureDordaRiaViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.elvodex.util.ViewExtensionsKt;

import com.aa.swipe.v3.onboarding.presentation.dordaria.CurrentInterestSelection;
import app.view.ViewStyler;

import java.util.List;

public class CaptureDordaRiaBinding extends CaptureDordaRiaBindingBase implements ClickCallback.ClickListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are located by id, and each id maps to its slot in the array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The three click callbacks carry source ids 1 (exit), 2 (continue) and 3 (skip), which
     * onViewClick switches on; the constructor builds them.
     */
    private final View.OnClickListener continueCallback;
    @NonNull
    private final ConstraintLayout boundView1;
    private final View.OnClickListener skipCallback;
    private final View.OnClickListener exitCallback;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 4;
     * zero means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.spacer, 10);
        sViewsWithIds.put(R.id.current_selections_container, 11);
        sViewsWithIds.put(R.id.capture_currently_into_rv_margin, 12);
        sViewsWithIds.put(R.id.divider, 13);
    }

    public CaptureDordaRiaBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Fourteen slots: tagged views fill slots 0 to 9 and the id lookups fill 10 to 13, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Called for local field 0, the registered state flow. Only fieldId 0 counts as a change, and
     * it sets bit 1 so the next pass rereads the state. Returning true lets ViewDataBinding
     * schedule the rebind.
     */
    private boolean onViewModelStateChanged(kotlinx.coroutines.flow.StateFlow<CaptureDordaRiaState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone is enough: the state block tests mask 7
            // and the listener block tests mask 4, so a value of 4 triggers both.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one local field is observed: the state flow registered at index 0.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 103 is handled; any other id is refused with false.
        if (103 != variableId) return false;
        setViewmodel((CaptureDordaRiaViewModel) variable);
        return true;
    }

    @Override
    public void setViewmodel(@Nullable CaptureDordaRiaViewModel captureDordaRiaViewModel) {
        // Bit 2 makes the next pass fetch the new view model's state flow and re-register on it.
        // Null is accepted, and every state-driven view then falls back to its default.
        this.mViewmodel = captureDordaRiaViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Each branch drops the tap when no view model is set, and any source id other than 1, 2
        // or 3 does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                MviViewModel viewModel = this.mViewmodel;
                if (viewModel != null) {
                    com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaAction.ContinueCtaSelected continueCtaSelected = CaptureDordaRiaAction.ContinueCtaSelected.INSTANCE;
                    viewModel.dispatchAction(continueCtaSelected);
                }
            } else if (sourceId == 3) {
                MviViewModel viewModel2 = this.mViewmodel;
                if (viewModel2 != null) {
                    com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaAction.SkipClicked skipClicked = CaptureDordaRiaAction.SkipClicked.INSTANCE;
                    viewModel2.dispatchAction(skipClicked);
                }
            }
        } else {
            MviViewModel viewModel3 = this.mViewmodel;
            if (viewModel3 != null) {
                com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaAction.ExitTapped exitTapped = CaptureDordaRiaAction.ExitTapped.INSTANCE;
                viewModel3.dispatchAction(exitTapped);
            }
        }
    }

    // Dirty bits: 1 = state, 2 = view model, 4 = full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MviViewModel viewModel = this.mViewmodel;
        // Bits 0 to 2 mean a state emission, a new view model or a full rebind; any one of them
        // causes the state to be reread.
        long stateDirtyFlags = dirtyFlags & 7;
        List<CurrentInterestSelection> list = null;
        String continueText = null;
        Integer skipTextResId;
        boolean continueCtaEnabled;
        String selectedInterestCountText;
        boolean hasSelections;
        int haveChoseCountColor;
        int titleColor;
        int subtitleColor;
        boolean isFromOnboarding;
        int loadingVisibility;
        boolean exitVisible;
        int haveChosenColor;
        boolean skipVisible;
        int skipColor;
        if (stateDirtyFlags != 0) {
            kotlinx.coroutines.flow.StateFlow stateFlow;
            if (viewModel != null) {
                stateFlow = viewModel.getState();
            } else {
                stateFlow = null;
            }
            // Moves the observer on local field 0 to this flow, or drops it when the flow is null,
            // so later emissions come back through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            CaptureDordaRiaState captureDordaRiaState = stateFlow != null ? (CaptureDordaRiaState) stateFlow.getValue() : null;
            // A null view model or null state value gives a disabled continue button, a hidden
            // skip, visibility 0, a null list and the not-from-onboarding styling.
            if (captureDordaRiaState != null) {
                loadingVisibility = captureDordaRiaState.getLoadingVisibility();
                selectedInterestCountText = captureDordaRiaState.getSelectedInterestCountText();
                continueCtaEnabled = captureDordaRiaState.getContinueCtaEnabled();
                isFromOnboarding = captureDordaRiaState.isFromOnboarding();
                skipTextResId = captureDordaRiaState.getSkipTextResId();
                list = captureDordaRiaState.getDordaRiaSelectionList();
                skipVisible = captureDordaRiaState.getSkipVisible();
            } else {
                selectedInterestCountText = null;
                skipTextResId = null;
                skipVisible = false;
                loadingVisibility = 0;
                continueCtaEnabled = false;
                isFromOnboarding = false;
            }
            if (stateDirtyFlags != 0) {
                if (isFromOnboarding) {
                    dirtyFlags |= 21840;
                } else {
                    dirtyFlags |= 10920;
                }
            }
            // Example: when isFromOnboarding is true, the exit container is hidden and the first
            // resource of each string and colour pair is used; when false, exit is shown and the
            // second of each pair is used.
            exitVisible = !isFromOnboarding;
            continueText = this.dordaRiaContinueButton.getResources().getString(isFromOnboarding ? 2131952310 : 2131952003);
            TextView textView = this.skipDordaRia;
            if (isFromOnboarding) {
                skipColor = ViewDataBinding.getColorFromResource(textView, 2131101354);
            } else {
                skipColor = ViewDataBinding.getColorFromResource(textView, 2131101453);
            }
            TextView textView2 = this.dordaRiaSubtitle;
            if (isFromOnboarding) {
                subtitleColor = ViewDataBinding.getColorFromResource(textView2, 2131101354);
            } else {
                subtitleColor = ViewDataBinding.getColorFromResource(textView2, 2131101453);
            }
            TextView textView3 = this.dordaRiaTitle;
            if (isFromOnboarding) {
                titleColor = ViewDataBinding.getColorFromResource(textView3, 2131101354);
            } else {
                titleColor = ViewDataBinding.getColorFromResource(textView3, 2131101453);
            }
            if (isFromOnboarding) {
                haveChoseCountColor = ViewDataBinding.getColorFromResource(this.haveChoseCount, 2131101354);
            } else {
                haveChoseCountColor = ViewDataBinding.getColorFromResource(this.haveChoseCount, 2131101453);
            }
            if (isFromOnboarding) {
                haveChosenColor = ViewDataBinding.getColorFromResource(this.haveChosenTxt, 2131101354);
            } else {
                haveChosenColor = ViewDataBinding.getColorFromResource(this.haveChosenTxt, 2131101453);
            }
            // A null list counts as size 0, so the selections list is hidden; a list of three
            // selections gives size 3 and shows it.
            int size = list != null ? list.size() : 0;
            hasSelections = size > 0;
        } else {
            // Reached only when none of bits 0 to 2 is set, and then the view block below is
            // skipped as well, so these placeholders never reach a view.
            selectedInterestCountText = null;
            skipTextResId = null;
            skipVisible = false;
            skipColor = 0;
            hasSelections = false;
            subtitleColor = 0;
            titleColor = 0;
            haveChoseCountColor = 0;
            haveChosenColor = 0;
            isFromOnboarding = false;
            exitVisible = false;
            continueCtaEnabled = false;
            loadingVisibility = 0;
        }
        // Same test as stateDirtyFlags, because the bits ORed in above sit higher than bits 0 to 2. For
        // example, 21840 and 10920 are both multiples of 8.
        if ((7 & dirtyFlags) != 0) {
            // The binding component's getViewStyler() supplies the ViewStyler; the constructor
            // checks up front that the component provides one.
            this.mBindingComponent.getViewStyler().applyBackground(this.captureDordaRiaContainer, isFromOnboarding);
            this.dordaRiaContinueButton.setEnabled(continueCtaEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dordaRiaContinueButton, continueText);
            ViewStyler viewStyler = this.mBindingComponent.getViewStyler();
            Button button = this.dordaRiaContinueButton;
            // The continue button's bottom margin comes from a dimension resource and changes with
            // whether skip is visible.
            viewStyler.applyBottomMargin(button, skipVisible, button.getResources().getDimension(2131166119));
            ViewExtensionsKt.setVisibleOrHide(this.dordaRiaSelectionsRv, hasSelections);
            this.dordaRiaSubtitle.setTextColor(subtitleColor);
            this.dordaRiaTitle.setTextColor(titleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.haveChoseCount, selectedInterestCountText);
            this.haveChoseCount.setTextColor(haveChoseCountColor);
            this.haveChosenTxt.setTextColor(haveChosenColor);
            // boundView1 is the exit container in slot 1: it is shown outside onboarding and
            // hidden within it.
            ViewExtensionsKt.setVisibleOrHide(this.boundView1, exitVisible);
            // The state's int goes straight to setVisibility, so it must be a View visibility
            // constant; the null-state default of 0 is VISIBLE.
            this.progressIndicator.setVisibility(loadingVisibility);
            ViewExtensionsKt.setVisibleOrHide(this.skipDordaRia, skipVisible);
            ViewExtensionsKt.setTextFromResource(this.skipDordaRia, skipTextResId);
            this.skipDordaRia.setTextColor(skipColor);
        }
        // Only bit 4, set by invalidateAll, attaches the listeners and inset margins; none of
        // their inputs come from the state or the view model.
        if ((dirtyFlags & 4) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.dordaRiaContinueButton, this.continueCallback);
            View view = this.dordaRiaTitle;
            ViewExtensionsKt.applyTopInsetMargin(view, view.getResources().getDimension(2131166147));
            this.boundView1.setOnClickListener(this.exitCallback);
            View view2 = this.boundView1;
            ViewExtensionsKt.applyTopInsetMargin(view2, view2.getResources().getDimension(2131166116));
            ViewExtensionsKt.setDebouncedClickListener(this.skipDordaRia, this.skipCallback);
        }
    }

    private CaptureDordaRiaBinding(DataBindingComponent bindingComponent, View view, @Nullable Object[] objArr) {
        // The 1 is the number of observed local fields, which is the state flow at index 0.
        super(bindingComponent, view, 1, (ConstraintLayout) objArr[0], (Button) objArr[7], (RecyclerView) objArr[12], (LinearLayout) objArr[11], (RecyclerView) objArr[6], (TextView) objArr[3], (TextView) objArr[2], (View) objArr[13], (TextView) objArr[5], (TextView) objArr[4], (ProgressBar) objArr[9], (TextView) objArr[8], (ImageView) objArr[10]);
        // executeBindings calls getViewStyler() on the binding component, so a missing ViewStyler
        // is caught here rather than mid-bind.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clearing each tag removes the binding marker that mapBindings read; views found by id
        // are not cleared here.
        this.captureDordaRiaContainer.setTag(null);
        this.dordaRiaContinueButton.setTag(null);
        this.dordaRiaSelectionsRv.setTag(null);
        this.dordaRiaSubtitle.setTag(null);
        this.dordaRiaTitle.setTag(null);
        this.haveChoseCount.setTag(null);
        this.haveChosenTxt.setTag(null);
        this.boundView1 = (ConstraintLayout) objArr[1];
        this.boundView1.setTag(null);
        this.progressIndicator.setTag(null);
        this.skipDordaRia.setTag(null);
        setRootTag(view);
        // The callbacks are built before invalidateAll so the first full rebind has listeners to
        // attach, and their ids select the branch in onViewClick.
        this.continueCallback = new ClickCallback(this, 2);
        this.skipCallback = new ClickCallback(this, 3);
        this.exitCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
