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

@Module
abstract class TmgRealtimeMessagesModule {

    companion object {
        /**
         * Consumers must request this with the same "applicationTypes" qualifier, since it is not
         * part of the set below.
         */
        @Provides
        @Named("applicationTypes")
        @JvmStatic
        fun applicationTypesFactory(): TypeAdapterFactory =
            RuntimeTypeAdapterFactory.of(TmgRealtimeMessage::class.java, "application", true)
                .h(TmgNextDateRealtimeMessage::class.java, "nextDate")
                .h(TmgNextGuestRealtimeMessage::class.java, "nextGuest")
                .g(TmgGenericRealTimeMessage::class.java)

        /**
         * Contributed to the TypeAdapterFactory set, alongside nextGuestTypesFactory.
         */
        @Provides
        @IntoSet
        @JvmStatic
        fun nextDateTypesFactory(): TypeAdapterFactory =
            RuntimeTypeAdapterFactory.of(TmgNextDateRealtimeMessage::class.java, "type", true)
                .h(TmgNextDateStartedMessage::class.java, MessageType.NEXT_DATE_GAME_STARTED.apiValue)
                .h(TmgNextDateUpdatedMessage::class.java, MessageType.NEXT_DATE_GAME_UPDATED.apiValue)
                .h(TmgNextDateEndedMessage::class.java, MessageType.NEXT_DATE_GAME_ENDED.apiValue)
                .h(TmgNextDateQueueUpdatedMessage::class.java, MessageType.NEXT_DATE_QUEUE_UPDATED.apiValue)
                .h(TmgNextDateContestantStartMessage::class.java, MessageType.NEXT_DATE_START_AS_CONTESTANT.apiValue)
                .h(TmgNextDateContestantEndMessage::class.java, MessageType.NEXT_DATE_END_AS_CONTESTANT.apiValue)
                .h(TmgNextDateAcceptedDateMessage::class.java, MessageType.NEXT_DATE_MATCH.apiValue)
                .h(TmgNextDateQueueUpdatePersonalMessage::class.java, MessageType.NEXT_DATE_QUEUE_UPDATE_PERSONAL.apiValue)
                .h(TmgNextDateLoveMeterUpdatedMessage::class.java, MessageType.NEXT_DATE_LOVE_METER_UPDATED.apiValue)
                .h(TmgNextDateTokenMessage::class.java, MessageType.NEXT_DATE_CONTESTANT_TOKEN.apiValue)
                .g(TmgNextDateUnknownMessage::class.java)

        /**
         * Mirrors nextDateTypesFactory for next-guest messages, also keyed on "type".
         */
        @Provides
        @IntoSet
        @JvmStatic
        fun nextGuestTypesFactory(): TypeAdapterFactory =
            RuntimeTypeAdapterFactory.of(TmgNextGuestRealtimeMessage::class.java, "type", true)
                .h(TmgNextGuestStartedMessage::class.java, MessageType.NEXT_GUEST_GAME_STARTED.apiValue)
                .h(TmgNextGuestUpdatedMessage::class.java, MessageType.NEXT_GUEST_GAME_UPDATED.apiValue)
                .h(TmgNextGuestEndedMessage::class.java, MessageType.NEXT_GUEST_GAME_ENDED.apiValue)
                .h(TmgNextGuestQueueUpdateMessage::class.java, MessageType.NEXT_GUEST_QUEUE_UPDATE.apiValue)
                .h(TmgNextGuestContestantStartMessage::class.java, MessageType.NEXT_GUEST_START_AS_CONTESTANT.apiValue)
                .h(TmgNextGuestContestantEndMessage::class.java, MessageType.NEXT_GUEST_END_AS_CONTESTANT.apiValue)
                .h(TmgNextGuestQueueUpdatePersonalMessage::class.java, MessageType.NEXT_GUEST_QUEUE_UPDATE_PERSONAL.apiValue)
                .h(TmgNextGuestFavoritesUpdatePersonalMessage::class.java, MessageType.NEXT_GUEST_FAVORITE_UPDATE_PERSONAL.apiValue)
                .h(TmgNextGuestTokenMessage::class.java, MessageType.NEXT_GUEST_CONTESTANT_TOKEN.apiValue)
                .g(TmgNextGuestUnknownMessage::class.java)
    }
}
