/*
 * Turns one ProfileSetting into display state for a settings row: icons decoded to emoji, a title,
 * a selection summary, its color and two view visibilities. initialize stores the setting, the
 * hint text and two colors, then publishes the first state. onProfileSettingUpdated republishes
 * only when the incoming setting has the same id. Each state is posted through setValueOnMain to
 * LiveData that starts as Loading, and updateState reads lateinit fields, so it must not run
 * before initialize.
 */
package com.aa.swipe.profile.setting.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.profile.attributes.model.util.EmojiUtil
import com.aa.swipe.profile.setting.model.ProfileSetting
import com.aa.swipe.profile.setting.model.ProfileSettingInputType
import com.aa.swipe.profile.setting.model.state.ProfileSettingState
import com.aa.swipe.util.setValueOnMain

class UserSettingViewModel : ViewModel() {

    lateinit var profileSetting: ProfileSetting
    lateinit var selectionHint: String

    private val mProfileSettingState =
        DefaultMutableLiveData<ProfileSettingState>(ProfileSettingState.Loading())

    val profileSettingState: LiveData<ProfileSettingState> = mProfileSettingState

    fun formatEmoji(profileSetting: ProfileSetting): String {
        return EmojiUtil.decodeEmojis(profileSetting.icons)
    }

    /**
     * With no selections the hint is returned. Otherwise the names are joined with " - " for a
     * multi-range slider, for example "18 - 30", and with ", " for every other input type.
     */
    fun buildSelectionText(profileSetting: ProfileSetting, selectionHint: String): String {
        if (profileSetting.selections.isEmpty()) {
            return selectionHint
        }

        val selectionValues = profileSetting.selections.map { selection ->
            selection.name
        }

        return when (profileSetting.inputType) {
            ProfileSettingInputType.MultiRangeSlider -> {
                selectionValues.joinToString(" - ")
            }
            else -> {
                selectionValues.joinToString(", ")
            }
        }
    }

    /**
     * Both colors are -1 until initialize supplies real values.
     */
    private var selectionHintColor = -1
    private var selectionTextColor = -1

    fun initialize(
        profileSetting: ProfileSetting,
        selectionHint: String,
        selectionHintColor: Int,
        selectionTextColor: Int,
    ) {
        this.profileSetting = profileSetting
        this.selectionHint = selectionHint
        this.selectionHintColor = selectionHintColor
        this.selectionTextColor = selectionTextColor
        updateState()
    }

    fun updateState() {

        val selectionText = buildSelectionText(profileSetting, selectionHint)
        // The color is chosen by comparing the text with the hint, so a summary that happens to
        // equal the hint also gets the hint color.
        val selectionColor =
            if (selectionText == selectionHint) selectionHintColor else selectionTextColor
        val textViewVisible: Int
        val selectionViewVisible: Int

        // Exactly one of the two views is visible: the selection view when there are selections,
        // the plain text view otherwise.
        if (profileSetting.selections.isNotEmpty()) {
            textViewVisible = View.GONE
            selectionViewVisible = View.VISIBLE
        } else {
            selectionViewVisible = View.GONE
            textViewVisible = View.VISIBLE
        }

        val state =
            ProfileSettingState.ProfileSettingLoaded(
                profileSetting.id,
                formatEmoji(profileSetting),
                profileSetting.text,
                formatEmoji(profileSetting) + "  " + profileSetting.text,
                selectionText,
                selectionColor,
                selectionViewVisible,
                textViewVisible,
            )
        setValueOnMain(mProfileSettingState, state)
    }

    fun onProfileSettingUpdated(profileSetting: ProfileSetting) {
        // Updates for other settings are ignored, so only the row with the matching id refreshes.
        if (profileSetting.id == this.profileSetting.id) {
            this.profileSetting = profileSetting
            updateState()
        }
    }
}
