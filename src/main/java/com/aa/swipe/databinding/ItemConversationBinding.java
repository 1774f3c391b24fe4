/*
 * Holds the row's content container, plus the conversation and avatar view models and the
 * interactor that a caller assigns. Each setter stores its object and schedules a rebind, and each
 * getter returns the same reference. executeBindings only clears the dirty flags, so the objects
 * are kept for callers and are not written into views here. mDirtyFlags is the only state guarded
 * by the object lock: hasPendingBindings, invalidateAll and executeBindings each read or write it
 * inside synchronized(this).
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.connections.ConversationsInteractor;
import com.aa.swipe.conversation.AvatarViewModel;
import com.aa.swipe.conversation.ConversationViewModel;

/**
 * Binding of item_conversation: one conversation row of the conversations list. ConversationsViewHolder
 * reads the content container and sets the row's view models and interactor.
 */
public class ItemConversationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout conversationContent;

    @Nullable
    private ConversationViewModel mViewModel;

    @Nullable
    private AvatarViewModel mAvatarViewModel;

    @Nullable
    private ConversationsInteractor mInteractor;

    /**
     * Holds -1 (all bits) before the constructor runs invalidateAll, 0x1 after it, and 0 once
     * executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public ItemConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolved once at construction and kept for the row's lifetime. The cast throws
        // ClassCastException if the id names a view that is not a ConstraintLayout.
        this.conversationContent = (ConstraintLayout) root.findViewById(R.id.conversation_content);
        // Lets bind find this instance again through DataBindingUtil.getBinding on the same root.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.item_conversation, root, attachToRoot));
    }

    @NonNull
    public static ItemConversationBinding bind(@NonNull View view) {
        ItemConversationBinding binding = DataBindingUtil.getBinding(view);
        // Reuse keeps one binding per view. For example, binding a recycled row's view again
        // returns its existing binding, with the objects stored earlier, rather than a fresh empty
        // one.
        return binding != null ? binding : new ItemConversationBinding(null, view);
    }

    public void setViewModel(@Nullable ConversationViewModel viewModel) {
        this.mViewModel = viewModel;
        // Null is accepted and stored as is, and getViewModel then returns null.
        requestRebind();
    }

    @Nullable
    public ConversationViewModel getViewModel() {
        return mViewModel;
    }

    public void setAvatarViewModel(@Nullable AvatarViewModel avatarViewModel) {
        this.mAvatarViewModel = avatarViewModel;
        requestRebind();
    }

    @Nullable
    public AvatarViewModel getAvatarViewModel() {
        return mAvatarViewModel;
    }

    public void setInteractor(@Nullable ConversationsInteractor interactor) {
        this.mInteractor = interactor;
        requestRebind();
    }

    @Nullable
    public ConversationsInteractor getInteractor() {
        return mInteractor;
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
            // Overwrites the flags rather than ORing into them, leaving only bit 0x1 set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so set the row's objects through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
