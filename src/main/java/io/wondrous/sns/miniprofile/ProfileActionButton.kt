package io.wondrous.sns.miniprofile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.content.res.AppCompatResources
import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import app.resources.DrawableIds
import com.aa.swipe.R
import app.ui.res.ViewUtils

class ProfileActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    companion object;

    enum class ButtonType {
        NONE, ADMIN_KICK, BLOCK, KICK, REPORT, ADMIN
    }

    interface OnProfileActionButtonClick {
        fun onClick(buttonType: ButtonType)
    }

    var buttonType: ButtonType = ButtonType.NONE
        private set
    var listener: OnProfileActionButtonClick? = null

    fun resolveButtonType(
        isOwnProfile: Boolean,
        isUserAlreadyBlocked: Boolean,
        isBlockEnabled: Boolean,
        isReportEnabled: Boolean,
        isBroadcasting: Boolean,
        isBouncer: Boolean,
        userAdminConfigs: SnsLiveAdminConfigs?,
        currentUserAdminConfigs: SnsLiveAdminConfigs?,
        participantId: String?,
        isViewingBroadcaster: Boolean
    ) = when {
        // Branch order is the priority: the first matching condition wins, so reordering changes
        // which action a profile shows.
        isOwnProfile -> ButtonType.NONE
        // An admin's profile gets ADMIN even when block and report are both disabled, because this
        // check comes before them.
        userAdminConfigs != null && userAdminConfigs.hasAdminPermission() -> ButtonType.ADMIN
        // An admin kick needs a participant id and ban rights, and never applies while viewing the
        // broadcaster's profile.
        participantId != null && currentUserAdminConfigs != null && currentUserAdminConfigs.canAdminBan && !isViewingBroadcaster -> ButtonType.ADMIN_KICK
        // With block and report both off, the broadcaster and bouncer branches below are never
        // reached, so they also get NONE.
        !isBlockEnabled && !isReportEnabled -> ButtonType.NONE
        // A broadcaster is offered block rather than report; an already-blocked user falls through
        // to the checks below.
        isBroadcasting && !isUserAlreadyBlocked -> ButtonType.BLOCK
        isBouncer && participantId != null -> ButtonType.KICK
        isReportEnabled -> ButtonType.REPORT
        !isUserAlreadyBlocked -> ButtonType.BLOCK
        else -> ButtonType.NONE
    }

    /**
     * @param isOwnProfile, if the profile belongs to the current viewer
     * @param isUserAlreadyBlocked, if the user is already blocked
     * @param isBlockEnabled, i.e. block is allowed on this viewer
     * @param isReportEnabled, i.e. report is allowed on this viewer
     * @param isBroadcasting, if this user is broadcasting
     * @param isBouncer, if current viewer is the bouncer and can kick out users
     * @param userAdminConfigs, admin configs for a specific user's profile
     * @param currentUserAdminConfigs, admin configs for the current logged in user
     * @param participantId, the user's participant id, or null
     * @param isViewingBroadcaster, if the profile shown is the broadcaster's
     */
    @JvmOverloads
    fun updateState(
        isOwnProfile: Boolean,
        isUserAlreadyBlocked: Boolean,
        isBlockEnabled: Boolean,
        isReportEnabled: Boolean,
        isBroadcasting: Boolean,
        isBouncer: Boolean,
        userAdminConfigs: SnsLiveAdminConfigs?,
        currentUserAdminConfigs: SnsLiveAdminConfigs?,
        participantId: String? = null,
        isViewingBroadcaster: Boolean = false
    ) {
        buttonType = resolveButtonType(isOwnProfile, isUserAlreadyBlocked, isBlockEnabled, isReportEnabled, isBroadcasting, isBouncer, userAdminConfigs, currentUserAdminConfigs, participantId, isViewingBroadcaster)
        refreshView()
    }

    fun refreshView() {
        if (buttonType == ButtonType.NONE) {
            setVisibility(GONE)
            return
        }

        // -1 means leave the current background or text unchanged; only ADMIN sets a background.
        var resId = -1
        var strResId = -1
        // KICK, ADMIN_KICK and BLOCK keep this kick icon.
        var icResId = DrawableIds.ic_kick
        when (buttonType) {
            ButtonType.KICK -> {
                resId = -1
                strResId = R.string.sns_bouncer_kick_out
            }
            ButtonType.ADMIN_KICK -> {
                resId = -1
                strResId = R.string.sns_bouncer_kick_out
            }
            ButtonType.REPORT -> {
                resId = -1
                strResId = R.string.common_report
                icResId = DrawableIds.ic_report
            }
            ButtonType.BLOCK -> {
                resId = -1
                strResId = R.string.common_block
            }
            ButtonType.ADMIN -> {
                resId = DrawableIds.sns_mini_profile_admin_btn_bg
                strResId = R.string.sns_mini_profile_admin
                icResId = DrawableIds.sns_ic_mini_profile_admin
            }
            else -> {
                // do nothing
            }
        }
        if (resId != -1) {
            setBackgroundResource(resId)
        }
        if (strResId != -1) {
            setText(strResId)
        }
        setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, icResId), null, null, null)
        setVisibility(VISIBLE)
        // ADMIN gets no click listener, so the listener never receives ADMIN.
        if (buttonType == ButtonType.ADMIN) {
            ViewUtils.setClickListener(this, null)
        } else {
            ViewUtils.setClickListener(this, View.OnClickListener {
                // buttonType is read at click time, so the callback reports the type from the
                // latest refresh.
                listener?.onClick(buttonType)
            })
        }
    }


}
