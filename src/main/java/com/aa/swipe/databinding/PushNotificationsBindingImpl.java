/*
 * Hands the push-notification screen its views: the root, the list, the footer and an included
 * toolbar binding. The two view model setters only store their argument and request no rebind.
 * executeBindings just clears the dirty flags and writes nothing to the views. The constructor's
 * invalidateAll still schedules one bind pass, which changes nothing.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.settings.notifications.NotificationSettingsViewModel;
import com.aa.swipe.settings.notifications.push.PushNotificationViewModel;

/**
 * Binding of push_notifications (PushNotificationSettingsActivity): the root, the rows' list and the footer in their
 * binding slots and the included toolbar; the two view models are kept, the layout binds none of their values.
 */
public class PushNotificationsBindingImpl extends PushNotificationsBinding {
    private long mDirtyFlags = -1L;

    public PushNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no id map: only views tagged in the layout land in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PushNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 goes in as the LinearLayout root, slot 1 as the RecyclerView and slot 2 as the
        // TextView footer. The toolbar is bound separately from the view with id toolbar under the
        // root.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[0], (RecyclerView) bindings[1], ToolbarBinding.bind(root.findViewById(R.id.toolbar)));
        // Casts every slot to View, so a null slot here would throw before the root tag is set.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNotificationViewModel(@Nullable NotificationSettingsViewModel notificationViewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mNotificationViewModel = notificationViewModel;
    }

    @Override
    public void setViewModel(@Nullable PushNotificationViewModel viewModel) {
        // Like the other setter, this changes nothing on screen until code reads mViewModel back.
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
            // Clearing the flags is the whole bind, so hasPendingBindings turns false after the
            // first pass.
            mDirtyFlags = 0;
        }
    }
}
