/*
 * Converts a JSON message object into a Message with an id, a numeric type, text content, a sent
 * date, a read flag and an outbound flag. The "dateSent" value is handed to the deserialization
 * context as a Date, so the Gson instance's date handling decides its accepted format. The other
 * fields are read through GsonUtil. ConversationDeserializer creates this class directly for each
 * message in a conversation, and non-object input yields null.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.Message;

import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Deserializer for JSON responses that contain a Message.
 */

public class MessageDeserializer implements JsonDeserializer<Message> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = MessageDeserializer.class.getName();
    public static final String KEY_ID = "messageId";
    public static final String KEY_IS_READ = "isRead";
    public static final String KEY_IS_OUTBOUND = "isOutbound";
    public static final String KEY_MESSAGE_TYPE = "messageType";
    public static final String KEY_MESSAGE_CONTENT = "messageContent";
    public static final String KEY_DATE_SENT = "dateSent";

    //========================================================
    // JsonDeserializer<Message>
    //========================================================

    @Override
    public Message deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        Message msg = null;
        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;

            // Unlike the expiration handling in AuthTokenDeserializer, this call has no
            // surrounding try, so an exception from the context's date conversion propagates out
            // of this method to its caller.
            final Date sentDate = context.deserialize(jsonObj.get(KEY_DATE_SENT), Date.class);

            final String id = GsonUtil.getString(jsonObj, KEY_ID);
            // The message type is kept as the raw int from the payload.
            final int msgType = GsonUtil.getInt(jsonObj, KEY_MESSAGE_TYPE);
            final String msgContent = GsonUtil.getString(jsonObj, KEY_MESSAGE_CONTENT);
            final boolean msgRead = GsonUtil.getBoolean(jsonObj, KEY_IS_READ);
            final boolean msgOutbound = GsonUtil.getBoolean(jsonObj, KEY_IS_OUTBOUND);

            // After the date, the constructor takes the read flag and then the outbound flag, both
            // plain booleans from the payload.
            msg = new Message(id, msgType, msgContent, sentDate, msgRead, msgOutbound);
        }

        return msg;
    }
}
