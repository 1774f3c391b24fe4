/*
 * Drives the onboarding consent prompt from a ConsentPromptViewModel. The two buttons forward
 * clicks to onAcceptClicked and onPersonalizeClicked. Each binding pass reads the view model's
 * ConsentPromptState LiveData to set the visibility of the loading indicator and the content.
 * setViewModel marks bit 2 and requests a rebind; a new state value reaches onFieldChange, marks
 * bit 1 and triggers another pass. executeBindings re-registers the LiveData in slot 0 each time,
 * so swapping view models moves the observation to the new one.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.consent.model.ConsentPromptState;
import com.aa.swipe.onboarding.consent.viewmodel.ConsentPromptViewModel;

/**
 * Binding of fragment_onboarding_consent_prompt (legacy onboarding ConsentPromptFragment). The view
 * model's state sets the loading and content visibilities; the two buttons call accept and
 * personalize on the view model.
 */
public class FragmentOnboardingConsentPromptBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout consentPromptContent;

    @NonNull
    public final Button consentPromptAcceptButton;

    @NonNull
    public final Button consentPromptPersonalizeButton;

    @NonNull
    public final ProgressBar consentPromptLoading;

    @Nullable
    protected ConsentPromptViewModel mViewModel;

    // Bit 1: state changed, bit 2: view model set
    private long mDirtyFlags = -1L;

    public FragmentOnboardingConsentPromptBinding(Object bindingComponent, @NonNull View root) {
        // One observable slot, index 0, for the state LiveData registered in executeBindings.
        super(bindingComponent, root, 1);
        this.consentPromptContent = root.findViewById(R.id.consent_prompt_content);
        this.consentPromptAcceptButton = root.findViewById(R.id.consent_prompt_accept_button);
        this.consentPromptPersonalizeButton = root.findViewById(R.id.consent_prompt_personalize_button);
        this.consentPromptLoading = root.findViewById(R.id.consent_prompt_loading);
        // The listeners read mViewModel when clicked, so clicks before setViewModel do nothing and
        // a later view model is used without rewiring.
        this.consentPromptAcceptButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onAcceptClicked();
        });
        this.consentPromptPersonalizeButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onPersonalizeClicked();
        });
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentOnboardingConsentPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_onboarding_consent_prompt, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Always a new binding; DataBindingUtil is not asked for one already on the view.
        return new FragmentOnboardingConsentPromptBinding(null, view);
    }

    public void setViewModel(@Nullable ConsentPromptViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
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
            // 0x3 sets both bits, state and view model.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so it requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so every pass re-evaluates everything
            // whichever bit was set.
            mDirtyFlags = 0;
        }
        LiveData<ConsentPromptState> stateData = mViewModel != null ? mViewModel.getConsentPromptState() : null;
        // Replaces whatever LiveData slot 0 observed, or drops it when null; updates arrive only
        // while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, stateData);
        ConsentPromptState state = stateData != null ? stateData.getValue() : null;
        // With no view model or no value yet, both views keep their current visibility.
        if (state != null) {
            // The state's values go straight to setVisibility, so they must be View.VISIBLE,
            // INVISIBLE or GONE.
            consentPromptLoading.setVisibility(state.getLoadingVisibility());
            consentPromptContent.setVisibility(state.getContentVisibility());
        }
    }
}
