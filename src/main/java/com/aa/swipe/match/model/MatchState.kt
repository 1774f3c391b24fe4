/*
 * Holds the match screen's render state as a sealed MVI state hierarchy. The base class carries
 * every field the screen reads, each with a default, and the three subtypes differ only in what
 * they pass up. Loading takes all defaults: loading view visible and content gone. Loaded and
 * Updated both force content visible and loading gone and pass nearly every other field through
 * unchanged. They differ in the message: Loaded always sets message to null and sendButtonEnabled
 * to false, while Updated takes both from its caller.
 */
package com.aa.swipe.match.model

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui.action.UiAction
import com.aa.swipe.mvi.vm.MviState

/**
 * Every field is a read-only constructor property, so a state never changes after it is built and
 * a screen change needs a new instance. Resource and colour fields default to -1 and texts and
 * icons to null; only subtypes that pass real values replace them. The visibility fields hold View
 * constants such as VISIBLE, GONE or INVISIBLE.
 */
sealed class MatchState(
    val loadingVisibility: Int = View.VISIBLE,
    val contentVisibility: Int = View.GONE,
    val backgroundRes: Int = -1,
    val profileImageBorderRes: Int = -1,
    val profileImageUrl: String? = null,
    @DrawableRes val matchedTextImageRes: Int = -1,
    @ColorRes val textColor: Int = -1,
    val myMatchedText: String? = null,
    val theyMatchedText: String? = null,
    val myMatchedIcon: UiAction? = null,
    val theyMatchedIcon: UiAction? = null,
    val myMatchedDatingType: String? = null,
    val theyMatchedDatingType: String? = null,
    val vibesVisibility: Int = View.GONE,
    val vibesText: String? = null,
    val isDramerenSubhead: Boolean = false,
    val message: String? = null,
    val sendButtonEnabled: Boolean = false,
    @DrawableRes val sendButtonBackground: Int = -1,
    @ColorRes val sendButtonTextColor: Int = -1,
    val hasNote: Boolean = false,
    val noteMessageVisibility: Int = View.GONE,
    val noteMessageName: String? = null,
    val noteMessage: String? = null,
    val isLightSystemBars: Boolean = false,
    val doneButtonVisibility: Int = View.GONE,
    val closeButtonVisibility: Int = View.GONE,
    // The new match screen shows its squiggle and keeps the matched icons' space (INVISIBLE); the
    // old one shows the icons and no squiggle.
    val multiIconsVisibility: Int = View.VISIBLE,
    val squiggleVisibility: Int = View.GONE,
) : MviState() {
    /**
     * Passing nothing up gives loadingVisibility VISIBLE, contentVisibility GONE, resources -1,
     * texts null, isDramerenSubhead false and sendButtonEnabled false. Because it is a data object
     * there is a single Loading instance.
     */
    data object Loading : MatchState()

    /**
     * Whatever is passed in, message is always null and sendButtonEnabled always false here. The
     * myMatchedWaveRes and theyMatchedWaveRes parameters are stored as myMatchedIcon and
     * theyMatchedIcon. Unlike the base defaults, doneButtonVisibility defaults to VISIBLE, with
     * close GONE, icons VISIBLE and squiggle GONE. That is the old layout unless a caller
     * overrides them. This is a plain class, not a data class, so it has no copy() and two
     * instances with equal values are not equal.
     */
    class Loaded(
        @DrawableRes backgroundRes: Int,
        @DrawableRes profileImageBorderRes: Int,
        profileImageUrl: String?,
        @DrawableRes matchedTextImageRes: Int,
        @ColorRes textColor: Int,
        myMatchedText: String?,
        theyMatchedText: String?,
        myMatchedWaveRes: UiAction?,
        theyMatchedWaveRes: UiAction?,
        myMatchedDatingType: String?,
        theyMatchedDatingType: String?,
        vibesVisibility: Int,
        @DrawableRes sendButtonBackground: Int,
        @ColorRes sendButtonTextColor: Int,
        hasNote: Boolean,
        noteMessageVisibility: Int,
        noteMessageName: String?,
        noteMessage: String?,
        isLightSystemBars: Boolean,
        vibesText: String? = null,
        isDramerenSubhead: Boolean = false,
        doneButtonVisibility: Int = View.VISIBLE,
        closeButtonVisibility: Int = View.GONE,
        multiIconsVisibility: Int = View.VISIBLE,
        squiggleVisibility: Int = View.GONE,
    ) : MatchState(
        contentVisibility = View.VISIBLE,
        loadingVisibility = View.GONE,
        backgroundRes = backgroundRes,
        profileImageBorderRes = profileImageBorderRes,
        profileImageUrl = profileImageUrl,
        matchedTextImageRes = matchedTextImageRes,
        textColor = textColor,
        myMatchedText = myMatchedText,
        theyMatchedText = theyMatchedText,
        myMatchedIcon = myMatchedWaveRes,
        theyMatchedIcon = theyMatchedWaveRes,
        myMatchedDatingType = myMatchedDatingType,
        theyMatchedDatingType = theyMatchedDatingType,
        vibesVisibility = vibesVisibility,
        vibesText = vibesText,
        isDramerenSubhead = isDramerenSubhead,
        message = null,
        sendButtonEnabled = false,
        sendButtonBackground = sendButtonBackground,
        sendButtonTextColor = sendButtonTextColor,
        hasNote = hasNote,
        noteMessageVisibility = noteMessageVisibility,
        noteMessageName = noteMessageName,
        noteMessage = noteMessage,
        isLightSystemBars = isLightSystemBars,
        doneButtonVisibility = doneButtonVisibility,
        closeButtonVisibility = closeButtonVisibility,
        multiIconsVisibility = multiIconsVisibility,
        squiggleVisibility = squiggleVisibility,
    )

    /**
     * Updated mirrors Loaded's parameters and defaults but also accepts message and
     * sendButtonEnabled. Its icon parameters keep the base names myMatchedIcon and
     * theyMatchedIcon. Since there is no copy(), a caller that changes only the message must pass
     * every other field again. If it relies on the defaults, doneButtonVisibility goes back to
     * VISIBLE and the squiggle to GONE. As a plain class, equality is by identity.
     */
    class Updated(
        @DrawableRes backgroundRes: Int,
        @DrawableRes profileImageBorderRes: Int,
        profileImageUrl: String?,
        @DrawableRes matchedTextImageRes: Int,
        @ColorRes textColor: Int,
        myMatchedText: String?,
        theyMatchedText: String?,
        myMatchedIcon: UiAction?,
        theyMatchedIcon: UiAction?,
        myMatchedDatingType: String?,
        theyMatchedDatingType: String?,
        vibesVisibility: Int,
        @DrawableRes sendButtonBackground: Int,
        @ColorRes sendButtonTextColor: Int,
        message: String?,
        sendButtonEnabled: Boolean,
        hasNote: Boolean,
        noteMessageVisibility: Int,
        noteMessageName: String?,
        noteMessage: String?,
        isLightSystemBars: Boolean,
        vibesText: String? = null,
        isDramerenSubhead: Boolean = false,
        doneButtonVisibility: Int = View.VISIBLE,
        closeButtonVisibility: Int = View.GONE,
        multiIconsVisibility: Int = View.VISIBLE,
        squiggleVisibility: Int = View.GONE,
    ) : MatchState(
        contentVisibility = View.VISIBLE,
        loadingVisibility = View.GONE,
        backgroundRes = backgroundRes,
        profileImageBorderRes = profileImageBorderRes,
        profileImageUrl = profileImageUrl,
        matchedTextImageRes = matchedTextImageRes,
        textColor = textColor,
        myMatchedText = myMatchedText,
        theyMatchedText = theyMatchedText,
        myMatchedIcon = myMatchedIcon,
        theyMatchedIcon = theyMatchedIcon,
        myMatchedDatingType = myMatchedDatingType,
        theyMatchedDatingType = theyMatchedDatingType,
        vibesVisibility = vibesVisibility,
        vibesText = vibesText,
        isDramerenSubhead = isDramerenSubhead,
        message = message,
        sendButtonEnabled = sendButtonEnabled,
        sendButtonBackground = sendButtonBackground,
        sendButtonTextColor = sendButtonTextColor,
        hasNote = hasNote,
        noteMessageVisibility = noteMessageVisibility,
        noteMessageName = noteMessageName,
        noteMessage = noteMessage,
        isLightSystemBars = isLightSystemBars,
        doneButtonVisibility = doneButtonVisibility,
        closeButtonVisibility = closeButtonVisibility,
        multiIconsVisibility = multiIconsVisibility,
        squiggleVisibility = squiggleVisibility,
    )
}
