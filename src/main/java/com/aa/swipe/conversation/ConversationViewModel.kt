package com.aa.swipe.conversation

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Bindable
import com.aa.swipe.model.Conversation
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.util.DenominationsHelperUtil
import com.aa.swipe.util.RootsHelperUtil
import com.aa.swipe.R
import androidx.core.content.ContextCompat
import com.aa.swipe.main.MemberManager
import com.aa.swipe.core.viewModel.BaseViewModel

class ConversationViewModel(private val context: Context, conversation: Conversation) :
    BaseViewModel() {
    private var conversation: Conversation

    @get:Bindable
    var displayPrompt: Boolean
        private set

    init {
        // The prompt starts shown only when the conversation has no messages, with a null list and
        // an empty list treated alike.
        displayPrompt =
            (conversation.messages == null || conversation.messages?.size == 0)
        this.conversation = conversation
    }

    /**
     * Returns "" when there is no user; the ", " suffix needs both appendSuffix and an age above
     * zero.
     */
    fun getDisplayName(appendSuffix: Boolean): String {
        val user = conversation.user ?: return ""

        val suffix =
            (
                if (appendSuffix && (user.age ?: 0) > 0) {
                    ", "
                } else {
                    ""
                }
            )
        return user.name + suffix
    }

    fun getOccupation(): String {
        val user = conversation.user ?: return ""
        return user.occupation ?: ""
    }

    /**
     * Follows the direction of the first message in the list; with no messages the indicator is
     * GONE.
     */
    val outboundVisibility: Int
        get() =
            if (conversation.messages != null && conversation.messages!!
                    .isNotEmpty() && conversation.messages!![0].isOutbound
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

    fun getThumbnail(): String? =
        conversation.user?.getThumbnail()

    /**
     * Unread means the first message in the list is not read; a null or empty list counts as read.
     */
    fun hasUnreadMessage(): Boolean {
        val messages = conversation.messages ?: return false
        return messages.isNotEmpty() && !messages?.get(0)?.isRead!!
    }

    val isConnectionViewed: Boolean
        get() = conversation.connectionDetail.isViewed

    val isPremiumUser: Boolean
        get() = MemberManager.isPremium

    /**
     * True for premium or basic access. The account is read from the session on every call, so
     * account changes show up on the next bind.
     */
    val hasPaidAccess: Boolean
        get() = MemberManager.isPremium ||
            MemberManager.isPaid

    /**
     * Every getter reads from the conversation, so replacing it recomputes the prompt flag and
     * notifies all bindings.
     */
    fun setConversation(conversation: Conversation) {
        this.conversation = conversation
        displayPrompt =
            conversation.messages == null || conversation.messages?.size == 0
        notifyChange()
    }

    /**
     * A request to show the prompt is refused while messages exist, keeping it consistent with
     * init and setConversation.
     */
    fun setDisplayPrompt(displayPrompt: Boolean) {
        val hasMessages = conversation.messages != null && conversation.messages?.isNotEmpty()!!
        if (displayPrompt && !hasMessages) {
            this.displayPrompt = true
        } else {
            this.displayPrompt = false
        }
        notifyChange()
    }

    /**
     * Denominations need basic access, roots need premium, and occupation shows only when the user
     * has neither.
     */
    fun shouldShowDenominations(): Boolean = hasBasicAccess && getDenominationsText().isNotEmpty()

    fun shouldShowOccupation(): Boolean = !isPremiumUser && !hasBasicAccess && getOccupation().isNotEmpty()

    fun shouldShowRoots(): Boolean = isPremiumUser && getRootsText().isNotEmpty()

    val hasBasicAccess: Boolean
        get() = MemberManager.isPaid

    /**
     * An age of 0 yields "", so no age text is rendered.
     */
    fun getAgeText(): String {
        val user = conversation.user

        return if (user != null && user.age != 0) user.age.toString() else ""
    }

    /**
     * Requires a user on the conversation; a null or empty list gives "".
     */
    fun getDenominationsText(): String {
        val user = conversation.user
        return if (user!!.denominations != null && user.denominations.isNotEmpty()) {
            DenominationsHelperUtil.joinDenominationNames(
                user.denominations,
            )
        } else {
            ""
        }
    }

    /**
     * Same rule as denominations: requires a user, and an empty or null list gives "".
     */
    fun getRootsText(): String {
        val user = conversation.user
        return if (user!!.roots != null && user.roots.isNotEmpty()) {
            RootsHelperUtil.joinRootNames(
                user.roots,
            )
        } else {
            ""
        }
    }

    fun getEducation(): String {
        val user = conversation.user ?: return ""
        return user.education ?: ""
    }

    /**
     * A missing user maps to Gender.UNDEFINED rather than null.
     */
    fun getGender(): Gender {
        val user = conversation.user
        return if (user != null) user.gender else Gender.UNDEFINED
    }

    fun getUserId(): String {
        val user = conversation.user ?: return ""
        return user.id
    }

    fun getLastMessageContent(): String {
        val messages = conversation.messages
        return if (messages != null && messages.isNotEmpty()) {
            messages?.get(0)?.messageContent ?: ""
        } else {
            ""
        }
    }

    /**
     * Same test as hasUnreadMessage: an unread first message gets the unread colour.
     */
    fun getStatusColor(): Int =
        if (conversation.messages != null && conversation.messages?.isNotEmpty()!! && !conversation.messages?.get(
                0,
            )?.isRead!!
        ) {
            ContextCompat.getColor(context, R.color.message_unread_color)
        } else {
            ContextCompat.getColor(context, R.color.message_read_color)
        }

    fun getStatusTypeface(): Typeface =
        if (conversation.messages != null && conversation.messages?.isNotEmpty()!! && !conversation.messages?.get(
                0,
            )?.isRead!!
        ) {
            // Falls back to the platform bold or regular face when the font resource is not
            // available.
            ResourcesCompat.getFont(context, R.font.lato_bold)
                ?: Typeface.DEFAULT_BOLD
        } else {
            ResourcesCompat.getFont(context, R.font.lato_regular)
                ?: Typeface.DEFAULT
        }!!

    fun getMatchType(): Match {
        // A super like takes precedence over a boost when both flags are set.
        return if (conversation.connectionDetail.isSuperLike) {
            Match.SUPER
        } else if (conversation.connectionDetail.isBoost) {
            Match.BOOST
        } else {
            Match.DEFAULT
        }
    }
}
