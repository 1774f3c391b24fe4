/*
 * Sets each of a messages wrapper fragment's injected fields, with one static setter per field,
 * and keeps a provider for each of the seven values. The setters take values directly and read
 * none of the providers. Each writes a package-visible field of the fragment, overwriting any
 * earlier value and storing null as given.
 */
package com.aa.swipe.wrapper.messages;

import app.chat.filter.ThreadActionResolver;

import app.chat.messaging.MessageInputLimits;
import app.chat.messaging.MessagingDateTimeFormatter;

import app.messaging.MessagingConfiguration;

import com.aa.swipe.notify.NotificationClient;

import app.featureflags.PhoenixFeatureProvider;

import notification.banner.BannerActions;

import dagger.internal.Provider;

/**
 * Only the private constructor creates instances, and it merely stores providers.
 */
public final class MessagesMembersInjector {






    private final Provider<MessageInputLimits> messageInputLimitsUseCaseProvider;


    private final Provider<MessagingConfiguration> messagingConfigurationProvider;



    private final Provider<MessagingDateTimeFormatter> messagingDateTimeFormatterUseCaseProvider;

    /**
     * Supplies BannerActions under the realTimeNotificationManager name, matching the fragment
     * field that setRealTimeNotificationManager fills.
     */
    private final Provider<BannerActions> realTimeNotificationManagerProvider;






    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;


    private final Provider<ThreadActionResolver> swipeResolveSpecialInteractionTypeUseCaseProvider;


    private final Provider<NotificationClient> notifyClientProvider;


    /**
     * Parameters follow the setter order, which puts messaging configuration before input limits,
     * the reverse of the field declarations; each is stored unchecked.
     */
    private MessagesMembersInjector(
            Provider<MessagingConfiguration> messagingConfigurationProvider,
            Provider<MessageInputLimits> messageInputLimitsUseCaseProvider,
            Provider<MessagingDateTimeFormatter> messagingDateTimeFormatterUseCaseProvider,
            Provider<BannerActions> realTimeNotificationManagerProvider,
            Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
            Provider<ThreadActionResolver> swipeResolveSpecialInteractionTypeUseCaseProvider,
            Provider<NotificationClient> notifyClientProvider
    ) {
        this.messagingConfigurationProvider = messagingConfigurationProvider;
        this.messageInputLimitsUseCaseProvider = messageInputLimitsUseCaseProvider;
        this.messagingDateTimeFormatterUseCaseProvider = messagingDateTimeFormatterUseCaseProvider;
        this.realTimeNotificationManagerProvider = realTimeNotificationManagerProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
        this.swipeResolveSpecialInteractionTypeUseCaseProvider = swipeResolveSpecialInteractionTypeUseCaseProvider;
        this.notifyClientProvider = notifyClientProvider;
    }


    /**
     * The parameter is named like its type, so inside this method MessagingConfiguration refers to
     * the argument value.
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

    public static void setRealTimeNotificationManager(MessagesWrapperFragment instance,
                                                      BannerActions realTimeNotificationManager) {
        instance.realTimeNotificationManager = realTimeNotificationManager;
    }


    /**
     * Field, parameter and provider share the phoenixFeatureProvider name here, but the field
     * receives the feature provider itself, not a Provider wrapper.
     */
    public static void setPhoenixFeatureProvider(MessagesWrapperFragment instance,
                                                 PhoenixFeatureProvider phoenixFeatureProvider) {
        instance.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    /**
     * Like every setter here it does no null check, so passing null clears whatever was injected
     * before.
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
