/*
 * Gives code typed access to the conversation layout's scene root and messages list, and holds two
 * variables: a view model and an interactor. inflate passes the inflated view to bind, and bind
 * returns either the binding already attached to that view or a new Impl. The Impl's click
 * handlers read both variables when a click happens, so they must be set before clicks can do
 * anything.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.aa.swipe.R;
import com.aa.swipe.conversation.ConversationInteractor;
import com.aa.swipe.conversation.ConversationViewModel;

/**
 * Binding of activity_conversation: the conversation screen: the scene root that holds the avatar scene, and the messages list.
 */
public abstract class ActivityConversationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout sceneRoot;

    @NonNull
    public final RecyclerView messagesList;

    /**
     * Null until setViewModel is called. The Impl's options click reads it for the member's id and
     * name.
     */
    @Nullable
    protected ConversationViewModel mViewModel;

    /**
     * Null until setInteractor is called; while it is null, the Impl's click handlers do nothing.
     */
    @Nullable
    protected ConversationInteractor mInteractor;

    /**
     * Only subclasses call this, passing the views they looked up under root.
     */
    protected ActivityConversationBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout sceneRoot, RecyclerView messagesList) {
        super(bindingComponent, root, localFieldCount);
        this.sceneRoot = sceneRoot;
        this.messagesList = messagesList;
    }

    /**
     * Implemented by the subclass, which stores the value in mViewModel without a rebind.
     */
    public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

    @Nullable
    public ConversationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass, which stores the value in mInteractor.
     */
    public abstract void setInteractor(@Nullable ConversationInteractor interactor);

    @Nullable
    public ConversationInteractor getInteractor() {
        return mInteractor;
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated view is handed to bind, so an existing binding on it is reused.
        return bind(inflater.inflate(R.layout.activity_conversation, root, attachToRoot));
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View view) {
        ActivityConversationBinding binding = DataBindingUtil.getBinding(view);
        // A new binding is built with a null binding component.
        return binding != null ? binding : new ActivityConversationBindingImpl(null, view);
    }
}
