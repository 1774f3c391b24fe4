/*
 * Builds the safety and support block of the account screen from a verification state and a
 * dispatcher: a title, then a spaced column of cards. Every tap, and the display of the
 * verification row, becomes an AccountAction2 value sent through the same dispatcher, so the
 * section holds no state of its own. A when over VerificationRowState picks which verification
 * card appears, if any.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.account.presentation.AccountAction2
import com.aa.swipe.v3.ext.onFirstVisible
import dispatch.ActionDispatcher
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

/**
 * The horizontal padding applies to the whole column, so the title's 8.dp start padding adds on
 * top of it and puts the title 24.dp in from the edge.
 */
private val SECTION_HORIZONTAL_PADDING = 16.dp
private val TITLE_START_PADDING = 8.dp
private val TITLE_TOP_PADDING = 24.dp
private val TITLE_BOTTOM_PADDING = 16.dp
/**
 * Applied through Arrangement.spacedBy, so the gap appears only between consecutive cards, never
 * above the first or below the last.
 */
private val CARD_GAP = 8.dp

/**
 * Stateless safety and support section for the account screen.
 *
 * The verification row is shown only while the state is unverified or pending; the safety tips
 * and help cards are always shown. Taps and the first display of the verification row are
 * dispatched as account actions.
 *
 * @param dispatcher Dispatcher used for safety and support actions.
 * @param verificationRowState Verification state that drives the top row.
 * @param modifier Modifier applied to the section content.
 */
@Composable
fun SafetySection(
    dispatcher: ActionDispatcher,
    verificationRowState: VerificationRowState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = SECTION_HORIZONTAL_PADDING),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.label_safety_and_support),
            style = TypographyBodyTokens.lgBold,
            color = DesignTokens.Color.OnBackground.primary,
            modifier = Modifier.padding(
                start = TITLE_START_PADDING,
                top = TITLE_TOP_PADDING,
                bottom = TITLE_BOTTOM_PADDING,
            ),
        )

        // The cards sit in their own column so CARD_GAP applies only between cards. The space
        // between the title and the first card comes from the title's bottom padding instead.
        Column(
            verticalArrangement = Arrangement.spacedBy(CARD_GAP),
        ) {
            // This modifier is built once and attached to whichever verification card is shown. It
            // is keyed on verificationRowState, and the dispatched action carries that same state
            // value.
            val verificationRowModifier = Modifier.onFirstVisible(
                key = verificationRowState,
            ) {
                dispatcher.dispatch(AccountAction2.VerificationRowDisplayed(verificationRowState))
            }

            // Verified and Unavailable render nothing, so the verification modifier is never
            // attached and no displayed action is sent for them. Only the safety tips and help
            // cards remain.
            when (verificationRowState) {
                VerificationRowState.Unverified -> {
                    ActionCard(
                        title = stringResource(R.string.item_account_safety_verify_me_title),
                        subtitle = stringResource(R.string.item_account_safety_verify_me_button),
                        onClick = { dispatcher.dispatch(AccountAction2.GetVerifiedTapped) },
                        modifier = verificationRowModifier,
                        leadingContent = {
                            Image(
                                painter = painterResource(R.drawable.ic_user_verify),
                                contentDescription = null,
                                contentScale = ContentScale.Fit,
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(DesignTokens.Color.primary.color)
                            )
                        }
                    )
                }
                VerificationRowState.Pending -> {
                    // Unlike the other cards, the pending card is given no onClick, so tapping it
                    // dispatches nothing from here. Its Filled style also differs from the default
                    // style the other cards use.
                    ActionCard(
                        title = stringResource(R.string.item_account_safety_verify_me_verification_pending),
                        subtitle = stringResource(R.string.empty_string),
                        style = ActionCardStyle.Filled,
                        modifier = verificationRowModifier,
                        leadingContent = {
                            Image(
                                painter = painterResource(R.drawable.ic_user_verify),
                                contentDescription = null,
                                contentScale = ContentScale.Fit,
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(DesignTokens.Color.primary.color)
                            )
                        }
                    )
                }
                VerificationRowState.Verified, VerificationRowState.Unavailable -> Unit
            }

            // The safety tips and help cards follow the verification card and are composed for
            // every state. Each one dispatches its own tap action.
            ActionCard(
                title = stringResource(R.string.item_account_safety_safety_tips),
                onClick = { dispatcher.dispatch(AccountAction2.SafetyTipsTapped) },
                leadingContent = {
                    Image(
                        painter = painterResource(R.drawable.ic_shield),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(DesignTokens.Color.primary.color)
                    )
                }
            )

            ActionCard(
                title = stringResource(R.string.item_account_safety_help_and_support),
                onClick = { dispatcher.dispatch(AccountAction2.HelpAndSupportTapped) },
                leadingContent = {
                    Image(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(DesignTokens.Color.primary.color)
                    )
                }
            )
        }
    }
}
