/*
 * Declares the message text view and the row's view model field. The concrete binding implements
 * setViewModel, and bind falls back to ItemMessageBindingImpl when the view carries no binding
 * yet.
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
import com.aa.swipe.conversation.MessageViewModel;

/**
 * Binding of item_message: one message row of the conversation (MessagesAdapter sets its view model as variable 104).
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView message;

    /**
     * Protected so that the implementation's setter can write it and getViewModel can read it
     * back.
     */
    @Nullable
    protected MessageViewModel mViewModel;

    protected ItemMessageBinding(Object bindingComponent, View root, int localFieldCount, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
    }

    /**
     * ItemMessageBindingImpl stores the model, sets dirty bit 0x1 and schedules the rebind that
     * writes the text and alignment.
     */
    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.item_message, root, attachToRoot));
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View view) {
        ItemMessageBinding binding = DataBindingUtil.getBinding(view);
        // If the view is already tagged with a binding of another type, the assignment throws
        // ClassCastException.
        return binding != null ? binding : new ItemMessageBindingImpl(null, view);
    }
}
