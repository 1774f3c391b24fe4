/*
 * Renders the active-boost bottom sheet as a Rive animation driven by view model state: a
 * countdown while the boost runs, then a summary with follow-up buttons once it ends.
 * BoostActivePage subscribes through MviComposeRegistry, derives the progress fraction and timer
 * text, and picks the standard or one-click-purchase content by showOneClickPurchaseUi. It
 * overlays the error dialogs when their flags are set. Both content composables set fixed texts in
 * the spec's onBound lambda and push timer or summary values through one shared controller in a
 * LaunchedEffect. Taps from the accessibility overlay dispatch GenericButtonTapped, and the same
 * handler is given to rememberRiveController.
 */
package com.aa.swipe.boost.ui.active

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.boost.ui.model.BoostActiveAction
import com.elvodex.mvi.view.MviComposeRegistry
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ratecard.ui.base.RateCardBasicDialog
import com.aa.swipe.rive.ui.AssetLoader
import com.aa.swipe.rive.ui.RiveAnimation
import com.aa.swipe.rive.ui.RiveController
import com.aa.swipe.rive.ui.rememberRiveController
import com.aa.swipe.rive.ui.rememberRiveSpec
import com.aa.swipe.util.TimeUtil
import java.util.Locale
import androidx.compose.ui.semantics.paneTitle
import text.FormattedText
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.Role

/**
 * The text region takes 3 weight units and all buttons together share 1, so the description always
 * covers 3/4 of the sheet height however many buttons there are.
 */
private const val TEXT_REGION_WEIGHT = 3f
private const val BUTTON_REGION_WEIGHT = 1f

/**
 * Event names passed to onTap by the accessibility buttons, which become the name in
 * GenericButtonTapped with empty data.
 */
private const val BOOST_EVENT = "boost"
private const val DISMISS_EVENT = "close"
private const val SUPER_BOOST_EVENT = "24h superboost"
/**
 * Characters that joinSentences accepts as an existing sentence end, so it does not append a
 * period after them.
 */
private val SENTENCE_ENDINGS = setOf('.', '!', '?')

/**
 * Screen-level wrapper that handles ViewModel actions and forwards effects to the container.
 */
@Composable
internal fun BoostActivePage(
    viewModel: BoostActiveViewModel,
    onStart: () -> Unit,
    commandHandler: (MviCommand) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on viewModel so the same lambda instance survives recompositions and only changes when
    // a different view model is supplied.
    val onButtonTapped: (String, Map<String, Any?>, Activity?) -> Unit =
        remember(viewModel) {
            { name, data, activity ->
                viewModel.dispatchAction(
                    BoostActiveAction.GenericButtonTapped(name, data, activity),
                )
            }
        }
    // The cast yields null when the composition's context is not an Activity; the action is still
    // dispatched, just with a null activity.
    val onGenericTapped: (String, Map<String, Any?>) -> Unit =
        remember(onButtonTapped, context) {
            { name, data ->
                onButtonTapped(name, data, context as? Activity)
            }
        }
    val onDismissErrorDialog: () -> Unit =
        remember(viewModel) {
            { viewModel.dispatchAction(BoostActiveAction.DismissFromErrorDialog) }
        }
    // This RiveController is the one passed as controller to both content composables, while the
    // AssetLoader they receive comes from state instead.
    val assetLoader = rememberRiveController(onGenericTapped)
    // Read once per composition outside the state lambda; it is filled later with String.format.
    val remainingTemplate = stringResource(R.string.boost_active_remaining_header)
    MviComposeRegistry(
        viewModel = viewModel,
        onStart = onStart,
        onCommand = commandHandler,
    ) { state ->
        val assets = state.value.assetLoader ?: return@MviComposeRegistry
        val progress =
            remember(state.value.timeRemaining, state.value.boostDuration) {
                // Fraction of the boost still left, e.g. 30 remaining out of a duration of 120
                // gives 0.25, which the content later scales to 25 for the Rive "timer" number.
                state.value.timeRemaining.toFloat() / state.value.boostDuration
            }
        val timerText =
            remember(state.value.timeRemaining) {
                // Recomputed only when timeRemaining changes; the formatted countdown is
                // substituted into the header template.
                String.format(remainingTemplate, TimeUtil.formatCountdown(state.value.timeRemaining))
            }
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // One-click purchase mode swaps in the super boost sheet, which has no dismiss text
            // and adds the purchase button, divider and disclaimer.
            if (state.value.showOneClickPurchaseUi) {
                BoostActiveContentSuperBoost(
                    scope = this,
                    themeId = state.value.themeId,
                    remainingTime = state.value.timeRemaining,
                    percentage = progress,
                    timerText = timerText,
                    summaryTitle = state.value.summaryTitle,
                    summarySubTitle = state.value.summarySubTitle,
                    summaryCtaText = state.value.summaryCtaText,
                    oneClickPurchaseCtaText = state.value.oneClickPurchaseCtaText,
                    oneClickPurchaseDividerText = state.value.oneClickPurchaseDividerText,
                    oneClickPurchaseDisclaimerText = state.value.oneClickPurchaseDisclaimerText,
                    assetLoader = assets,
                    controller = assetLoader,
                    onTap = { eventName ->
                        onGenericTapped(eventName, emptyMap())
                    },
                )
            } else {
                BoostActiveContent(
                    scope = this,
                    themeId = state.value.themeId,
                    remainingTime = state.value.timeRemaining,
                    percentage = progress,
                    timerText = timerText,
                    summaryTitle = state.value.summaryTitle,
                    summarySubTitle = state.value.summarySubTitle,
                    summaryCtaText = state.value.summaryCtaText,
                    summaryDismissText = state.value.summaryDismissText,
                    assetLoader = assets,
                    controller = assetLoader,
                    onTap = { eventName ->
                        onGenericTapped(eventName, emptyMap())
                    },
                )
            }

            // Both dialogs dismiss through DismissFromErrorDialog, whether the user taps the
            // button or dismisses the dialog otherwise.
            if (state.value.showLoadFailedDialog) {
                val title = stringResource(R.string.boost_active_load_error_title)
                val message = stringResource(R.string.boost_active_load_error_message)
                // Locale.ROOT keeps the uppercase mapping independent of the device language.
                val ok = stringResource(R.string.ok).uppercase(Locale.ROOT)
                RateCardBasicDialog(
                    title = title,
                    message = message,
                    positiveButtonLabel = ok,
                    positiveButton = onDismissErrorDialog,
                    onDismiss = onDismissErrorDialog,
                )
            }

            if (state.value.showUnsupportedErrorDialog) {
                // Remembered per context; the app name string is inserted as the format argument
                // of the unsupported message.
                val unsupportedMessage =
                    remember(context) {
                        context.getString(
                            R.string.boost_active_unsupported_message,
                            context.getString(R.string.app_name),
                        )
                    }
                val ok = stringResource(R.string.ok).uppercase(Locale.ROOT)
                RateCardBasicDialog(
                    message = unsupportedMessage,
                    positiveButtonLabel = ok,
                    positiveButton = onDismissErrorDialog,
                    onDismiss = onDismissErrorDialog,
                )
            }
        }
    }
}

@Composable
private fun BoostActiveContent(
    scope: BoxScope,
    themeId: Float,
    remainingTime: Long,
    percentage: Float,
    timerText: String,
    summaryTitle: String?,
    summarySubTitle: String?,
    summaryCtaText: String?,
    summaryDismissText: String?,
    assetLoader: AssetLoader,
    controller: RiveController,
    onTap: (String) -> Unit,
) {
    val context = LocalContext.current
    // The onBound lambda sets the theme number and the two fixed labels; it is remembered on
    // themeId and context so a new lambda is only built when one of them changes.
    val riveSpec =
        rememberRiveSpec(
            resourceId = R.raw.boost_standard,
            assetLoader = assetLoader,
            onBound =
                remember(themeId, context) {
                    { c: RiveController ->
                        c.number(
                            name = "theme",
                            value = themeId,
                        )
                        c.text(
                            name = "Active_boost",
                            value = context.getString(R.string.boost_rive_active_title),
                            run = "Active Boost",
                        )
                        c.text(
                            name = "Confirm_button",
                            value = context.getString(R.string.boost_rive_button_confirm),
                            run = "Confirm button",
                        )
                    }
                },
        )
    // Keyed on every value it writes, so any change restarts the effect and re-pushes the current
    // values to the shared controller.
    LaunchedEffect(
        remainingTime,
        percentage,
        timerText,
        controller,
        summaryTitle,
        summarySubTitle,
        summaryCtaText,
        summaryDismissText,
    ) {
        // While time remains only the timer is driven: the number gets a percentage, e.g. 0.25
        // becomes 25, and the "Timer" text gets the formatted countdown.
        if (remainingTime > 0L) {
            controller.number(
                name = "timer",
                value = percentage * 100f,
            )
            controller.text(
                name = "Timer",
                value = timerText,
                run = "Timer",
            )
        } else {
            // After the boost ends each summary text is written only when non-null, so a null
            // leaves whatever the Rive file already shows; the timer number is zeroed last.
            if (summaryTitle != null) {
                controller.text(
                    name = "Success",
                    value = summaryTitle,
                    run = "Center Text",
                )
            }
            if (summarySubTitle != null) {
                controller.text(
                    name = "Body_text",
                    value = summarySubTitle,
                    run = "Center Text",
                )
            }
            if (summaryDismissText != null) {
                controller.text(
                    name = "No_thanks",
                    value = summaryDismissText,
                    run = "No Thanks",
                )
            }
            if (summaryCtaText != null) {
                controller.text(
                    name = "Boost_button",
                    value = summaryCtaText,
                    run = "Boost Again",
                )
            }
            controller.number(
                name = "timer",
                value = 0f,
            )
        }
    }
    // The scope's align places the sheet at the bottom centre of the page Box, and the
    // accessibility overlay wraps the animation with that modifier.
    BoostSheetAccessibility(
        remainingTime = remainingTime,
        timerText = timerText,
        summaryTitle = summaryTitle,
        summarySubTitle = summarySubTitle,
        summaryCtaLabel = summaryCtaText,
        summaryDismissLabel = summaryDismissText,
        modifier = with(scope) { Modifier.align(Alignment.BottomCenter) },
        onTap = onTap,
    ) {
        // Only the top corners are rounded, matching a sheet anchored to the bottom edge.
        RiveAnimation(
            spec = riveSpec,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp,
                        ),
                    ),
            controller = controller,
        )
    }
}

/**
 * Same flow as BoostActiveContent with the super boost Rive file, but the retry text goes to
 * "boost_again" instead of "Boost_button", there is no dismiss text, and the purchase texts are
 * also written.
 */
@Composable
private fun BoostActiveContentSuperBoost(
    scope: BoxScope,
    themeId: Float,
    remainingTime: Long,
    percentage: Float,
    timerText: String,
    summaryTitle: String?,
    summarySubTitle: String?,
    summaryCtaText: String?,
    oneClickPurchaseCtaText: String?,
    oneClickPurchaseDividerText: String?,
    oneClickPurchaseDisclaimerText: FormattedText?,
    assetLoader: AssetLoader,
    controller: RiveController,
    onTap: (String) -> Unit,
) {
    val context = LocalContext.current
    val sheetModelSpec =
        rememberRiveSpec(
            resourceId = R.raw.boost_super_boost,
            assetLoader = assetLoader,
            onBound =
                remember(themeId, context) {
                    { c: RiveController ->
                        c.number(
                            name = "theme",
                            value = themeId,
                        )
                        c.text(
                            name = "Active_boost",
                            value = context.getString(R.string.boost_rive_active_title),
                            run = "Active Boost",
                        )
                        c.text(
                            name = "Confirm_button",
                            value = context.getString(R.string.boost_rive_button_confirm),
                            run = "Confirm button",
                        )
                    }
                },
        )
    LaunchedEffect(
        remainingTime,
        percentage,
        timerText,
        controller,
        summaryTitle,
        summarySubTitle,
        summaryCtaText,
        oneClickPurchaseCtaText,
        oneClickPurchaseDividerText,
        oneClickPurchaseDisclaimerText,
    ) {
        if (remainingTime > 0L) {
            controller.number(
                name = "timer",
                value = percentage * 100f,
            )
            controller.text(
                name = "Timer",
                value = timerText,
                run = "Timer",
            )
        } else {
            if (summaryTitle != null) {
                controller.text(
                    name = "Success",
                    value = summaryTitle,
                    run = "Center Text",
                )
            }
            if (summarySubTitle != null) {
                controller.text(
                    name = "Body_text",
                    value = summarySubTitle,
                    run = "Center Text",
                )
            }
            if (summaryCtaText != null) {
                controller.text(
                    name = "boost_again",
                    value = summaryCtaText,
                    run = "Boost Again",
                )
            }
            if (oneClickPurchaseCtaText != null) {
                controller.text(
                    name = "24h_superboost",
                    value = oneClickPurchaseCtaText,
                    run = "24h superboost",
                )
            }
            if (oneClickPurchaseDividerText != null) {
                controller.text(
                    name = "or divider",
                    value = oneClickPurchaseDividerText,
                    run = "or divider",
                )
            }
            if (oneClickPurchaseDisclaimerText != null) {
                // Only the string form of the FormattedText's text reaches Rive.
                controller.text(
                    name = "note_below",
                    value = oneClickPurchaseDisclaimerText.text.toString(),
                    run = "Note below",
                )
            }
            controller.number(
                name = "timer",
                value = 0f,
            )
        }
    }
    // Built once here so the same alignment and disclaimer string can be handed to the
    // accessibility overlay.
    val sheetModifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
    val disclaimerLabel = oneClickPurchaseDisclaimerText?.text?.toString()
    // Passing null for the dismiss label makes the overlay fall back to the no_thanks string for
    // its dismiss button.
    BoostSheetAccessibility(
        remainingTime = remainingTime,
        timerText = timerText,
        summaryTitle = summaryTitle,
        summarySubTitle = summarySubTitle,
        summaryCtaLabel = summaryCtaText,
        summaryDismissLabel = null,
        modifier = sheetModifier,
        oneClickDisclaimerLabel = disclaimerLabel,
        oneClickCtaLabel = oneClickPurchaseCtaText,
        onTap = onTap,
    ) {
        RiveAnimation(
            spec = sheetModelSpec,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp,
                        ),
                    ),
            controller = controller,
        )
    }
}

/**
 * Lays invisible regions over the sheet that describe it and its buttons to accessibility services.
 */
@Composable
private fun BoostSheetAccessibility(
    remainingTime: Long,
    timerText: String,
    summaryTitle: String?,
    summarySubTitle: String?,
    summaryCtaLabel: String?,
    summaryDismissLabel: String?,
    modifier: Modifier = Modifier,
    oneClickDisclaimerLabel: String? = null,
    oneClickCtaLabel: String? = null,
    onTap: (String) -> Unit,
    cta: @Composable () -> Unit,
) {
    // The title is used as the pane title and, while active, as the first sentence of the
    // description.
    val remainingTitle = stringResource(R.string.boost_active_accessibility_title)
    val activeTitle = stringResource(R.string.boost_rive_active_title)
    val confirmLabel = stringResource(R.string.boost_rive_button_confirm)
    // When no summary labels are given, the button regions fall back to the local boost-again and
    // no-thanks strings.
    val ctaLabel = summaryCtaLabel ?: stringResource(R.string.boost_active_boost_again)
    val dismissLabel = summaryDismissLabel ?: stringResource(R.string.no_thanks)
    // Active means strictly positive time; zero or negative remaining time shows the summary
    // layout and buttons.
    val isActive = remainingTime > 0L
    // Active example: a title of "Time left" and timer text "5:00" produce "Time left. 5:00."
    // followed by the active title with a period added if needed.
    val summaryDescription =
        joinSentences(
            if (isActive) {
                listOf(
                    remainingTitle,
                    timerText,
                    activeTitle,
                )
            } else {
                // Nulls are dropped, so the disclaimer sentence only appears on the super boost
                // sheet when it has one.
                listOfNotNull(
                    summaryTitle,
                    summarySubTitle,
                    oneClickDisclaimerLabel,
                )
            },
        )
    // Order here is the top-to-bottom order of the button regions; while active the single region
    // sends DISMISS_EVENT under the confirm label.
    val buttons =
        if (isActive) {
            listOf(
                confirmLabel to DISMISS_EVENT,
            )
        } else {
            // The conditional pair is null without a one-click label, so the standard sheet gets
            // two regions and the super boost sheet with a label gets three.
            listOfNotNull(
                ctaLabel to BOOST_EVENT,
                if (oneClickCtaLabel != null) oneClickCtaLabel to SUPER_BOOST_EVENT else null,
                dismissLabel to DISMISS_EVENT,
            )
        }
    // The pane title lets accessibility services announce the sheet as a pane when it appears or
    // changes.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .semantics { applyAccessibilityTitle(remainingTitle) },
    ) {
        // The animation is drawn first and the column is laid over it with matchParentSize, so the
        // invisible regions take the animation's measured size.
        cta()
        Column(modifier = Modifier.matchParentSize()) {
            // The region has no content; it exists only to carry the joined description.
            Box(
                modifier =
                    Modifier
                        .weight(TEXT_REGION_WEIGHT)
                        .fillMaxWidth()
                        .semantics { applyAccessibilityText(summaryDescription) },
            )
            // Each button gets an equal share of the single button unit, e.g. with three buttons
            // each gets 1/3, so the column weights total 4 and each button covers 1/12 of the
            // height.
            buttons.forEach { (label, value) ->
                Box(
                    modifier =
                        Modifier
                            .weight(BUTTON_REGION_WEIGHT / buttons.size)
                            .fillMaxWidth()
                            .semantics { applyClickableAction(label, onTap, value) },
                )
            }
        }
    }
}

/**
 * Trailing whitespace is trimmed and a period is added unless the text already ends in ., ! or ?;
 * "Done!" stays as is, "Go " becomes "Go.", an empty string becomes ".", and an empty list yields
 * "".
 */
private fun joinSentences(values: List<String>): String =
    values.joinToString(separator = " ") { value ->
        val trimmed = value.trimEnd()
        if (trimmed.lastOrNull() in SENTENCE_ENDINGS) trimmed else "$trimmed."
    }

/**
 * paneTitle marks the sheet as a pane with this title.
 */
private fun SemanticsPropertyReceiver.applyAccessibilityTitle(text: String) =
    run { paneTitle = text }

/**
 * The description replaces any description from children for this node.
 */
private fun SemanticsPropertyReceiver.applyAccessibilityText(text: String) {
    contentDescription = text
}

/**
 * Each button region is announced with the Button role and its label, and activating it sends the
 * region's event name through onTap.
 */
private fun SemanticsPropertyReceiver.applyClickableAction(
    label: String,
    onTap: (String) -> Unit,
    value: String,
) {
    this.role = Role.Button
    contentDescription = label
    // A null label gives the action no custom spoken name, and returning true reports the click as
    // handled.
    onClick(label = null) {
        onTap(value)
        true
    }
}
