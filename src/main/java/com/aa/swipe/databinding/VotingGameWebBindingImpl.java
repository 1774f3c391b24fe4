/*
 * Concrete web-page binding: it finds the WebView under the root, observes nothing and only stores
 * the view model for getViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aa.swipe.R;
import com.aa.swipe.voting.web.viewmodel.VotingGameWebViewModel;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class VotingGameWebBindingImpl extends VotingGameWebBinding {

    private long mDirtyFlags = -1L;

    public VotingGameWebBindingImpl(Object bindingComponent, @NonNull View root) {
        // The lookup sits in the super call's arguments because the base constructor assigns the
        // final votingGameWebview.
        super(bindingComponent, root, 0,
                (WebView) root.findViewById(R.id.voting_game_webview));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable VotingGameWebViewModel viewModel) {
        // Stores the reference only: no dirty bit and no rebind, as nothing is bound from it.
        mViewModel = viewModel;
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
        // Every id is refused, so setViewModel is the only way to hand over the view model.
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
