/*
 * Decides whether a conversation screen shows the read receipt banner or the read receipt icon,
 * and logs one analytics event for whichever is first shown. Every public check first runs
 * checkPlanFeature, either directly or through hasLastMessageReceived, and answers false when the
 * app setting is off or the member is entitled. Banner checks use up a persisted counter through
 * updateCounter with increment, so the banner appears at most five times. Icon checks read that
 * counter without writing, and show the icon once it is used up or the banner was hidden. The
 * in-memory hide flag and analytics flag last until reset().
 */
package com.elvodex.conversation.domain

import analytics.events.AnalyticsEvent
import attribute.value.SettingKey
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.MessageDirection
import com.elvodex.util.AnalyticsTracker
import app.coroutine.scope.CoroutineScopeProvider
import app.subscription.SubscriptionFeature
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.withContext
import app.affinity.filter.AffinityMessageFilter
import subscription.SubscriptionSummaryStore

class ReadReceiptBannerPolicy internal constructor(
    private val scope: CoroutineScopeProvider,
    private val appConfiguration: AppPreferences,
    private val settingsManager: UserSettingsManager,
    private val subscriptionSummaryRepo: SubscriptionSummaryStore,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val memberManager: MemberBalanceManager,
) {
    /**
     * Set by updateBannerVisibility or setForceBannerToHide; when true, launch checks return false
     * without touching the counter, and icon checks return true.
     */
    private var forceBannerToHide: Boolean = false
    /**
     * Shared by the banner and icon reporters, so only the first visible result of either kind
     * logs an event until reset() clears it.
     */
    private var isAnalyticsNotified: Boolean = false

    val getForceBannerToHide: Boolean get() = forceBannerToHide

    suspend fun shouldShowBanner(conversation: Conversation?): Boolean = withContext(scope.computeContext) {
        val shouldShow = if (conversation.hasLastMessageReceived()) {
            updateCounter(incrementCounter = true)
        } else {
            false
        }
        return@withContext reportBannerShownIfVisible(shouldShow)
    }

    suspend fun shouldShowBannerForLastMessage(
        isLastMessageFromMe: Boolean,
    ): Boolean = withContext(scope.computeContext) {
        if (checkPlanFeature()) return@withContext false

        if (!isLastMessageFromMe) {
            return@withContext reportBannerShownIfVisible(false)
        }

        // Each call reaching here spends one showing: with a stored value of 4 it writes 5 and
        // returns true, and the next call returns false.
        val shouldExit = updateCounter(incrementCounter = true)
        val shouldShow = shouldExit
        return@withContext reportBannerShownIfVisible(shouldShow)
    }

    suspend fun shouldShowBannerOnLaunch(): Boolean = withContext(scope.computeContext) {
        if (checkPlanFeature()) return@withContext false
        if (getForceBannerToHide) return@withContext reportBannerShownIfVisible(false)

        val shouldExit = updateCounter(incrementCounter = true)
        val shouldShow = shouldExit
        return@withContext reportBannerShownIfVisible(shouldShow)
    }

    private suspend fun isReadReceiptEntitled(): Boolean {
        // With this flag off, entitlement comes from the member feature set instead of the
        // subscription summary.
        if (!FeatureFlags.ComposeNavigationEnabled.isEnabled()) {
            return memberManager.isFeatureEnabled(MemberFeature.ReadReceipt)
        }

        // A missing summary counts as entitled, so checkPlanFeature returns true and both banner
        // and icon stay hidden.
        val summary = subscriptionSummaryRepo.getSummary() ?: return true
        return SubscriptionFeature.ReadReceipt in summary.featuresEntitled
    }

    suspend fun shouldShowIcon(conversation: Conversation?): Boolean = withContext(scope.computeContext) {
        val isLastMessageFomMe = conversation.hasLastMessageReceived()
        if (!isLastMessageFomMe) {
            return@withContext reportIconShownIfVisible(false)
        }

        // The icon takes over from the banner: it shows once the banner was hidden or the counter
        // reached 5, read here without incrementing.
        val shouldShow = if (getForceBannerToHide) {
            true
        } else {
            !updateCounter(incrementCounter = false)
        }

        return@withContext reportIconShownIfVisible(shouldShow)
    }

    suspend fun shouldShowIconForLastMessage(isLastMessageFromMe: Boolean): Boolean = withContext(scope.computeContext) {
        if (checkPlanFeature()) return@withContext false

        if (!isLastMessageFromMe) {
            return@withContext reportIconShownIfVisible(false)
        }

        val shouldShow = if (getForceBannerToHide) {
            true
        } else {
            val timeToDisplay = !updateCounter(incrementCounter = false)
            timeToDisplay
        }
        return@withContext reportIconShownIfVisible(shouldShow)
    }

    /**
     * Keeps track of whether the banner has been hidden, to know what
     * should be shown from now on.
     */
    suspend fun updateBannerVisibility(isReadReceiptBannerVisible: Boolean) = withContext(scope.computeContext) {
        // Returns false without changing the hide flag when checkPlanFeature holds.
        if (checkPlanFeature()) { return@withContext false }

        setForceBannerToHide(!isReadReceiptBannerVisible)
        
        // Hiding the banner makes the icon visible, so the icon event is logged if nothing was
        // logged yet; the result equals the new hide flag.
        return@withContext reportIconShownIfVisible(getForceBannerToHide)
    }

    private suspend fun updateCounter(incrementCounter: Boolean): Boolean {
        val setting = settingsManager.getUserKeyValue(SettingKey.READ_RECEIPT_COUNTER_TAG)
        val storedValue = setting?.let { attr ->
            // The stored text is parsed by its type code; only an Int counts as the counter
            val raw: Any? = when (attr.valueType) {
                0 -> attr.value.toBoolean()
                1 -> attr.value.toLongOrNull()
                2 -> attr.value.toIntOrNull()
                4 -> attr.value.toDoubleOrNull()
                5 -> attr.value.toFloatOrNull()
                else -> attr.value
            }
            raw as? Int ?: 0
        } ?: 0

        // Read-only mode leaves the stored value unchanged; increment mode writes storedValue + 1
        // only while it is below the limit.
        val shouldShow = if (!incrementCounter) {
            storedValue < READ_RECEIPT_BANNER_MAX_SHOWN_COUNTER
        } else {
            if (storedValue < READ_RECEIPT_BANNER_MAX_SHOWN_COUNTER) {
                settingsManager.putUserKeyValue(SettingKey.READ_RECEIPT_COUNTER_TAG, storedValue + 1)
                true
            } else {
                false
            }
        }

        return shouldShow
    }

    /**
     * Clears both in-memory flags; the persisted counter is kept.
     */
    fun reset() {
        this.forceBannerToHide = false
        this.isAnalyticsNotified = false
    }

    fun setForceBannerToHide(value: Boolean) {
        this.forceBannerToHide = value
    }

    /**
     * True means show nothing: the app setting for read receipts is off, or the member already has
     * the feature.
     */
    private suspend fun checkPlanFeature(): Boolean {
        return if (appConfiguration.isReadReceiptEnabled.value) {
            isReadReceiptEntitled()
        } else {
            true
        }
    }

    /**
     * True only when the first message whose type is in the filter list was sent by this user; a
     * null conversation, null messages or no matching message give false.
     */
    private suspend fun Conversation?.hasLastMessageReceived(): Boolean {
        if (checkPlanFeature()) return false

        return this?.messages
            ?.filter { it.type in AffinityMessageFilter.getFilteredMessageTypes() }
            ?.let { filteredMessages ->
                filteredMessages.isNotEmpty() && filteredMessages.first().direction == MessageDirection.Sent
            }
            ?: false
    }

    /**
     * Returns visible unchanged; the action runs only on the first true value since construction
     * or reset().
     */
    private fun runOnceIfVisible(
        visible: Boolean,
        action: () -> Unit,
    ): Boolean {
        if (visible && !isAnalyticsNotified) {
            isAnalyticsNotified = true
            action()
        }

        return visible
    }

    private fun reportBannerShownIfVisible(visible: Boolean): Boolean = runOnceIfVisible(
        visible = visible,
        action = {
            AnalyticsTracker.trackEvent(
                screen = "ConversationActivity",
                action = AnalyticsEvent.READ_RECEIPT_BANNER_DISPLAYED,
            )
        },
    )

    private fun reportIconShownIfVisible(visible: Boolean): Boolean = runOnceIfVisible(
        visible = visible,
        action = {
            AnalyticsTracker.trackEvent(
                screen = "ConversationActivity",
                action = AnalyticsEvent.READ_RECEIPT_ICON_DISPLAYED,
            )
        },
    )

    companion object {
        // Number of times the banner may be shown before updateCounter returns false.
        private const val READ_RECEIPT_BANNER_MAX_SHOWN_COUNTER = 5
    }
}
