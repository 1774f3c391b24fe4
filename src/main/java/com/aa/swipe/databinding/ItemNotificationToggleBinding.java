/*
 * Binds one notification setting row: a title, an optional description and a switch that reports
 * changes to the notification settings view model. setNotification and setViewModel store their
 * value, set bit 1 or bit 2 and request a rebind, while invalidateAll sets bit 4. executeBindings
 * rewrites the texts and switch when bit 1 or 4 is set, and attaches the switch listener on bit 4.
 * The view model never feeds a view; onChecked reads it from the field when the switch changes.
 */
package com.aa.swipe.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.settings.notifications.NotificationSettingsViewModel;
import com.aa.swipe.generated.callback.CheckedChangeCallback;
import com.aa.swipe.network.domains.notify.model.UserNotificationSetting;
import com.aa.swipe.settings.notifications.model.ConsentType;

public class ItemNotificationToggleBinding extends NotificationSettingItemBinding implements CheckedChangeCallback.CheckedChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Routes switch changes to onChecked with source id 1. It is created in the constructor and
     * attached during the first full rebind.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback346;
    private long mDirtyFlags = -1;
    @NonNull
    private final CardView mboundView0;

    public ItemNotificationToggleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the card root and indices 1 to 3 are the row's other views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 50 and 102 match the ones setNotification and setViewModel pass to
        // notifyPropertyChanged. Any other id leaves the fields untouched and returns false.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and nothing can arrive
        // here.
        return false;
    }

    @Override
    public void setNotification(UserNotificationSetting Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NotificationSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onChecked(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        UserNotificationSetting userNotificationSetting = this.mNotification;
        NotificationSettingsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            ConsentType consentType = viewModel.getConsentType();
            if (userNotificationSetting != null) {
                viewModel.updateNotificationSetting(consentType, userNotificationSetting.getNotificationType(), callbackArg_1);
            }
        }
    }

    @Override
    public void executeBindings() {
        long descriptionVisibility;
        UserNotificationSetting Notification;
        long j;
        int descriptionVisibility2;
        boolean notificationDescriptionEmpty;
        boolean NotificationEnabled = false;
        String notificationName = null;
        String notificationDescription = null;
        synchronized (this) {
            descriptionVisibility = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Notification = this.mNotification;
        // Bit 1 (notification) or bit 4 (full) triggers reading the row. A pass for a view model
        // change only (j is 2) touches no view.
        if ((descriptionVisibility & 5) != 0) {
            // With a null notification all three values keep their defaults, so the switch is
            // unchecked, both texts are cleared and the description is hidden.
            if (Notification != null) {
                NotificationEnabled = Notification.isEnabled();
                notificationDescription = Notification.getDescription();
                notificationName = Notification.getName();
            }
            notificationDescriptionEmpty = TextUtils.isEmpty(notificationDescription);
            if ((descriptionVisibility & 5) != 0) {
                if (notificationDescriptionEmpty) {
                    descriptionVisibility |= 16;
                    j = descriptionVisibility;
                } else {
                    descriptionVisibility |= 8;
                    j = descriptionVisibility;
                }
            } else {
                j = descriptionVisibility;
            }
            // A null or empty description hides the description text.
            descriptionVisibility2 = notificationDescriptionEmpty ? View.GONE : View.VISIBLE;
            descriptionVisibility = j;
        } else {
            descriptionVisibility2 = 0;
        }
        if ((descriptionVisibility & 5) != 0) {
            // On the first pass (j is 4), the switch is set here before its listener is attached
            // below, so the initial value does not reach onChecked.
            CompoundButtonBindingAdapter.setChecked(this.toggle, NotificationEnabled);
            TextViewBindingAdapter.setText(this.tvDescription, notificationDescription);
            this.tvDescription.setVisibility(descriptionVisibility2);
            TextViewBindingAdapter.setText(this.tvTitle, notificationName);
        }
        if ((descriptionVisibility & 4) != 0) {
            // Runs only on full invalidation, which the constructor triggers, so the listener is
            // not reattached on each notification change.
            CompoundButtonBindingAdapter.setListeners(this.toggle, this.mCallback346, null);
        }
    }

    private ItemNotificationToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchCompat) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags removes the markers mapBindings used to find these views, which are
        // now held in fields.
        this.toggle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Created after super so it can pass this; invalidateAll then schedules the first binding,
        // which attaches it.
        this.mCallback346 = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }
}
