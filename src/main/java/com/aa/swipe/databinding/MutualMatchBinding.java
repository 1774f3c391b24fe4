/*
 * Binds a mutual-match screen to a MatchViewModel. executeBindings() reads the view model's
 * MatchState StateFlow and pushes its texts, visibilities and enabled flags onto the views. Click
 * and text-change callbacks send MatchAction values back through dispatchAction(). A state flow
 * emission, a new view model or invalidateAll() each set a bit in mDirtyFlags and request a
 * rebind; executeBindings() then takes and clears those bits under the lock and updates only the
 * groups they select. Listeners and inset margins are attached only on the full-rebind pass, which
 * the constructor starts by calling invalidateAll().
 */
package com.aa.swipe.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.AfterTextChangedCallback;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.match.model.MatchAction;
import com.aa.swipe.match.model.MatchState;
import com.aa.swipe.match.viewmodel.MatchViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;
import ui.spotlight.SpotlightMessageViewKt;

public class MutualMatchBinding extends MatchActivityBinding implements ClickCallback.ClickListener,  AfterTextChangedCallback.AfterTextChangedListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 14 to 22 of the bindings array,
     * after the tagged bound views in slots 0 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guide, 14);
        sViewsWithIds.put(R.id.you_wave_top, 15);
        sViewsWithIds.put(R.id.you_wave_title, 16);
        sViewsWithIds.put(R.id.you_wave_logo, 17);
        sViewsWithIds.put(R.id.their_wave_top, 18);
        sViewsWithIds.put(R.id.their_wave_logo, 19);
        sViewsWithIds.put(R.id.their_wave_title, 20);
        sViewsWithIds.put(R.id.their_wave_body, 21);
        sViewsWithIds.put(R.id.gem_match, 22);
    }
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    /**
     * Bits are 0x1 for a state flow emission, 0x2 for a new view model and 0x4 for a full rebind.
     * Starting at -1 sets every bit until invalidateAll() in the constructor narrows it.
     */
    private long mDirtyFlags = -1L;
    /**
     * onViewClick() switches on the ids these callbacks carry: mCallback167 is id 2 (send),
     * mCallback168 is id 3 (done) and mCallback169 is id 4 (close). mCallback166 is id 1, for the
     * text watcher.
     */
    private final View.OnClickListener mCallback168;
    private final View.OnClickListener mCallback169;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback166;
    private final View.OnClickListener mCallback167;

    public MutualMatchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 23 slots, one per view index used below, filled from tagged views and from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private MutualMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable count: only the state flow, which is registered as local
        // field 0 in executeBindings().
        super(bindingComponent, root, 1, (Button) bindings[11], (ImageView) bindings[13], (ConstraintLayout) bindings[0], (TextView) bindings[22], (TextView) bindings[12], (ImageView) bindings[18], (ConstraintLayout) bindings[15], (SpotlightMessageView) bindings[9], (EditText) bindings[10], (Guideline) bindings[14], (ImageView) bindings[17], (View) bindings[16], (ImageView) bindings[21], (LinearLayout) bindings[20], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (LinearLayout) bindings[3], (ImageView) bindings[19], (TextView) bindings[5], (TextView) bindings[4]);
        // Clears the binding tags that mapBindings() read to find these views.
        btnMutualMatchSend.setTag(null);
        closeButton.setTag(null);
        contentContainer.setTag(null);
        done.setTag(null);
        mboundView1 = (ProgressBar) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (ConstraintLayout) bindings[2];
        mboundView2.setTag(null);
        message.setTag(null);
        mutualMatchEt.setTag(null);
        theyWavedMatchType.setTag(null);
        theyWavedText.setTag(null);
        vibesLayout.setTag(null);
        waveLayout.setTag(null);
        youWavedMatchType.setTag(null);
        youWavedText.setTag(null);
        setRootTag(root);
        mCallback168 = new ClickCallback(this, 3);
        mCallback169 = new ClickCallback(this, 4);
        mCallback166 = new AfterTextChangedCallback(this, 1);
        mCallback167 = new ClickCallback(this, 2);

        // Must run after the callbacks are created, because the first executeBindings() attaches
        // them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the full-rebind bit, which is inside both masks in executeBindings().
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                // Local field 0 is the StateFlow registered in executeBindings(), so the cast
                // relies on that registration.
                return onChangeMatchState((StateFlow<MatchState>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeMatchState(StateFlow<MatchState> ObservableField, int fieldId) {
        // Only fieldId 0 marks the state dirty; other ids return false, so nothing is rebound for
        // them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MatchViewModel ViewModel) {
        // The view model is stored before the flag is set, so the scheduled rebind reads the new
        // one.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MviViewModel viewModel = mViewModel;
        String stateFlowNoteMessage = null;
        String stateFlowTheyMatchedText = null;
        int stateFlowVibesVisibility = 0;
        boolean stateFlowSendButtonEnabled = false;
        boolean doneEnabled = false;
        int visibilityVariable = 0;
        int stateFlowContentVisibility = 0;
        int stateFlowLoadingVisibility = 0;
        int stateFlowCloseButtonVisibility = 0;
        MatchState stateFlowValue = null;
        int stateFlowDoneButtonVisibility = 0;
        StateFlow stateFlow = null;
        int stateFlowNoteMessageVisibility = 0;
        boolean stateFlowHasNote = false;
        String stateFlowTheyMatchedDatingType = null;
        String stateFlowMyMatchedDatingType = null;
        String stateFlowMyMatchedText = null;
        String stateFlowNoteMessageName = null;

        // Any of the three bits rebinds every state-derived value. With a null view model or a
        // null state value, the locals keep their defaults: texts null, send and done disabled,
        // and every visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                stateFlow = viewModel.getState();
            }
            // Registration is repeated on each pass, so a replaced view model's flow is observed
            // and its emissions call onFieldChange(0, ...).
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);

            if (stateFlow != null) {
                // Only the current value is read here; later emissions arrive through
                // onFieldChange().
                stateFlowValue = (MatchState) stateFlow.getValue();
            }

            if (stateFlowValue != null) {
                stateFlowNoteMessage = stateFlowValue.getNoteMessage();
                stateFlowVibesVisibility = stateFlowValue.getVibesVisibility();
                stateFlowTheyMatchedText = stateFlowValue.getTheyMatchedText();
                stateFlowSendButtonEnabled = stateFlowValue.getSendButtonEnabled();
                stateFlowContentVisibility = stateFlowValue.getContentVisibility();
                stateFlowLoadingVisibility = stateFlowValue.getLoadingVisibility();
                stateFlowDoneButtonVisibility = stateFlowValue.getDoneButtonVisibility();
                stateFlowNoteMessageName = stateFlowValue.getNoteMessageName();
                stateFlowTheyMatchedDatingType = stateFlowValue.getTheyMatchedDatingType();
                stateFlowMyMatchedDatingType = stateFlowValue.getMyMatchedDatingType();
                stateFlowCloseButtonVisibility = stateFlowValue.getCloseButtonVisibility();
                stateFlowHasNote = stateFlowValue.getHasNote();
                stateFlowNoteMessageVisibility = stateFlowValue.getNoteMessageVisibility();
                stateFlowMyMatchedText = stateFlowValue.getMyMatchedText();
            }

            // One content visibility drives the send button, the inner container mboundView2, the
            // message field and the wave layout together.
            visibilityVariable = stateFlowContentVisibility;

            // Done is enabled only while it is visible. For example, GONE disables it.
            doneEnabled = stateFlowDoneButtonVisibility == View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnMutualMatchSend.setVisibility(visibilityVariable);
            this.btnMutualMatchSend.setEnabled(stateFlowSendButtonEnabled);
            this.closeButton.setVisibility(stateFlowCloseButtonVisibility);
            this.done.setVisibility(stateFlowDoneButtonVisibility);
            this.done.setEnabled(doneEnabled);
            this.mboundView1.setVisibility(stateFlowLoadingVisibility);
            this.mboundView2.setVisibility(visibilityVariable);
            this.message.setVisibility(stateFlowNoteMessageVisibility);
            // The note name, the note text and the has-note flag go to a helper that fills the
            // spotlight message view.
            SpotlightMessageViewKt.showGemMatchMessage(this.message, stateFlowNoteMessageName, stateFlowNoteMessage, stateFlowHasNote);
            this.mutualMatchEt.setVisibility(visibilityVariable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theyWavedMatchType, stateFlowTheyMatchedDatingType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theyWavedText, stateFlowTheyMatchedText);
            this.vibesLayout.setVisibility(stateFlowVibesVisibility);
            this.waveLayout.setVisibility(visibilityVariable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.youWavedMatchType, stateFlowMyMatchedDatingType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.youWavedText, stateFlowMyMatchedText);
        }
        // Runs only on the full-rebind bit, so listeners, inset margins and the text watcher are
        // attached once per invalidateAll() and not on each state change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnMutualMatchSend.setOnClickListener(mCallback167);
            this.closeButton.setOnClickListener(mCallback169);

            final View closeButtonView = this.closeButton;
            ViewExtensionsKt.applyTopInsetMargin(closeButtonView, closeButtonView.getResources().getDimension(2131166146));

            this.done.setOnClickListener(mCallback168);

            final View doneView = this.done;
            ViewExtensionsKt.applyBottomInsetMarginToView(doneView, doneView.getResources().getDimension(2131166124), true);

            final View boundView = this.mboundView2;
            ViewExtensionsKt.applyTopInsetMargin(boundView, boundView.getResources().getDimension(2131166101));
            // Only the after-text-changed slot is set, which routes each edit to
            // onAfterTextChanged().
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mutualMatchEt, null, null, mCallback166, null);
        }

    }

    @Override
    public final void onViewClick(int fragmentPosition, View callbackArg_0) {
        // Read once, so a null view model turns every click into a no-op.
        MviViewModel mViewModel = this.mViewModel;

        switch(fragmentPosition) {
            // Id 2 is the send button, 3 the done button and 4 the close button; done and close
            // both dispatch KeepLookingClicked.
            case 2:

                if (mViewModel != null) {
                    mViewModel.dispatchAction(MatchAction.SendClicked.INSTANCE);
                }

                return;

            case 3:

                if ((mViewModel != null)) {
                    mViewModel.dispatchAction(MatchAction.KeepLookingClicked.INSTANCE);
                }


                return;

            case 4:

                if (mViewModel != null) {
                    mViewModel.dispatchAction(MatchAction.KeepLookingClicked.INSTANCE);
                }

                return;
        }
    }

    @Override
    public final void onAfterTextChanged(int callbackArg_0, Editable evalTextEditable) {
        // Each edit becomes a MessageUpdated action built from the current Editable; nothing is
        // sent while no view model is set.
        MviViewModel mViewModel = this.mViewModel;
        if ((mViewModel != null)) {
            MatchAction.MessageUpdated.updateMessage(evalTextEditable);
            mViewModel.dispatchAction(MatchAction.MessageUpdated.updateMessage(evalTextEditable));
        }

    }
}
