/*
 * Keeps a done button's enabled state and text colour in step with the continueEnabled value of a
 * view model's state flow, and sends DoneButtonSelected to the view model when the button is
 * tapped. Three things schedule executeBindings: a new view model (bit 0x2), a flow emission
 * reported through onFieldChange (bit 0x1), or a full rebind (bit 0x4). Each pass reads the flow
 * again, registers it again in observed slot 0 and updates the button. The click listener and
 * bottom inset are applied only on a full rebind.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.onboarding.intent.model.CaptureIntentAction;
import com.aa.swipe.onboarding.intent.model.CaptureIntentState;
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class CaptureIntentBinding extends DatingIntentBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views in slots 2 to 6 have ids but no binding expressions. Slot 1, the done button, and slot
     * 0, the root card, are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 5);
        sViewsWithIds.put(R.id.dating_intent_container, 2);
        sViewsWithIds.put(R.id.dating_intent_divider, 3);
        sViewsWithIds.put(R.id.dating_intent_list, 4);
        sViewsWithIds.put(R.id.loading, 6);
    }
    /**
     * onViewClick ignores the source id, so any callback routed to it dispatches
     * DoneButtonSelected.
     */
    private final View.OnClickListener mCallback165;

    public CaptureIntentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CaptureIntentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which executeBindings fills with the
        // view model's state flow.
        super(bindingComponent, root, 1
            , (ComposeView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (Button) bindings[1]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[6]
            , (CardView) bindings[0]
            );
        this.datingIntentDone.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so that the first binding pass can attach
        // it.
        mCallback165 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone runs every update in executeBindings: the state read under mask
                // 0x7, and the listener and inset under 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; notifications for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow<CaptureIntentState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<CaptureIntentState> State, int fieldId) {
        switch (fieldId) {
            // Flow notifications arrive with field id 0. Returning true makes the base class
            // schedule a rebind with bit 0x1 set.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 is the id of the view model variable; any other id returns false, which tells the
        // caller this binding has no such variable.
        if (7 != variableId) return false;
        setCaptureIntentViewModel((CaptureIntentViewModel) variable);
        return true;
    }

    @Override
    public void setCaptureIntentViewModel(CaptureIntentViewModel CaptureIntentViewModel) {
        this.mCaptureIntentViewModel = CaptureIntentViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new model's state flow and move the observation
            // over to it.
            mDirtyFlags |= 0x2L;
        }
        // binding id of the view model variable
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // The view model is read once into a local so the null check and the dispatch use the same
        // reference; a tap with no view model does nothing.
        CaptureIntentViewModel captureIntentViewModel = mCaptureIntentViewModel;
        // captureIntentViewModel != null
        boolean captureIntentViewModelJavaLangObjectNull = false;
        captureIntentViewModelJavaLangObjectNull = (captureIntentViewModel) != (null);
        if (captureIntentViewModelJavaLangObjectNull) {
            captureIntentViewModel.dispatchAction(CaptureIntentAction.DoneButtonSelected.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset as one step under the lock, so bits set while this
            // pass runs survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model, its flow or the flow value is null, and they
        // leave the button disabled with the disabled text colour.
        boolean captureIntentStateGetContinueEnabled = false;
        int captureIntentStateGetContinueEnabledDatingIntentDoneAndroidColorRedEEnabledBtnTextColorDatingIntentDoneAndroidColorBtnTextDisabled = 0;
        CaptureIntentState captureIntentStateGetValue = null;
        StateFlow<CaptureIntentState> captureIntentState1 = null;
        CaptureIntentViewModel captureIntentViewModel = mCaptureIntentViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (captureIntentViewModel != null) {
                    // read captureIntentViewModel.state
                    captureIntentState1 = captureIntentViewModel.getState();
                }
                // This replaces any earlier registration in slot 0 with this flow, or removes it
                // when the flow is null. Only emissions from the current view model's flow then
                // reach onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, captureIntentState1);

                if (captureIntentState1 != null) {
                    // read captureIntentState.getValue()
                    captureIntentStateGetValue = captureIntentState1.getValue();
                }

                if (captureIntentStateGetValue != null) {
                    // read CaptureIntentState.getContinueEnabled()
                    captureIntentStateGetContinueEnabled = captureIntentStateGetValue.getContinueEnabled();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(captureIntentStateGetContinueEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // text color for the enabled or disabled done button
                captureIntentStateGetContinueEnabledDatingIntentDoneAndroidColorRedEEnabledBtnTextColorDatingIntentDoneAndroidColorBtnTextDisabled = captureIntentStateGetContinueEnabled ? getColorFromResource(datingIntentDone, 2131101355) : getColorFromResource(datingIntentDone, 2131101356);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a state with continueEnabled true enables the button and uses colour
            // 2131101355; a false or null state disables it and uses 2131101356.
            this.datingIntentDone.setEnabled(captureIntentStateGetContinueEnabled);
            this.datingIntentDone.setTextColor(captureIntentStateGetContinueEnabledDatingIntentDoneAndroidColorRedEEnabledBtnTextColorDatingIntentDoneAndroidColorBtnTextDisabled);
        }
        // The listener is attached only on a full rebind, since it reads the view model at tap
        // time and needs no update when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {
                com.elvodex.util.ViewExtensionsKt.setDebouncedClickListener(this.datingIntentDone, mCallback165);
                com.elvodex.util.ViewExtensionsKt.applyBottomInsetMarginToView(this.datingIntentDone, this.datingIntentDone.getResources().getDimension(2131166124), false);
        }
    }
    /**
     * Every bit starts set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): captureIntentState
        flag 1 (0x2L): captureIntentViewModel
        flag 2 (0x4L): rebind all
        flag 3 (0x8L): continueEnabled false
        flag 4 (0x10L): continueEnabled true
    flag mapping end*/
}
