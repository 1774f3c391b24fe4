/*
 * Holds final references to the eight views of one layout, including a nested ToolbarBinding, plus
 * two protected view-model fields. The constructor stores each view from its positional argument.
 * The two setters are abstract, so a subclass supplies the binding behaviour. The getters only
 * return the protected fields that such a setter writes.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.settings.notifications.NotificationSettingsViewModel;
import com.aa.swipe.settings.notifications.email.EmailNotificationSettingsViewModel;
import com.aa.swipe.ui.EditTextWithEllipsize;

public abstract class NotificationEmailBinding
extends ViewDataBinding {
    @NonNull
    public final CardView collectEmailContainer;
    @NonNull
    public final TextView emailDescription;
    @NonNull
    public final EditTextWithEllipsize emailEdit;
    @NonNull
    public final TextView emailError;
    @NonNull
    public final TextView emailNotificationFooter;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ToolbarBinding toolbar;
    protected NotificationSettingsViewModel mNotificationViewModel;
    protected EmailNotificationSettingsViewModel mViewModel;

    /**
     * Arguments are assigned strictly by position: the first TextView becomes emailDescription,
     * the second emailError and the third emailNotificationFooter. Reordering them silently swaps
     * which view each field points at.
     */
    public NotificationEmailBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, TextView textView, EditTextWithEllipsize editTextWithEllipsize, TextView textView2, TextView textView3, LinearLayout linearLayout, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.collectEmailContainer = cardView;
        this.emailDescription = textView;
        this.emailEdit = editTextWithEllipsize;
        this.emailError = textView2;
        this.emailNotificationFooter = textView3;
        this.rootContainer = linearLayout;
        this.rv = recyclerView;
        this.toolbar = toolbarBinding;
    }

    public abstract void setNotificationViewModel(@Nullable NotificationSettingsViewModel notificationViewModel);

    /**
     * Returns the protected field unchanged, so it reflects whatever a subclass's
     * setNotificationViewModel last stored there.
     */
    @Nullable
    public NotificationSettingsViewModel getNotificationViewModel() {
        return mNotificationViewModel;
    }

    public abstract void setViewModel(@Nullable EmailNotificationSettingsViewModel viewModel);

    @Nullable
    public EmailNotificationSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
