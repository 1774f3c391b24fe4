/*
 * Binds the consent settings screen: a content panel, a progress bar, a save button and a toolbar.
 * The state comes from a ConsentViewModel. Two StateFlows from that view model, save state and
 * screen state, are registered as observed local fields 0 and 1. An emission from either one sets
 * a dirty bit through onFieldChange, which makes executeBindings read the current values again.
 * Loading and Saving states swap the save button for the progress bar. The save button is enabled
 * only when the save state is Enabled and CMP is enabled, and a click dispatches a SaveConsents
 * action to the view model.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.consent.main.model.ConsentAction;
import com.aa.swipe.consent.main.model.ConsentSaveState;
import com.aa.swipe.consent.main.model.ConsentState;
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class ConsentSettingsBinding extends ConsentMainBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Attached to the save button only during a full invalidation, with source id 1 routed to
     * onViewClick.
     */
    private final View.OnClickListener mCallback;
    /**
     * Bits: 1 save-state emission, 2 screen-state emission, 4 viewModel, 8 full invalidation. 16
     * and 32 are set locally in executeBindings. The value starts at -1 until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ConsentSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConsentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields, matching the StateFlow registrations at ids 0 and 1 in
        // executeBindings. Entries 1 to 4 of the mapped views go to the superclass.
        super(bindingComponent, root, 2, (FrameLayout) bindings[3], (ProgressBar) bindings[4], (TextView) bindings[2], (Toolbar) bindings[1]);
        this.contentPanel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.saveButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        this.mCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is part of every mask used in executeBindings, so one full pass refreshes
            // everything, including the inset and listener setup that runs only on that bit.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    public final boolean onSaveStateChanged(StateFlow<ConsentSaveState> saveState, int fieldId) {
        // fieldId 0 is the general change notification for the observed flow. Returning true tells
        // the framework that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onConsentStateChanged(StateFlow<ConsentState> consentState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(ConsentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        // Bit 4 also makes the next pass register the new view model's flows, replacing the old
        // registrations.
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (102 == variableId) {
            setViewModel((ConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the save-state flow and 1 the screen-state flow, matching the
        // updateStateFlowRegistration ids. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return this.onConsentStateChanged((StateFlow) object, fieldId);
        }
        return this.onSaveStateChanged((StateFlow) object, fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The low four bits mark changed state; bits 16 and 32 record whether saving is enabled.
        ConsentViewModel viewModel = this.mViewModel;
        boolean saveEnabled;
        int loadingVisibility;
        int saveVisibility;
        int contentVisibility;
        if ((dirtyFlags & 15L) != 0L) {
            // 13 is save-state emission, viewModel or full invalidation: everything that can
            // change the save state.
            long saveStateFlags = dirtyFlags & 13L;
            ConsentState consentState = null;
            if (saveStateFlags != 0L) {
                StateFlow<ConsentSaveState> consentSaveState;
                if (viewModel != null) {
                    consentSaveState = viewModel.getConsentSaveState();
                } else {
                    consentSaveState = null;
                }
                // Registering again on each pass keeps local field 0 pointed at the current view
                // model's flow. Passing null when there is no view model clears it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, consentSaveState);
                ConsentSaveState saveState;
                if (consentSaveState != null) {
                    saveState = consentSaveState.getValue();
                } else {
                    saveState = null;
                }
                if (saveState != null) {
                    // Anything other than Enabled, or no value at all, leaves saving disabled. Bit
                    // 32 or 16 records the result for the enable step.
                    saveEnabled = saveState == ConsentSaveState.Enabled;
                } else {
                    saveEnabled = false;
                }
                if (saveStateFlags != 0L) {
                    if (saveEnabled) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            } else {
                saveEnabled = false;
            }

            if ((dirtyFlags & 14L) != 0L) {
                StateFlow<ConsentState> consentStateFlow;
                if (viewModel != null) {
                    consentStateFlow = viewModel.getState();
                } else {
                    consentStateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, consentStateFlow);
                if (consentStateFlow != null) {
                    consentState = consentStateFlow.getValue();
                }
                if (consentState != null) {
                    // Loading shows only the progress bar. Saving shows the progress bar and the
                    // content, and hides the save button. Any other state shows the content and
                    // the save button and hides the progress bar.
                    boolean busy = consentState == ConsentState.Loading.INSTANCE || consentState == ConsentState.Saving.INSTANCE;
                    loadingVisibility = busy ? View.VISIBLE : View.GONE;
                    saveVisibility = busy ? View.GONE : View.VISIBLE;
                    contentVisibility = consentState == ConsentState.Loading.INSTANCE ? View.GONE : View.VISIBLE;
                } else {
                    // With no state value, all three views fall back to VISIBLE (0).
                    loadingVisibility = 0;
                    saveVisibility = 0;
                    contentVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
                saveVisibility = 0;
                contentVisibility = 0;
            }
        } else {
            loadingVisibility = 0;
            saveVisibility = 0;
            contentVisibility = 0;
            saveEnabled = false;
        }

        // isCMPEnabled is asked only when saving is enabled (bit 32), so the button needs both
        // conditions. For example, Enabled with CMP off gives false.
        boolean saveButtonEnabled = (dirtyFlags & 32L) != 0L && viewModel != null ? viewModel.isCMPEnabled() : false;
        long enabledFlags = dirtyFlags & 13L;
        // When no save-related bit is dirty the result is discarded, and setEnabled below is
        // skipped as well.
        if (enabledFlags == 0L || !saveEnabled) {
            saveButtonEnabled = false;
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.contentPanel.setVisibility(contentVisibility);
            this.progressBar.setVisibility(loadingVisibility);
            this.saveButton.setVisibility(saveVisibility);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Runs only on full invalidation. It applies bottom inset padding to the content panel
            // and a top inset margin to the toolbar, using dimension resources, and attaches the
            // save listener once.
            ViewExtensionsKt.applyBottomInsetPadding(this.contentPanel, this.contentPanel.getResources().getDimension(2131166101), false);
            this.saveButton.setOnClickListener(this.mCallback);
            ViewExtensionsKt.applyTopInsetMargin(this.toolbar, this.toolbar.getResources().getDimension(2131166171));
        }

        if (enabledFlags != 0L) {
            this.saveButton.setEnabled(saveButtonEnabled);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        MviViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // A null view model drops the click. Otherwise saving is requested as an action rather
            // than by calling a save method directly.
            viewModel.dispatchAction(ConsentAction.SaveConsents.INSTANCE);
        }

    }
}
