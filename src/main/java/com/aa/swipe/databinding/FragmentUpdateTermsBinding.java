/*
 * Shows the terms screen from UpdateTermsViewModel's state flow and sends the agree tap back to
 * the same model. setViewModel sets dirty bit 0x2, and a state emission sets bit 0x1 through
 * onFieldChange. executeBindings acts when either bit is set: it re-registers the flow in local
 * slot 0, reads its current value and copies the loading visibility, content visibility and terms
 * body onto the views. The click listener reads mViewModel at tap time, so it follows later
 * setViewModel calls.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.terms.model.UpdateTermsAction;
import com.aa.swipe.onboarding.terms.model.UpdateTermsState;
import com.aa.swipe.onboarding.terms.viewmodel.UpdateTermsViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding of fragment_update_terms: the terms text and spinner follow the view model's state; the
 * agree tap goes to the view model as AgreeToTermsAction.
 */
public class FragmentUpdateTermsBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final View termsContent;

    @NonNull
    public final TextView termsBody;

    @NonNull
    public final TextView termsPrivacyPolicy;

    @NonNull
    public final Button termsAgreeButton;

    @Nullable
    protected UpdateTermsViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public FragmentUpdateTermsBinding(Object bindingComponent, @NonNull View root) {
        // One local field, slot 0, for the view model's state flow.
        super(bindingComponent, root, 1);
        this.progressIndicator = (ProgressBar) root.findViewById(R.id.progressIndicator);
        this.termsContent = root.findViewById(R.id.terms_content);
        this.termsBody = (TextView) root.findViewById(R.id.terms_body);
        this.termsPrivacyPolicy = (TextView) root.findViewById(R.id.terms_privacy_policy);
        this.termsAgreeButton = (Button) root.findViewById(R.id.terms_agree_button);
        this.termsAgreeButton.setOnClickListener(v -> {
            UpdateTermsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.dispatchAction(UpdateTermsAction.AgreeToTermsAction.INSTANCE);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentUpdateTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always builds a new binding over the inflated view; no binding already tied to it is
        // looked up.
        return new FragmentUpdateTermsBinding(null, inflater.inflate(R.layout.fragment_update_terms, root, attachToRoot));
    }

    public void setViewModel(@Nullable UpdateTermsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public UpdateTermsViewModel getViewModel() {
        return mViewModel;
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
            // Only bit 0x2 is set, yet executeBindings tests 0x3, so a full invalidation still
            // re-reads the flow and its value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's state flow; any emission rebinds.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, and the base class then
            // schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // update sets fresh bits and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateTermsViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags hold 0x2, and 0x2 & 0x3 is 2, so the block runs.
        // With flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            StateFlow<UpdateTermsState> viewModelState = viewModel != null ? viewModel.getState() : null;
            // Replaces whatever flow slot 0 watched before, so after a view model swap only the
            // new model's state drives the views. A null flow leaves the slot unwatched.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
            UpdateTermsState state = viewModelState != null ? viewModelState.getValue() : null;
            // A null view model or null state leaves the three views as they were; the privacy
            // policy text is never set here.
            if (state != null) {
                progressIndicator.setVisibility(state.getLoadingVisibility());
                termsContent.setVisibility(state.getContentVisibility());
                termsBody.setText(state.getTermsBody());
            }
        }
    }
}
