/*
 * Holds the three text views of the replace-voice-prompt sheet: replace, delete and cancel. Its
 * static inflate and bind methods return the binding already attached to the view when one exists,
 * or else build a ReplaceVoicePromptBindingImpl.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of replace_voice_prompt: the bottom sheet of a voice prompt: replace, delete and cancel.
 */
public abstract class ReplaceVoicePromptBinding extends ViewDataBinding {
    @NonNull
    public final TextView replacePrompt;

    @NonNull
    public final TextView deletePrompt;

    @NonNull
    public final TextView replaceDeletePromptCancel;

    /**
     * The subclass looks up the three views and passes them in; the superclass is built first.
     */
    protected ReplaceVoicePromptBinding(Object bindingComponent, View root, int localFieldCount, TextView replacePrompt, TextView deletePrompt, TextView replaceDeletePromptCancel) {
        super(bindingComponent, root, localFieldCount);
        this.replacePrompt = replacePrompt;
        this.deletePrompt = deletePrompt;
        this.replaceDeletePromptCancel = replaceDeletePromptCancel;
    }

    @NonNull
    public static ReplaceVoicePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through bind, so an inflated view that already carries a binding gets
        // that one back.
        return bind(inflater.inflate(R.layout.replace_voice_prompt, root, attachToRoot));
    }

    @NonNull
    public static ReplaceVoicePromptBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the returned root is the inflated view, not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplaceVoicePromptBinding bind(@NonNull View view) {
        // DataBindingUtil.getBinding finds a binding tagged on the view by an earlier setRootTag.
        ReplaceVoicePromptBinding binding = DataBindingUtil.getBinding(view);
        // A new binding gets a null component.
        return binding != null ? binding : new ReplaceVoicePromptBindingImpl(null, view);
    }
}
