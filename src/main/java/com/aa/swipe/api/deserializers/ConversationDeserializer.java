/*
 * Assembles a Conversation from four parts of a JSON object: the "user" member, which the context
 * turns into a User; a message list built by MessageDeserializer; the "containsFirstMessage" flag;
 * and a ConnectionDetail built by ConnectionDetailDeserializer. The helper methods are public and
 * take the raw JsonElement, so each one reads the object again on its own. deserialize calls them
 * only after confirming that the input is a JsonObject. Messages come either from the "messages"
 * branch or from the single "message" branch, and the first branch is tried first.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.ConnectionDetail;
import com.aa.swipe.model.Conversation;
import com.aa.swipe.model.Message;
import com.aa.swipe.model.User;

import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Deserializer for JSON responses that contain a single Conversation.
 */

public class ConversationDeserializer implements JsonDeserializer<Conversation> {

    //========================================================
    // Constants
    //========================================================

    public static final String KEY_USER = "user";
    public static final String KEY_CONNECTION_DETAIL = "connectionDetail";
    public static final String KEY_CONTAINS_FIRST_MSG = "containsFirstMessage";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_MESSAGES = "messages";

    //========================================================
    // JsonDeserializer<Conversation>
    //========================================================

    @Override
    public Conversation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Stays null for anything that is not a JSON object.
        Conversation conversation = null;
        if (json instanceof JsonObject) {
            // The user and the connection detail take different routes: the user goes through
            // whatever the context maps User to, and the detail goes through a new
            // ConnectionDetailDeserializer.
            User user = parseUser(json, context);
            List<Message> messages = parseMessages(json, context);
            boolean containsFirstMessage = GsonUtil.getBoolean((JsonObject) json, KEY_CONTAINS_FIRST_MSG);
            ConnectionDetail connectionDetail = parseConnectionDetail(json, context);
            conversation = new Conversation(user, messages, connectionDetail, containsFirstMessage);
        }
        return conversation;
    }

    // Reads either the "messages" array or a single "message" object.
    public final List<Message> parseMessages(JsonElement json, JsonDeserializationContext context) {
        // Always returns a list, which is empty when neither branch is taken, so a Conversation
        // never receives a null message list from here.
        List<Message> messages = new ArrayList<>();
        // One MessageDeserializer instance serves every element; it is created here instead of
        // being reached through the context.
        final MessageDeserializer deserializer = new MessageDeserializer();
        if (json.k().c(KEY_MESSAGES) && json.k().get(KEY_MESSAGES).o()) {
            // The double cast through a raw Iterable types the loop variable as JsonObject so that
            // it can be handed straight to the message deserializer.
            for (final JsonObject msgJson : (Iterable<JsonObject>) (Iterable) json.k().a(KEY_MESSAGES)) {
                messages.add(deserializer.deserialize(msgJson, Message.class, context));
            }
        } else if (json.k().c(KEY_MESSAGE) && json.k().get(KEY_MESSAGE).q()) {
            messages.add(deserializer.deserialize(json.k().b(KEY_MESSAGE), Message.class, context));
        }
        return messages;
    }

    /**
     * The result depends on how the Gson instance behind the context maps the User type.
     */
    public final User parseUser(JsonElement json, JsonDeserializationContext context) {
        return context.deserialize(json.k().b(KEY_USER), User.class);
    }

    /**
     * Calls ConnectionDetailDeserializer directly instead of going through the context; that
     * deserializer returns null for anything that is not a JSON object.
     */
    public final ConnectionDetail parseConnectionDetail(JsonElement json, JsonDeserializationContext context) {
        final JsonObject connectionDetailJson = json.k().b(KEY_CONNECTION_DETAIL);
        return new ConnectionDetailDeserializer().deserialize(connectionDetailJson, ConnectionDetail.class, context);
    }
}
