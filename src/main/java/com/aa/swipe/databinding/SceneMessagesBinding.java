/*
 * Binds the avatar scene layout shown when messages exist. It keeps an AvatarViewModel that the
 * concrete subclass sets and that getViewModel returns. The static inflate and bind methods reuse
 * an existing binding on the view or create a SceneMessagesBindingImpl with a null component.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.conversation.AvatarViewModel;

/**
 * Binding of scene_messages: the avatar scene shown above existing messages.
 */
public abstract class SceneMessagesBinding extends ViewDataBinding {
    @Nullable
    protected AvatarViewModel mViewModel;

    protected SceneMessagesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The subclass decides whether setting it causes a rebind.
     */
    public abstract void setViewModel(@Nullable AvatarViewModel viewModel);

    @Nullable
    public AvatarViewModel getViewModel() {
        // Null until setViewModel is called.
        return mViewModel;
    }

    @NonNull
    public static SceneMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates, then hands the result to bind.
        return bind(inflater.inflate(R.layout.scene_messages, root, attachToRoot));
    }

    @NonNull
    public static SceneMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneMessagesBinding bind(@NonNull View view) {
        // Returns the binding already tagged on the view if there is one.
        SceneMessagesBinding binding = DataBindingUtil.getBinding(view);
        // Otherwise builds the concrete subclass with a null component.
        return binding != null ? binding : new SceneMessagesBindingImpl(null, view);
    }
}
