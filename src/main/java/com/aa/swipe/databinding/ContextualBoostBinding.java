/*
 * Binds a boost button and its countdown timer to a swiper view model's state flow, and turns taps
 * on the button into a BoostTapped action. Three dirty bits record what changed: 0x1 when the
 * observed state flow emits, 0x2 when a new view model is set, 0x4 on a full invalidation.
 * executeBindings takes and clears them under the lock, re-reads the current state and pushes the
 * timer values and visibility into the views. The flow is registered again on each pass, so
 * replacing the view model moves observation to the new model's flow.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.swiper.model.SwiperState;

import kotlinx.coroutines.flow.StateFlow;

public class ContextualBoostBinding extends BoostTimerBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Neither included layouts nor keyed extra views exist here, so mapBindings finds both views
     * through their tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and attached only on a full rebind; it reports source id 1
     * to onViewClick.
     */
    private final android.view.View.OnClickListener callback221;
    private long dirtyFlags;

    public ContextualBoostBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 becomes contextualBoost and slot 1
        // boostActive in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContextualBoostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.aa.swipe.boost.ui.timer.BoostTimerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.dirtyFlags = 0xffffffffffffffffL;
        // Clears the tags that mapBindings used to locate these views.
        this.boostActive.setTag(null);
        this.contextualBoost.setTag(null);
        setRootTag(root);
        // Each click is forwarded to onViewClick with source id 1, which is why onViewClick
        // ignores sourceId.
        this.callback221 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 0; fieldId 0 is the whole-value change of the
     * flow, which sets bit 0x1 and returns true so a rebind gets scheduled, while any other field
     * id is ignored.
     */
    public final boolean onChangeBoostState(StateFlow<SwiperState> BoostState, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 falls inside both masks
                // executeBindings tests, so a full pass refreshes the timer, the visibility and
                // the click listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoostState((StateFlow<SwiperState>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 103 is the only variable id this layout accepts; any other id returns false so the
        // caller knows it was not consumed.
        if (103 == variableId) {
            setViewmodel((com.aa.swipe.swiper.viewmodel.SwiperViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewmodel(com.aa.swipe.swiper.viewmodel.SwiperViewModel Viewmodel) {
        // The model is stored before bit 0x2 is set, so the rebind that follows reads the new
        // model and registers its state flow.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.aa.swipe.swiper.viewmodel.SwiperViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // With no model set the tap is dropped rather than queued.
        if (viewmodelJavaLangObjectNull) {




            viewmodel.dispatchAction(com.aa.swipe.swiper.model.SwiperAction.BoostTapped.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving while views are
        // being updated sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.aa.swipe.swiper.model.SwiperState viewmodelStateValue = null;
        long longBoostRemainingTimeInMillis = 0;
        boolean viewmodelStateBoostIsActive = false;
        int viewmodelStateBoostVisibility = 0;
        long viewmodelStateBoostTotalTimeInMillis = 0;
        com.aa.swipe.swiper.viewmodel.SwiperViewModel viewmodel = mViewmodel;
        StateFlow<SwiperState> viewmodelState = null;

        if ((dirtyFlags & 0x7L) != 0) {


                    // read viewmodel.State
                    viewmodelState = null;
                if (viewmodel != null) {
                    // read viewmodel.State
                    viewmodelState = viewmodel.getState();
                }
                // Registers the current flow, or null, as local field 0 and drops any earlier
                // registration, so emissions of only this model's flow reach onChangeBoostState.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelState);


                if (viewmodelState != null) {
                    // read viewmodel.State.getValue()
                    viewmodelStateValue = viewmodelState.getValue();
                }


                // With no model or no state value, the defaults stay: zero remaining and total
                // time, inactive, and visibility 0.
                if (viewmodelStateValue != null) {
                    // read viewmodel.State.getValue().getRemainingBoostTime()
                    longBoostRemainingTimeInMillis = viewmodelStateValue.getRemainingBoostTime();
                    // read viewmodel.State.getValue().getBoostDuration()
                    viewmodelStateBoostTotalTimeInMillis = viewmodelStateValue.getBoostDuration();
                    // read viewmodel.State.getValue().getBoostActive()
                    viewmodelStateBoostIsActive = viewmodelStateValue.getBoostActive();
                    // read viewmodel.State.getValue().getBoostVisibility()
                    viewmodelStateBoostVisibility = viewmodelStateValue.getBoostVisibility();
                }
        }

            if ((dirtyFlags & 0x7L) != 0) {


                    // Any bit of 0x7 lands here, so a state emission alone is enough to move the
                    // countdown forward.
                    com.aa.swipe.boost.ui.timer.BoostTimerViewExtKt.updateTimerState(boostActive, longBoostRemainingTimeInMillis, viewmodelStateBoostTotalTimeInMillis, viewmodelStateBoostIsActive);
                this.contextualBoost.setVisibility(viewmodelStateBoostVisibility);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                // Only a full invalidation attaches the listener, since callback221 never changes
                // after construction.
                this.contextualBoost.setOnClickListener(this.callback221);
            }
    }

}
