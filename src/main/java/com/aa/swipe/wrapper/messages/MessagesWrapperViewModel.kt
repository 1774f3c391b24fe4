/*
 * Drives two prompts on a messages screen: a push-notification opt-in banner with its success
 * toast, and a read-receipt banner and icon that lead to a rate card. handleAction routes each
 * action to a handler that updates state through immutable copies and may dispatch a one-off
 * command, such as opening the system permission dialog, the notification settings or the rate
 * card. A "success toast pending" flag in prefs links the two push steps:
 * onEnableNotificationsClicked sets it when the user is sent to a dialog or settings, and
 * showPushEnabledToast reads it and clears it once permission is found granted. For read receipts,
 * the banner policy is reset when the instance is created and is told to force-hide the banner
 * whenever the banner is hidden by a dismiss, a tap or a new draft.
 */
package com.aa.swipe.wrapper.messages

import android.content.Context
import analytics.events.AnalyticsEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase
import com.elvodex.conversation.domain.ReadReceiptBannerPolicy
import com.aa.swipe.conversation.domain.usecase.PushOptInBannerEligibility
import com.aa.swipe.conversation.domain.usecase.ReadReceiptVisibilityUseCase
import com.aa.swipe.conversation.domain.usecase.RequestPushPermissionUseCase
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import app.messaging2.EmailReadNotificationSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MessagesWrapperViewModel @Inject constructor(
    private val shouldShowPushNotificationOptInBanner: PushOptInBannerEligibility,
    private val requestPushNotificationPermission: RequestPushPermissionUseCase,
    private val readReceiptVisibilityCheckFacade: ReadReceiptBannerPolicy,
    private val resolveReadReceiptVisibility: ReadReceiptVisibilityUseCase,
    private val refreshFeaturesStatus: FeatureStatusUseCase,
    private val messagingUserFeaturesStore: EmailReadNotificationSource,
    private val notifyClient: NotificationClient,
    private val prefs: AppPreferences
) : MviViewModel<MessagesWrapperState>(MessagesWrapperState()) {

    init {
        tag = "MessagesWrapperViewModel"
        // This runs once per instance, before any action can call setForceBannerToHide on the same
        // policy.
        readReceiptVisibilityCheckFacade.reset()
    }

    /**
     * Only the action types listed here have handlers; any other action falls through with no
     * effect.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is MessagesWrapperAction.ScreenStarted -> onScreenStarted(action.context)
            is MessagesWrapperAction.EnableNotificationsClicked -> onEnableNotificationsClicked(action.context)
            is MessagesWrapperAction.NotificationPermissionResult -> onNotificationPermissionResult(action.context, action.granted)
            is MessagesWrapperAction.PushBannerDismissed -> onPushBannerDismissed()
            is MessagesWrapperAction.SuccessToastShown -> {
                // Cleared once the UI reports the toast as shown, so later state emissions don't
                // show it again.
                updateState(state.value.copy(isSuccessToastVisible = false))
            }
            is MessagesWrapperAction.LastMessageChanged -> onLastMessageChanged(action.lastMessageId, action.isLastMessageFromMe)
            is MessagesWrapperAction.ReadReceiptBannerTapped -> onReadReceiptBannerTapped()
            is MessagesWrapperAction.ReadReceiptBannerDismissed -> onReadReceiptBannerDismissed()
            is MessagesWrapperAction.MessageDraftStarted -> onMessageDraftStarted()
            is MessagesWrapperAction.ReadReceiptIconTapped -> onReadReceiptIconTapped()
            is MessagesWrapperAction.RateCardPurchaseSucceeded -> onRateCardPurchaseSucceeded()
        }
    }

    suspend fun onScreenStarted(context: Context) {
        // With permission already granted, the banner is hidden, and the toast appears only if a
        // request was still pending, e.g. the user returns from settings after enabling
        // notifications.
        if (notifyClient.isNotificationPermissionGranted(context)) {
            showPushEnabledToast()
            return
        }

        val shouldShowBanner = shouldShowPushNotificationOptInBanner.shouldShowBanner(context)
        if (shouldShowBanner) {
            AnalyticsTracker.sendEventWithOrigin("ConversationActivity", AnalyticsEvent.INBOX_PUSH_BANNER_DISPLAY)
        }
        updateState(state.value.copy(isPushBannerVisible = shouldShowBanner))
    }

    fun onPushBannerDismissed() {
        AnalyticsTracker.sendEventWithOrigin("ConversationActivity", AnalyticsEvent.INBOX_PUSH_BANNER_X_TAPPED)
        // The dismiss time and count are kept in prefs; the count goes up by one per dismissal, so
        // 2 becomes 3. Clearing the pending flag stops a later grant from showing the toast.
        prefs.setPushNotificationOptInBannerDismissedAt(System.currentTimeMillis())
        prefs.setPushNotificationOptInBannerDismissCount(prefs.getPushNotificationOptInBannerDismissCount() + 1)
        prefs.setPushNotificationOptInSuccessToastPending(false)
        updateState(state.value.copy(isPushBannerVisible = false))
    }

    fun onReadReceiptBannerDismissed() {
        // This does nothing unless the banner is showing; otherwise it swaps the banner for the
        // icon.
        if (!state.value.isReadReceiptBannerVisible) return
        hideReadReceiptBanner()
        updateState(state.value.copy(isReadReceiptIconVisible = true))
    }

    suspend fun onEnableNotificationsClicked(context: Context) {
        AnalyticsTracker.sendEventWithOrigin("ConversationActivity", AnalyticsEvent.INBOX_PUSH_BANNER_ENABLE_CTA_TAPPED)
        // No command is needed when the permission is already granted
        val command: MessagesWrapperCommand? = when (requestPushNotificationPermission.request(context)) {
            RequestPushPermissionUseCase.PushPermissionResult.SHOW_SYSTEM_DIALOG -> MessagesWrapperCommand.ShowSystemPermissionDialog
            RequestPushPermissionUseCase.PushPermissionResult.OPEN_SETTINGS -> MessagesWrapperCommand.OpenNotificationSettings
            RequestPushPermissionUseCase.PushPermissionResult.ALREADY_GRANTED -> null
        }
        prefs.setPushNotificationOptInSuccessToastPending(command != null)
        command?.let { dispatchCommand(it) }
    }

    suspend fun onNotificationPermissionResult(context: Context, granted: Boolean) {
        if (granted) {
            showPushEnabledToast()
            return
        }

        prefs.setPushNotificationOptInSuccessToastPending(false)
        val shouldShowBanner = shouldShowPushNotificationOptInBanner.shouldShowBanner(context)
        // Unlike onScreenStarted, the display event is sent only when the banner was not already
        // showing, so a denial while the banner is up is not logged as a second display.
        if (shouldShowBanner && state.value.isPushBannerVisible != true) {
            AnalyticsTracker.sendEventWithOrigin("ConversationActivity", AnalyticsEvent.INBOX_PUSH_BANNER_DISPLAY)
        }
        updateState(state.value.copy(isPushBannerVisible = shouldShowBanner))
    }

    fun onMessageDraftStarted() {
        // This is a no-op when neither element is visible. Otherwise force-hide is set on the
        // policy and both the banner and the icon are removed.
        if (!state.value.isReadReceiptBannerVisible && !state.value.isReadReceiptIconVisible) return
        readReceiptVisibilityCheckFacade.setForceBannerToHide(true)
        updateState(
            state.value.copy(
                isReadReceiptBannerVisible = false,
                isReadReceiptIconVisible = false
            )
        )
    }

    /**
     * The guard makes repeat calls harmless. Both the dismiss handler and the tap handler call
     * this before their own steps.
     */
    private fun hideReadReceiptBanner() {
        if (!state.value.isReadReceiptBannerVisible) return
        readReceiptVisibilityCheckFacade.setForceBannerToHide(true)
        updateState(state.value.copy(isReadReceiptBannerVisible = false))
    }

    fun showPushEnabledToast() {
        // The flag is read and then cleared, so the toast shows at most once per permission
        // request. The push banner is hidden in either case.
        val shouldShowToast = prefs.isPushNotificationOptInSuccessToastPending()
        if (shouldShowToast) {
            prefs.setPushNotificationOptInSuccessToastPending(false)
            AnalyticsTracker.sendEventWithOrigin("ConversationActivity", AnalyticsEvent.INBOX_PUSH_ENABLED_TOAST_DISPLAY)
        }
        updateState(
            state.value.copy(
                isPushBannerVisible = false,
                isSuccessToastVisible = shouldShowToast
            )
        )
    }

    suspend fun onRateCardPurchaseSucceeded() {
        // join waits for the feature-status refresh to finish before the email-read notification
        // refresh runs. After both, the read-receipt banner and icon are hidden.
        refreshFeaturesStatus.invoke().join()
        messagingUserFeaturesStore.refreshEmailReadNotification()
        updateState(
            state.value.copy(
                isReadReceiptBannerVisible = false,
                isReadReceiptIconVisible = false
            )
        )
    }

    suspend fun onLastMessageChanged(lastMessageId: String?, isLastMessageFromMe: Boolean) {
        // A null result leaves the read receipt state unchanged
        val resolved = resolveReadReceiptVisibility.resolveVisibility(
            session = state.value.readReceiptSession,
            lastMessageId = lastMessageId,
            isLastMessageFromMe = isLastMessageFromMe,
            isBannerCurrentlyVisible = state.value.isReadReceiptBannerVisible
        ) ?: return
        updateState(
            state.value.copy(
                isReadReceiptBannerVisible = resolved.isBannerVisible,
                isReadReceiptIconVisible = resolved.isIconVisible,
                readReceiptSession = resolved.session
            )
        )
    }

    suspend fun onReadReceiptBannerTapped() {
        // The banner is hidden first, which does nothing if it is already gone, and then the rate
        // card is launched with the banner origin.
        hideReadReceiptBanner()
        AnalyticsTracker.sendEventWithOrigin("ConversationActivity", AnalyticsEvent.READ_RECEIPT_BANNER_TAPPED)
        dispatchCommand(
            MessagesWrapperCommand.LaunchRateCard(
                origin = SourceOrigin.READ_RECEIPT_BANNER_CHAT
            )
        )
    }

    suspend fun onReadReceiptIconTapped() {
        // This differs from the banner tap only in its analytics event and origin; the icon's
        // visibility is left unchanged.
        AnalyticsTracker.sendEventWithOrigin("ConversationActivity", AnalyticsEvent.READ_RECEIPT_ICON_TAPPED)
        dispatchCommand(
            MessagesWrapperCommand.LaunchRateCard(
                origin = SourceOrigin.READ_RECEIPT_ICON_CHAT
            )
        )
    }

}
