package com.aa.swipe.wrapper.messages;

import app.chat.filter.ThreadActionResolver;

import app.chat.messaging.MessageInputLimits;
import app.chat.messaging.MessagingDateTimeFormatter;

import app.messaging.MessagingConfiguration;

import com.aa.swipe.notify.NotificationClient;

import featureflags.PhoenixFeatureProvider;

import notification.banner.BannerActions;

import vt.g_2;

/**
 * Static setters write dependencies straight into MessagesWrapperFragment fields, which therefore
 * must stay visible within this package.
 */
public final class MessagesMembersInjector {






    private final g_2<MessageInputLimits> messageInputLimitsUseCaseProvider;


    private final g_2<MessagingConfiguration> messagingConfigurationProvider;



    private final g_2<MessagingDateTimeFormatter> messagingDateTimeFormatterUseCaseProvider;

    private final g_2<BannerActions> realTimeNotificationManagerProvider;






    private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;


    private final g_2<ThreadActionResolver> swipeResolveSpecialInteractionTypeUseCaseProvider;


    private final g_2<NotificationClient> notifyClientProvider;


    /**
     * The constructor is private and only stores providers; none of the static setters read them.
     */
    private MessagesMembersInjector(
            g_2<MessagingConfiguration> messagingConfigurationProvider,
            g_2<MessageInputLimits> messageInputLimitsUseCaseProvider,
            g_2<MessagingDateTimeFormatter> messagingDateTimeFormatterUseCaseProvider,
            g_2<BannerActions> realTimeNotificationManagerProvider,
            g_2<PhoenixFeatureProvider> phoenixFeatureProvider,
            g_2<ThreadActionResolver> swipeResolveSpecialInteractionTypeUseCaseProvider,
            g_2<NotificationClient> notifyClientProvider
    ) {
        // Fields are assigned by name, so the parameter order differing from field order changes
        // nothing. The distinct type arguments make a swapped argument fail to compile.
        this.messagingConfigurationProvider = messagingConfigurationProvider;
        this.messageInputLimitsUseCaseProvider = messageInputLimitsUseCaseProvider;
        this.messagingDateTimeFormatterUseCaseProvider = messagingDateTimeFormatterUseCaseProvider;
        this.realTimeNotificationManagerProvider = realTimeNotificationManagerProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
        this.swipeResolveSpecialInteractionTypeUseCaseProvider = swipeResolveSpecialInteractionTypeUseCaseProvider;
        this.notifyClientProvider = notifyClientProvider;
    }


    /**
     * Each setter overwrites the field unconditionally; a null argument is stored as null. The
     * capitalised parameter shadows the type name only inside this method.
     */
    public static void setMessagingConfiguration(MessagesWrapperFragment instance,
                                                 MessagingConfiguration MessagingConfiguration) {
        instance.messagingConfiguration = MessagingConfiguration;
    }

    public static void setMessageInputLimitsUseCase(MessagesWrapperFragment instance,
                                                    MessageInputLimits messageInputLimitsUseCase) {
        instance.messageInputLimitsUseCase = messageInputLimitsUseCase;
    }

    public static void setMessagingDateTimeFormatterUseCase(MessagesWrapperFragment instance,
                                                            MessagingDateTimeFormatter messagingDateTimeFormatterUseCase) {
        instance.messagingDateTimeFormatterUseCase = messagingDateTimeFormatterUseCase;
    }

    /**
     * Stores a BannerActions into the field named realTimeNotificationManager.
     */
    public static void setRealTimeNotificationManager(MessagesWrapperFragment instance,
                                                      BannerActions realTimeNotificationManager) {
        instance.realTimeNotificationManager = realTimeNotificationManager;
    }


    public static void setPhoenixFeatureProvider(MessagesWrapperFragment instance,
                                                 PhoenixFeatureProvider phoenixFeatureProvider) {
        instance.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    /**
     * Stores a ThreadActionResolver into swipeResolveSpecialInteractionTypeUseCase.
     */
    public static void setSwipeResolveSpecialInteractionTypeUseCase(MessagesWrapperFragment instance,
                                                                    ThreadActionResolver swipeResolveSpecialInteractionTypeUseCase) {
        instance.swipeResolveSpecialInteractionTypeUseCase = swipeResolveSpecialInteractionTypeUseCase;
    }


    public static void setNotifyClient(MessagesWrapperFragment instance,
                                       NotificationClient notifyClient) {
        instance.notifyClient = notifyClient;
    }
}
