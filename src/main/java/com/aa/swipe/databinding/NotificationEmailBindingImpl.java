/*
 * Binds the email notification settings screen with no bound expressions. mapBindings collects the
 * seven tagged views into slots. The private constructor passes them up together with a
 * ToolbarBinding made for the included toolbar, clears each slot's tag and marks itself dirty.
 * Both view models are only stored by their setters, setVariable accepts no id, and
 * executeBindings just clears the dirty flag.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.settings.notifications.NotificationSettingsViewModel;
import com.aa.swipe.settings.notifications.email.EmailNotificationSettingsViewModel;
import com.aa.swipe.ui.EditTextWithEllipsize;

/**
 * Binding of notification_email (EmailNotificationSettingsActivity): the root, the email card's views, the rows' list,
 * the footer in their binding slots and the included toolbar; the two view models are kept, the layout binds none of
 * their values.
 */
public class NotificationEmailBindingImpl extends NotificationEmailBinding {
    private long mDirtyFlags = -1L;

    public NotificationEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so only views tagged in the layout fill the seven slots, and slot
        // 0 holds the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private NotificationEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The argument order differs from the slot order: the text in slot 6 is passed before the
        // root in slot 0 and the list in slot 5.
        super(bindingComponent, root, 0, (CardView) bindings[1], (TextView) bindings[2], (EditTextWithEllipsize) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[0], (RecyclerView) bindings[5], ToolbarBinding.bind(root.findViewById(R.id.toolbar)));
        // Every slot is cast and has its tag cleared, so all seven slots must hold views; an empty
        // slot throws a NullPointerException here.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNotificationViewModel(@Nullable NotificationSettingsViewModel notificationViewModel) {
        this.mNotificationViewModel = notificationViewModel;
    }

    @Override
    public void setViewModel(@Nullable EmailNotificationSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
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
