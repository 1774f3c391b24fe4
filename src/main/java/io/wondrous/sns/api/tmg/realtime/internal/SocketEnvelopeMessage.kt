package io.wondrous.sns.api.tmg.realtime.internal

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.JsonAdapter
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import java.lang.reflect.Type

/**
 * A frame of the realtime socket: the connection answer ({"result": ...}), a subscription
 * acknowledgement ({"topic": ...}) or a message on a topic ({"topic": ..., "message": ...}).
 */
@JsonAdapter(SocketEnvelopeMessage.Deserializer::class)
internal interface SocketEnvelopeMessage {

    /** Tells the frames apart by their fields; a frame of none of these shapes is a parse error. */
    class Deserializer : JsonDeserializer<SocketEnvelopeMessage> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SocketEnvelopeMessage {
            val obj = if (json.isJsonObject) json.asJsonObject else throw JsonParseException("Not a socket message: $json")
            val topic = obj.get("topic")?.takeUnless { it.isJsonNull }?.asString
            return when {
                obj.has("result") -> SocketConnectionMessage(obj.get("result")?.takeUnless { it.isJsonNull }?.asString)
                topic != null && obj.has("message") -> SocketTopicMessage(topic, TopicEvent(obj.get("message")))
                topic != null -> SocketSubscribeAckMessage(topic)
                else -> throw JsonParseException("Unknown socket message: $json")
            }
        }
    }
}
