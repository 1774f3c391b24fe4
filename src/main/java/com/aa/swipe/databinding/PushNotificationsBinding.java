/*
 * Declares the view references and view-model slots for a push notification settings layout: a
 * footer text, a root container, a RecyclerView and the nested toolbar binding. Subclasses
 * implement both setters and decide how each view model reaches the views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.settings.notifications.NotificationSettingsViewModel;
import com.aa.swipe.settings.notifications.push.PushNotificationViewModel;

public abstract class PushNotificationsBinding extends ViewDataBinding {

    @NonNull
    public final TextView pushNotificationFooter;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final RecyclerView rv;
    /**
     * The toolbar is held as a binding of its own, not as a plain view.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Protected so that subclass setters can store the view models they receive.
     */
    protected NotificationSettingsViewModel mNotificationViewModel;
    protected PushNotificationViewModel mViewModel;

    public PushNotificationsBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.pushNotificationFooter = textView;
        this.rootContainer = linearLayout;
        this.rv = recyclerView;
        this.toolbar = toolbarBinding;
    }

    public abstract void setNotificationViewModel(@Nullable NotificationSettingsViewModel notificationSettingsViewModel);

    public abstract void setViewModel(@Nullable PushNotificationViewModel pushNotificationViewModel);
}
