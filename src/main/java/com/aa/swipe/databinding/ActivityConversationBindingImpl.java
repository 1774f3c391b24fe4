/*
 * Binds the conversation layout and wires three click handlers in the constructor. Each handler
 * reads mInteractor, and the options handler also reads mViewModel, at the moment of the click
 * rather than at construction. Because of that, setInteractor and setViewModel take effect
 * whenever they are called. There are no bound expressions, so the dirty flag only records whether
 * a rebind is pending.
 */
package com.aa.swipe.databinding;

import android.view.View;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.aa.swipe.conversation.ConversationViewModel;
import com.aa.swipe.conversation.ConversationInteractor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

/**
 * The views are found by id under the root; the variables are held for the code that reads them
 * back. The send button calls the interactor's sendMessage; the options button its
 * onConnectionOptionsClicked with the loaded conversation's member (their id and name); the header
 * scene (the member's avatar) its onUserClicked.
 */
public class ActivityConversationBindingImpl extends ActivityConversationBinding {

    /**
     * Set to 1 by invalidateAll in the constructor and cleared by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityConversationBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) root.findViewById(R.id.scene_root),
                (RecyclerView) root.findViewById(R.id.messages_list));
        // Copying the field to a local means the null check and the call see the same object even
        // if a setter runs in between.
        root.findViewById(R.id.send).setOnClickListener(v -> {
            ConversationInteractor interactor = mInteractor;
            // With no interactor yet, a tap on send is ignored.
            if (interactor != null) {
                interactor.sendMessage();
            }
        });
        root.findViewById(R.id.connection_options).setOnClickListener(v -> {
            ConversationInteractor interactor = mInteractor;
            ConversationViewModel viewModel = mViewModel;
            // Both variables are needed: if either is still unset, the tap does nothing.
            if (interactor != null && viewModel != null) {
                // The id and the name come from the view model at click time, so they reflect the
                // conversation loaded at that moment.
                interactor.onConnectionOptionsClicked(viewModel.getUserId(), viewModel.getDisplayName(false));
            }
        });
        // scene_root is both a typed field and a click target, and a tap on it opens the member
        // through the interactor.
        root.findViewById(R.id.scene_root).setOnClickListener(v -> {
            ConversationInteractor interactor = mInteractor;
            if (interactor != null) {
                interactor.onUserClicked();
            }
        });
        // Tags root so that bind finds this binding instead of building a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ConversationViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setInteractor(@Nullable ConversationInteractor interactor) {
        // Stored without a rebind; the click handlers pick it up on the next tap.
        mInteractor = interactor;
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
        // Returns false for every id, so the variables can only be set through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing the bindings only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
