/*
 * Screen states for a conversation view, used as MVI state. The base constructor's defaults
 * describe an empty screen: blank username and message, silhouette thumbnail type, all optional
 * icons and banners hidden, content GONE and send disabled. Loading uses those defaults as they
 * are. UserLoaded and MessageUpdate take every field from the caller except contentVisibility,
 * which both fix to View.VISIBLE. Only UserLoaded adds a reactions list.
 */
package com.aa.swipe.conversation.model

import android.view.View
import androidx.annotation.DrawableRes
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.aa.swipe.model.Match
import com.aa.swipe.mvi.vm.MviState
import app.reaction.Reaction

/**
 * conversationStarterVisibility is the only var, so it alone can change on an existing state;
 * every other field is fixed at construction.
 */
sealed class ConversationState(
    val username: String = "",
    val thumbnailUrl: String? = null,
    val thumbnailType: Int = PhotoUriType.Silhouette.value,
    @DrawableRes
    val backgroundResource: Int? = null,
    val heartVisibility: Int = View.GONE,
    val dramerenIconVisibility: Int = View.GONE,
    var conversationStarterVisibility: Int = View.GONE,
    val selfieVerifiedVisibility: Int = View.GONE,
    val contentVisibility: Int = View.GONE,
    val match: Match = Match.DEFAULT,
    val message: String = "",
    val sendButtonEnabled: Boolean = false,
    val isReadReceiptBannerVisible: Boolean = false,
    val isPushNotificationOptInBannerVisible: Boolean = false,
    val isPushNotificationOptInSuccessToastVisible: Boolean = false,
) : MviState() {
    /**
     * The caller cannot pass contentVisibility: View.VISIBLE is passed in its slot, so a
     * UserLoaded state always shows the content.
     */
    class UserLoaded(
        username: String,
        thumbnailUrl: String?,
        thumbnailType: Int,
        @DrawableRes backgroundResource: Int?,
        heartVisibility: Int,
        dramerenIconVisibility: Int,
        conversationStarterVisibility: Int,
        selfieVerifiedVisibility: Int,
        match: Match,
        message: String,
        sendButtonEnabled: Boolean,
        isReadReceiptBannerVisible: Boolean,
        isPushNotificationOptInBannerVisible: Boolean,
        isPushNotificationOptInSuccessToastVisible: Boolean,
        val reactions: List<Reaction>
    ) : ConversationState(username, thumbnailUrl, thumbnailType, backgroundResource, heartVisibility,
        dramerenIconVisibility, conversationStarterVisibility, selfieVerifiedVisibility, View.VISIBLE, match, message, sendButtonEnabled, isReadReceiptBannerVisible,
        isPushNotificationOptInBannerVisible, isPushNotificationOptInSuccessToastVisible)

    /**
     * Same fields as UserLoaded without reactions, and content is also forced to View.VISIBLE.
     */
    class MessageUpdate(
        username: String,
        thumbnailUrl: String?,
        thumbnailType: Int,
        @DrawableRes backgroundResource: Int?,
        heartVisibility: Int,
        dramerenIconVisibility: Int,
        conversationStarterVisibility: Int,
        selfieVerifiedVisibility: Int,
        match: Match,
        message: String,
        sendButtonEnabled: Boolean,
        isReadReceiptBannerVisible: Boolean,
        isPushNotificationOptInBannerVisible: Boolean,
        isPushNotificationOptInSuccessToastVisible: Boolean,
    ) : ConversationState(username, thumbnailUrl, thumbnailType, backgroundResource, heartVisibility,
        dramerenIconVisibility, conversationStarterVisibility, selfieVerifiedVisibility, View.VISIBLE, match, message,
        sendButtonEnabled,
        isReadReceiptBannerVisible,
        isPushNotificationOptInBannerVisible,
        isPushNotificationOptInSuccessToastVisible)

    /**
     * Every base default applies here, so content stays GONE and match is Match.DEFAULT.
     */
    data object Loading : ConversationState()
}
