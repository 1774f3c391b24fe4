/*
 * Resolves the message text view and takes the view model through setViewModel or variable id 104.
 * On each rebind it copies the model's text and alignment into that view.
 */
package com.aa.swipe.databinding;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aa.swipe.R;
import com.aa.swipe.conversation.MessageViewModel;

/**
 * The row shows the message's text, on the right when the member sent it and on the left when it was received.
 */
public class ItemMessageBindingImpl extends ItemMessageBinding {

    /**
     * Bit 0x1 is the only flag in use and stands for the view model. The value is -1 at first and
     * 0x1 once the constructor has run.
     */
    private long mDirtyFlags = -1L;

    public ItemMessageBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.message_text));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // ORs into the flags rather than overwriting them, so a pending full invalidation is
            // kept.
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 104: the row's view model (MessagesAdapter)
        if (variableId == 104) {
            setViewModel((MessageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the model is read. A setViewModel call that races this pass
        // therefore sets the bit again and schedules another rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MessageViewModel viewModel = mViewModel;
        // With no model, the text and gravity keep whatever the previous bind left. For example, a
        // recycled row still shows its old message.
        if (viewModel == null) {
            return;
        }
        message.setText(viewModel.getMessageText());
        ((FrameLayout.LayoutParams) message.getLayoutParams()).gravity = viewModel.getIsOutbound() ? Gravity.END : Gravity.START;
        // Changing gravity in place on the existing params does not trigger layout by itself,
        // hence this request. The cast on the line above assumes the text view's parent is a
        // FrameLayout.
        message.requestLayout();
    }
}
