/*
 * Handles notification action broadcasts. It reads the push type from an extra, and falls back to
 * DEFAULT when no type matches. A dismiss of a MESSAGE notification starts
 * MessageNotificationDismissService with the broadcast's extras. Every dismiss action, of whatever
 * type, is then tracked as NOTIFICATION_DISMISSED.
 */
package com.aa.swipe.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.events.AnalyticsEvent;

import com.aa.swipe.push.message.MessageNotificationDismissService;

public class NotificationActionReceiver extends BroadcastReceiver {
    public static final String DISMISS_ACTION = "notificationDismissAction";
    public static final String NOTIFICATION_TYPE = "notificationType";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing or unrecognised type extra makes fromValue return null, which the next check
        // turns into DEFAULT.
        PushType fromValue = PushType.fromValue(intent.getStringExtra(NOTIFICATION_TYPE));
        if (fromValue == null) {
            fromValue = PushType.DEFAULT;
        }
        switch (fromValue) {
            case MESSAGE:
                if (DISMISS_ACTION.equals(action)) {
                    // All of the broadcast's extras are copied to the service intent, so the
                    // service sees the same notification data.
                    context.startService(new Intent(context, MessageNotificationDismissService.class).putExtras(intent.getExtras()));
                    break;
                }
                break;
            default:
                break;
        }
        // This check runs after the switch, so a dismissed MESSAGE notification is both handed to
        // the service and tracked.
        if (DISMISS_ACTION.equals(action)) {
            PushNotificationHelper.INSTANCE.trackNotificationFromIntent(AnalyticsEvent.NOTIFICATION_DISMISSED, intent);
        }
    }
}
