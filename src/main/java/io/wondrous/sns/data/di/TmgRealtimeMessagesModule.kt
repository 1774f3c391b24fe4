/*
 * Builds the Gson type adapter factories that map realtime JSON onto a two-level message
 * hierarchy. The first factory picks a TmgRealtimeMessage subclass from the "application" field,
 * either nextDate or nextGuest, with TmgGenericRealTimeMessage as the default subtype. The other
 * two then pick the concrete message class from the "type" field, each within its own base class,
 * using MessageType apiValue strings as labels, so the second level applies only when both levels
 * are registered on the same Gson. The outer factory is bound under the name applicationTypes,
 * while the inner ones are added to a Dagger set of factories.
 */
package io.wondrous.sns.data.di

import com.google.gson.TypeAdapterFactory
import io.wondrous.sns.data.messages.TmgGenericRealTimeMessage
import io.wondrous.sns.data.messages.TmgNextDateAcceptedDateMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantEndMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantStartMessage
import io.wondrous.sns.data.messages.TmgNextDateEndedMessage
import io.wondrous.sns.data.messages.TmgNextDateLoveMeterUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextDateQueueUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextDateQueueUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextDateStartedMessage
import io.wondrous.sns.data.messages.TmgNextDateTokenMessage
import io.wondrous.sns.data.messages.TmgNextDateUnknownMessage
import io.wondrous.sns.data.messages.TmgNextDateUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantEndMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantStartMessage
import io.wondrous.sns.data.messages.TmgNextGuestEndedMessage
import io.wondrous.sns.data.messages.TmgNextGuestFavoritesUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextGuestQueueUpdateMessage
import io.wondrous.sns.data.messages.TmgNextGuestQueueUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextGuestRealtimeMessage
import io.wondrous.sns.data.messages.TmgNextGuestStartedMessage
import io.wondrous.sns.data.messages.TmgNextGuestTokenMessage
import io.wondrous.sns.data.messages.TmgNextGuestUnknownMessage
import io.wondrous.sns.data.messages.TmgNextGuestUpdatedMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.realtime.MessageType
import javax.inject.Named
import io.wondrous.sns.data.messages.TmgNextDateRealtimeMessage
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The module is abstract and has only static companion providers, so Dagger never has to create an
 * instance of it.
 */
@Module
abstract class TmgRealtimeMessagesModule {

    companion object {
        /**
         * Passing true keeps the "application" field in the JSON handed to the chosen subclass's
         * adapter instead of stripping it, and on writing no label is added beyond what that
         * subclass serializes itself; labels are matched by exact, case-sensitive string lookup.
         */
        @Provides
        @Named("applicationTypes")
        @JvmStatic
        fun applicationTypesFactory(): TypeAdapterFactory =
            RuntimeTypeAdapterFactory.of(TmgRealtimeMessage::class.java, "application", true)
                .registerSubtype(TmgNextDateRealtimeMessage::class.java, "nextDate")
                .registerSubtype(TmgNextGuestRealtimeMessage::class.java, "nextGuest")
                .registerDefaultSubtype(TmgGenericRealTimeMessage::class.java)

        /**
         * Labels come from MessageType.apiValue, so changing an enum's apiValue changes which JSON
         * value selects each class; each class and each label may appear once per factory, because
         * registering a duplicate throws IllegalArgumentException.
         */
        @Provides
        @IntoSet
        @JvmStatic
        fun nextDateTypesFactory(): TypeAdapterFactory =
            RuntimeTypeAdapterFactory.of(TmgNextDateRealtimeMessage::class.java, "type", true)
                .registerSubtype(TmgNextDateStartedMessage::class.java, MessageType.NEXT_DATE_GAME_STARTED.apiValue)
                .registerSubtype(TmgNextDateUpdatedMessage::class.java, MessageType.NEXT_DATE_GAME_UPDATED.apiValue)
                .registerSubtype(TmgNextDateEndedMessage::class.java, MessageType.NEXT_DATE_GAME_ENDED.apiValue)
                .registerSubtype(TmgNextDateQueueUpdatedMessage::class.java, MessageType.NEXT_DATE_QUEUE_UPDATED.apiValue)
                .registerSubtype(TmgNextDateContestantStartMessage::class.java, MessageType.NEXT_DATE_START_AS_CONTESTANT.apiValue)
                .registerSubtype(TmgNextDateContestantEndMessage::class.java, MessageType.NEXT_DATE_END_AS_CONTESTANT.apiValue)
                .registerSubtype(TmgNextDateAcceptedDateMessage::class.java, MessageType.NEXT_DATE_MATCH.apiValue)
                .registerSubtype(TmgNextDateQueueUpdatePersonalMessage::class.java, MessageType.NEXT_DATE_QUEUE_UPDATE_PERSONAL.apiValue)
                .registerSubtype(TmgNextDateLoveMeterUpdatedMessage::class.java, MessageType.NEXT_DATE_LOVE_METER_UPDATED.apiValue)
                .registerSubtype(TmgNextDateTokenMessage::class.java, MessageType.NEXT_DATE_CONTESTANT_TOKEN.apiValue)
                .registerDefaultSubtype(TmgNextDateUnknownMessage::class.java)

        /**
         * Same scheme as the date factory but rooted at TmgNextGuestRealtimeMessage; a factory
         * only handles its own base class, so both can read the same "type" field without
         * clashing, and TmgNextGuestUnknownMessage is the default subtype here.
         */
        @Provides
        @IntoSet
        @JvmStatic
        fun nextGuestTypesFactory(): TypeAdapterFactory =
            RuntimeTypeAdapterFactory.of(TmgNextGuestRealtimeMessage::class.java, "type", true)
                .registerSubtype(TmgNextGuestStartedMessage::class.java, MessageType.NEXT_GUEST_GAME_STARTED.apiValue)
                .registerSubtype(TmgNextGuestUpdatedMessage::class.java, MessageType.NEXT_GUEST_GAME_UPDATED.apiValue)
                .registerSubtype(TmgNextGuestEndedMessage::class.java, MessageType.NEXT_GUEST_GAME_ENDED.apiValue)
                .registerSubtype(TmgNextGuestQueueUpdateMessage::class.java, MessageType.NEXT_GUEST_QUEUE_UPDATE.apiValue)
                .registerSubtype(TmgNextGuestContestantStartMessage::class.java, MessageType.NEXT_GUEST_START_AS_CONTESTANT.apiValue)
                .registerSubtype(TmgNextGuestContestantEndMessage::class.java, MessageType.NEXT_GUEST_END_AS_CONTESTANT.apiValue)
                .registerSubtype(TmgNextGuestQueueUpdatePersonalMessage::class.java, MessageType.NEXT_GUEST_QUEUE_UPDATE_PERSONAL.apiValue)
                .registerSubtype(TmgNextGuestFavoritesUpdatePersonalMessage::class.java, MessageType.NEXT_GUEST_FAVORITE_UPDATE_PERSONAL.apiValue)
                .registerSubtype(TmgNextGuestTokenMessage::class.java, MessageType.NEXT_GUEST_CONTESTANT_TOKEN.apiValue)
                .registerDefaultSubtype(TmgNextGuestUnknownMessage::class.java)
    }
}
