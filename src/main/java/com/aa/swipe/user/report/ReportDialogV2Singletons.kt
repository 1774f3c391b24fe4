/*
 * Holds three composable lambda instances, each built once as a field of this object around a
 * singleton Function2 whose invoke passes the Composer and change flags straight to its content
 * method. The first draws the report dialog text through AppText in the design-system body style
 * and default text color. The other two each build a fixed ReportStateV2 and render it through
 * reportDialogBody with an action handler that does nothing. Every content method either takes the
 * early skip branch or opens a trace section, renders, and closes that section, all within the
 * same call.
 */
package com.aa.swipe.user.report

import com.aa.swipe.R
import com.aa.swipe.user.report.ReportViewModelV2.ReportActionV2
import com.aa.swipe.user.report.ReportViewModelV2.ReportStateV2
import com.aa.swipe.user.report.ReportViewModelV2.ReportStep
import components.AppText
import theme.ColorTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.ColorToken
import tokens.TextStyleToken

/**
 * Composable lambda singletons of ReportDialogV2.kt: the dialog text and two preview states.
 */
@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
object ReportDialogV2Singletons {
    /**
     * Only this instance is public; each instance is created once when the object is initialized,
     * and each key given to composableLambdaInstance is the same number its content method later
     * passes to traceEventStart.
     */
    val `lambda-1`: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -1717070000,
            false,
            ReportDialogTextLambda,
        ) as Function2<androidx.compose.runtime.Composer, Int, Unit>
    private val `lambda-2`: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -2094810181,
            false,
            ReportDialogSpamPreviewLambda,
        ) as Function2<androidx.compose.runtime.Composer, Int, Unit>
    private val `lambda-3`: Function2<androidx.compose.runtime.Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            159212661,
            false,
            ReportDialogFreeResponsePreviewLambda,
        ) as Function2<androidx.compose.runtime.Composer, Int, Unit>

    // Dialog text in the design-system body style and color.
    object ReportDialogTextLambda : Function2<androidx.compose.runtime.Composer, Int, Unit> {
        override fun invoke(
            p1: androidx.compose.runtime.Composer,
            p2: Int,
        ) {
            // The body lives in content, so invoke adds nothing beyond forwarding both arguments
            // unchanged.
            content(p1, p2)
        }

        fun content(
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            // Skip when the inputs are unchanged.
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                // Returning here, before traceEventStart, means the skip path never reaches
                // traceEventEnd without a matching start.
                return
            }
            // The section is opened only while tracing is in progress, and the same check guards
            // the close at the end, so starts and ends stay paired within one call.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1717070000,
                    changed,
                    -1,
                    "com.aa.swipe.user.rac.ComposableSingletons\$ReportDialogV2Kt.lambda-1.<anonymous> (ReportDialogV2.kt:345)",
                )
            }
            // The text is looked up by resource id during composition rather than stored, so it
            // comes from whatever resources the composer sees at that moment.
            val s = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_dialog_text, composer, 6)
            // Both the text style and the text color are read from design tokens through the
            // composer, each passing its token class's stability value.
            val q = TypographyBodyTokens.Companion.textStyle(composer, TypographyBodyTokens.`$stable`)
            // Only the text, the color and the style are given real values; the argument after the
            // composer combines the ColorToken stability value shifted left by 6 with the
            // TextStyleToken one shifted left by 9.
            AppText(
                s,
                null,
                ColorTokens.Text.Default.Companion.color(composer, ColorTokens.Text.Default.`$stable`),
                q,
                null,
                null,
                null,
                0,
                false,
                0,
                0,
                null,
                composer,
                (ColorToken.`$stable` shl 6) or (TextStyleToken.`$stable` shl 9),
                0,
                4082,
            )
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }

    // Preview state: a reason list with fake profile spam and inappropriate message.
    object ReportDialogSpamPreviewLambda : Function2<androidx.compose.runtime.Composer, Int, Unit> {
        override fun invoke(
            p1: androidx.compose.runtime.Composer,
            p2: Int,
        ) {
            content(p1, p2)
        }

        // The preview ignores actions.
        fun onReportAction(it: ReportActionV2): Unit {
            return Unit
        }

        fun content(
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            // Skip when the inputs are unchanged.
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -2094810181,
                    changed,
                    -1,
                    "com.aa.swipe.user.rac.ComposableSingletons\$ReportDialogV2Kt.lambda-2.<anonymous> (ReportDialogV2.kt:428)",
                )
            }
            // Two reasons in a fixed order, with only the inappropriate-message entry setting
            // needsFreeText to true; the leading positional argument is false and every field not
            // named keeps its ReportStateV2 default.
            val state =
                ReportStateV2(
                    false,
                    reasons =
                        kotlinx.collections.immutable.persistentListOf(
                            *arrayOf(
                                BoostConfigProvider(
                                    iconRes = 2131231659,
                                    descriptionRes = R.string.safety_centre_report_fake_profile_description,
                                    value = "FAKE_PROFILE_SPAM",
                                    needsFreeText = false,
                                ),
                                BoostConfigProvider(
                                    iconRes = 2131231655,
                                    descriptionRes = R.string.safety_centre_report_inappropriate_message_description,
                                    value = "INAPPROPRIATE_MESSAGE",
                                    needsFreeText = true,
                                ),
                            ),
                        ),
                )
            composer.W(662714771)
            // The lambda is built only when E() returns something identical to androidx.compose.runtime.Composer.a.a(). In
            // that case it is handed to u; any other value from E() is used as it is.
            var onAction = composer.E()
            if (onAction === androidx.compose.runtime.Composer.a.a()) {
                onAction = { it: ReportActionV2 -> onReportAction(it) }
                composer.u(onAction)
            }
            composer.Q()
            // The handler comes back from the composer typed as Any, so it is cast back to the
            // action function type before being passed on with null and two integer flags.
            reportDialogBody(state, onAction as (ReportActionV2) -> Unit, null, composer, 48, 4)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }

    // Preview state: free-response step for an inappropriate message, with empty text.
    object ReportDialogFreeResponsePreviewLambda : Function2<androidx.compose.runtime.Composer, Int, Unit> {
        override fun invoke(
            p1: androidx.compose.runtime.Composer,
            p2: Int,
        ) {
            content(p1, p2)
        }

        // The preview ignores actions.
        private fun onReportAction(it: ReportActionV2): Unit {
            return Unit
        }

        fun content(
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            // Skip when the inputs are unchanged.
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    159212661,
                    changed,
                    -1,
                    "com.aa.swipe.user.rac.ComposableSingletons\$ReportDialogV2Kt.lambda-3.<anonymous> (ReportDialogV2.kt:455)",
                )
            }
            // Builds the state at step FreeResponse with the same inappropriate-message reason
            // used in the spam preview already selected, an empty free-text message and isLoading
            // set to true.
            val state =
                ReportStateV2(
                    false,
                    step = ReportStep.FreeResponse,
                    selectedReason =
                        BoostConfigProvider(
                            iconRes = 2131231655,
                            descriptionRes = R.string.safety_centre_report_inappropriate_message_description,
                            value = "INAPPROPRIATE_MESSAGE",
                            needsFreeText = true,
                        ),
                    freeTextMessage = "",
                    isLoading = true,
                )
            composer.W(-2124676876)
            // Follows the same pattern as the spam preview under its own group key: a new handler
            // is built and handed to u only when E() returns the object identical to
            // Composer.a.a().
            var onAction = composer.E()
            if (onAction === androidx.compose.runtime.Composer.a.a()) {
                onAction = { it: ReportActionV2 -> onReportAction(it) }
                composer.u(onAction)
            }
            composer.Q()
            // Passes this state and the handler to reportDialogBody with the same trailing
            // arguments as the spam preview, so the two previews differ only in their state.
            reportDialogBody(state, onAction as (ReportActionV2) -> Unit, null, composer, 48, 4)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
