/*
 * Holds typed references to the four views of a delete prompt layout, two containers and two text
 * views, and inflates that layout through data binding. Both inflate overloads end in
 * inflateInternal with the same layout resource.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DeletePromptBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout deletePromptContainer;
    @NonNull
    public final TextView replaceDeletePromptCancel;
    @NonNull
    public final ConstraintLayout replaceDeletePromptContainer;
    @NonNull
    public final TextView replacePrompt;

    /**
     * The views arrive already located and are stored in final fields, so they stay fixed for the
     * life of the binding.
     */
    public DeletePromptBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.deletePromptContainer = constraintLayout;
        this.replaceDeletePromptCancel = textView;
        this.replaceDeletePromptContainer = constraintLayout2;
        this.replacePrompt = textView2;
    }

    /**
     * Inflates with the default DataBindingComponent. viewGroup may be null, and attachToRoot decides
     * whether the inflated view is attached to it.
     */
    @NonNull
    public static DeletePromptBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeletePromptBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast holds only if the binding created for this layout resource is a
        // DeletePromptBinding; component is passed through as the binding component for the new
        // binding.
        return (DeletePromptBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558476, viewGroup, attachToRoot, component);
    }
}
