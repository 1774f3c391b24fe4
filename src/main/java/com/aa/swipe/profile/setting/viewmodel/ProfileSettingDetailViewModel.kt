/*
 * Turns one ProfileSetting into a ChoiceOption state for a settings row: the title, a summary of
 * the chosen names, an emoji, an avatar color, and which of the summary or reset views is visible.
 * setup must run first because profileSetting and selectionHint are lateinit; it stores the
 * display inputs and calls updateState. updateState rebuilds the whole state and posts it to
 * profileSettingState, and onProfileSettingUpdated repeats that for a newer copy of the same
 * setting. The summary comes from buildSelectionSummary, which picks one of three private
 * comparators and separators by input type or setting id.
 */
package com.aa.swipe.profile.setting.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.choice.ChoiceOption
import app.livedata.StatefulLiveData
import app.similarity.ProfileAttributeId2
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingInputType
import com.aa.swipe.util.setValueOnMain
import profile.mapping.EmojiCodeConverter

class ProfileSettingDetailViewModel : ViewModel() {

    private val mProfileSettingState =
        StatefulLiveData<ChoiceOption>(ChoiceOption.DefaultChoiceOption())

    val profileSettingState: LiveData<ChoiceOption>
        get() = mProfileSettingState

    /**
     * Both colors stay -1 until setup supplies real values; updateState picks one of them for each
     * state.
     */
    private var selectionHintColor = -1

    private var selectionTextColor = -1

    lateinit var selectionHint: String

    /**
     * When set, replaces the setting's own text in both the text and title fields.
     */
    private var titleOverride: String? = null

    fun getIconsText(profileSetting: ProfileSetting): String {
        return EmojiCodeConverter.toEmojiString(profileSetting.icons)
    }

    fun buildSelectionSummary(
        profileSetting: ProfileSetting,
        selectionHint: String
    ): String {

        // With nothing selected the hint itself is the summary, which updateState relies on to
        // tell an empty chip from a selected one.
        if (profileSetting.selections.isEmpty()) {
            return selectionHint
        }

        // Order matters: a MultiRangeSlider is joined as a range even if its id is the pronouns
        // id. For example, names "10" and "5" join as "5 - 10", pronouns "her" and "she" join as
        // "she / her", and other names join with ", ".
        return when {
            profileSetting.inputType == ProfileSettingInputType.MultiRangeSlider -> {
                profileSetting
                    .selections.map { it.name }
                    .sortedWith(RangeNameComparator())
                    .joinToString(" - ")
            }

            profileSetting.id == ProfileAttributeId2.Pronouns.value -> {
                profileSetting
                    .selections.map { it.name }
                    .sortedWith(PronounsNameComparator())
                    .joinToString(" / ")
            }

            else -> {
                profileSetting
                    .selections.map { it.name }
                    .sortedWith(NameComparator())
                    .joinToString()
            }
        }

    }

    fun setup(
        profileSetting: ProfileSetting,
        selectionHint: String,
        selectionHintColor: Int,
        selectionTextColor: Int,
        titleOverride: String? = null
    ) {
        this.profileSetting = profileSetting
        this.selectionHint = selectionHint
        this.selectionHintColor = selectionHintColor
        this.selectionTextColor = selectionTextColor
        this.titleOverride = titleOverride

        updateState()
    }

    fun updateState() {
        val selectionSummary = buildSelectionSummary(profileSetting, selectionHint)

        // Selected whenever the summary differs from the hint, so joined names that equal the hint
        // text count as not selected.
        val chipSelected = selectionSummary != selectionHint
        val avatarColor = if (chipSelected) selectionTextColor else selectionHintColor

        // The reset view shows only when there are no selections, and the summary view always
        // takes the opposite visibility.
        val resetVisibility = if (profileSetting.selections.isNotEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val summaryVisibility = if (resetVisibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Matches the first selection against the options by value to find its emoji; no selection
        // or no matching option gives an empty string.
        val selectedOptionValue = profileSetting.selections.firstOrNull()?.value
        val selectedOption = profileSetting.options.firstOrNull { it.value == selectedOptionValue }

        val selectionEmoji = if (selectedOption == null) {
            ""
        } else {
            EmojiCodeConverter.toEmojiString(selectedOption.emojiDrawable)
        }

        val text = titleOverride ?: profileSetting.text.orEmpty()
        val icons = getIconsText(profileSetting)
        // Icons and text are separated by two spaces; without icons the title is just the text.
        val title = if (icons.isEmpty()) {
            text
        } else {
            "$icons  $text"
        }

        mProfileSettingState.setValueOnMain(ChoiceOption.ChoiceOptionImpl(
                profileSetting.id,
                icons,
                text,
                title,
                selectionSummary,
                selectionEmoji,
                avatarColor,
                summaryVisibility,
                resetVisibility
            )
        )
    }

    lateinit var profileSetting: ProfileSetting

    fun onProfileSettingUpdated(profileSetting: ProfileSetting) {
        // Updates for other setting ids are ignored; setup must have run first, since reading
        // this.profileSetting before then throws.
        if (profileSetting.id == this.profileSetting.id) {
            this.profileSetting = profileSetting
            updateState()
        }
    }

    // Range bounds compare by their leading number, so "5" sorts before "10"; names without one
    // compare as text.
    private class RangeNameComparator : Comparator<String> {

        override fun compare(a: String, b: String): Int {
            // Only leading digits count, so "5 ft" yields 5. Equal leading numbers, such as "5 ft"
            // and "5 in", also fall back to the text comparison.
            val first = a.takeWhile { it.isDigit() }.toIntOrNull()
            val second = b.takeWhile { it.isDigit() }.toIntOrNull()
            if (first != null && second != null && first != second) {
                return first.compareTo(second)
            }
            return a.compareTo(b)
        }
    }

    // Subject pronouns lead ("she / her"), the rest follow in natural order.
    private class PronounsNameComparator : Comparator<String> {

        override fun compare(a: String, b: String): Int {
            // The rank check ignores case, while ties compare the original strings
            // case-sensitively.
            val firstRank = if (a.lowercase() in SUBJECT_PRONOUNS) 0 else 1
            val secondRank = if (b.lowercase() in SUBJECT_PRONOUNS) 0 else 1
            if (firstRank != secondRank) {
                return firstRank.compareTo(secondRank)
            }
            return a.compareTo(b)
        }
    }

    // Natural ordering of names
    private class NameComparator : Comparator<String> {

        override fun compare(a: String, b: String): Int {
            return a.compareTo(b)
        }
    }

    companion object {

        /**
         * Kept lowercase because the comparator lowercases each name before the lookup.
         */
        private val SUBJECT_PRONOUNS = setOf("he", "she", "they", "xe", "ze")
    }
}
