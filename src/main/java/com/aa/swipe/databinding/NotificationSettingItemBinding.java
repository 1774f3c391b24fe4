/*
 * Declares the notification toggle row's binding. Its three views are fixed at construction, while
 * the setting and the shared view model are bindable variables whose setters the subclass
 * implements. inflate loads item_notification_toggle through ViewDataBinding.inflateInternal,
 * using the default component unless one is given. setVariable routes ids 50 and 102 to the two
 * setters, so the row can be filled by id.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.notify.model.UserNotificationSetting;
import com.aa.swipe.settings.notifications.NotificationSettingsViewModel;

/**
 * Base for one notification setting row: title, description and the on/off toggle, bound to a
 * UserNotificationSetting and the shared NotificationSettingsViewModel.
 */
public abstract class NotificationSettingItemBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds whatever the subclass's setNotification stores; getNotification returns it and gives
     * null until it is set.
     */
    @Bindable
    protected UserNotificationSetting mNotification;
    @Bindable
    protected NotificationSettingsViewModel mViewModel;

    protected NotificationSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat toggle
        , TextView tvDescription
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggle = toggle;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setNotification(@Nullable UserNotificationSetting notification);

    @Nullable
    public UserNotificationSetting getNotification() {
        return mNotification;
    }

    public abstract void setViewModel(@Nullable NotificationSettingsViewModel viewModel);

    @Nullable
    public NotificationSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NotificationSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast needs the binding generated for item_notification_toggle to be a subclass of
        // this type; otherwise it fails with a ClassCastException.
        return (NotificationSettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_toggle, root, attachToRoot, component);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Example: setVariable(50, setting) calls setNotification and returns true, and
        // setVariable(102, vm) calls setViewModel. Any other id returns false and changes nothing.
        // A value of the wrong type for its id fails the cast.
        if (50 == variableId) {
            setNotification((UserNotificationSetting) variable);
        }
        else if (102 == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
