/*
 * Builds a SystemNotification from a JSON object. The version id, pending id, message text and URL
 * are read as strings. A type is resolved from the "type" string inside the nested "configuration"
 * object by comparing it with getValue() of each SystemNotificationType constant. If either nested
 * test fails or no constant matches, the type stays null and the notification is still created.
 * Non-object input yields null.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.SystemNotification;
import com.aa.swipe.model.SystemNotificationType;

import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Deserializer for JSON responses that contain a System Notification.
 */

public class SystemNotificationDeserializer implements JsonDeserializer<SystemNotification> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = SystemNotificationDeserializer.class.getName();
    public static final String KEY_PENDING_ID = "pendingSystemNotificationId";
    public static final String KEY_ID = "systemNotificationVersionId";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_URL = "url";
    public static final String KEY_CONFIGURATION = "configuration";
    public static final String KEY_MODE = "type";

    //========================================================
    // JsonDeserializer<SystemNotification>
    //========================================================

    @Override
    public SystemNotification deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        SystemNotification notification = null;
        // Declared outside the object branch and left null unless a matching constant is found.
        SystemNotificationType type = null;

        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;
            final String id = GsonUtil.getString(jsonObj, KEY_ID);
            final String pendingId = GsonUtil.getString(jsonObj, KEY_PENDING_ID);
            final String message = GsonUtil.getString(jsonObj, KEY_MESSAGE);
            final String url = GsonUtil.getString(jsonObj, KEY_URL);

            if (jsonObj.c(KEY_CONFIGURATION)) {
                final JsonObject configJsonObj = jsonObj.b(KEY_CONFIGURATION);
                if (configJsonObj.c(KEY_MODE)) {
                    final String mode = GsonUtil.getString(configJsonObj, KEY_MODE);
                    final SystemNotificationType[] types = SystemNotificationType.values();
                    // mode.equals is called on the payload string, so the non-null check on mode
                    // is what keeps that call from throwing.
                    if ((types != null) && (types.length > 0) && (mode != null)) {
                        // The loop does not break, so if two constants share a value, the one
                        // declared later wins; for example, a mode matching the first and third
                        // constants ends on the third.
                        for (int i = 0; i < types.length; i++) {
                            if (mode.equals(types[i].getValue())) {
                                type = types[i];
                            }
                        }
                    }
                }
            }

            // The notification is built even when the type is null, so consumers of
            // SystemNotification see a null type whenever no match was found.
            notification = new SystemNotification(id, pendingId, message, url, type);
        }

        return notification;
    }
}
