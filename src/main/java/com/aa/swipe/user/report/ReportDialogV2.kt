/*
 * Shows a report dialog for one user: it asks the view model to load reasons for the given user id
 * and data source, then renders either a reason list or a free-text screen, depending on the
 * state's screen. Every tap or text edit goes back to the view model as an action, and the view
 * model alone decides the next screen. The view model's one-off commands end the flow: a dismiss
 * hides the keyboard and calls onDismissed, and a submitted report calls onReportSubmitted before
 * onDismissed. A URL command opens the URL through an ACTION_VIEW intent.
 */
package com.aa.swipe.user.report

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.model.Concern
import theme.AppTheme
import components.AppText
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.designtokens2.ColorToken

/**
 * Upper bound on free-text length, used both to reject edits in the text field and as the
 * counter's denominator, so the field can never hold more than this many characters.
 */
private const val MAX_FREE_TEXT_LENGTH = 255

/**
 * Entry point; the caller keeps this in composition until onDismissed fires, because the dialog
 * itself never hides on its own.
 */
@Composable
fun ReportDialogV2(
    userId: String,
    modifier: Modifier = Modifier,
    dataSource: Int = ReportDataSource.Default,
    onDismissed: () -> Unit = {},
    onReportSubmitted: (Concern) -> Unit = {},
    viewModel: ReportViewModelV2 = hiltViewModel(),
) {
    // Lifecycle-aware collection stops updating state while the host lifecycle is below STARTED,
    // and resumes with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on userId only, so a new user id reloads the reasons; changing dataSource alone does
    // not trigger a new Load.
    LaunchedEffect(userId) {
        viewModel.dispatchAction(ReportViewModelV2.ReportActionV2.Load(userId, dataSource))
    }

    // Keyed on Unit, so one collector runs for as long as the dialog stays in composition and is
    // not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.commands.collect { command ->
            when (command) {
                is ReportViewModelV2.ReportCommandV2.Dismiss -> {
                    keyboardController?.hide()
                    onDismissed()
                }

                is ReportViewModelV2.ReportCommandV2.ReportSubmitted -> {
                    // The keyboard is hidden before the callbacks run. The submitted concern
                    // reaches the caller before onDismissed, so the caller can act on it before
                    // tearing the dialog down.
                    keyboardController?.hide()
                    onReportSubmitted(command.concern)
                    onDismissed()
                }

                is ReportViewModelV2.ReportCommandV2.OpenEuIllegalBehaviorUrl -> {
                    // The URL command does not dismiss the dialog; the browser opens on top and
                    // the report flow stays where it was.
                    context.startActivity(Intent(Intent.ACTION_VIEW, command.url.toUri()))
                }
            }
        }
    }

    // Outside taps and the dialog's own back handling send Cancel to the view model instead of
    // closing directly. The dialog disappears only when a Dismiss or ReportSubmitted command
    // reaches the caller. Platform default width is off, so the width comes from the content's
    // horizontal padding.
    Dialog(
        onDismissRequest = { viewModel.dispatchAction(ReportViewModelV2.ReportActionV2.Cancel) },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ReportDialogContent(
            state = state,
            onAction = viewModel::dispatchAction,
            modifier = modifier,
        )
    }
}

@Composable
private fun ReportDialogContent(
    state: ReportViewModelV2.ReportStateV2,
    onAction: (ReportViewModelV2.ReportActionV2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Computed once per recomposition and used to decide whether back navigation is intercepted.
    val isFreeResponse = state.screen == ReportViewModelV2.Screen.FreeResponse

    // Only on the free-response screen does back step back to the reasons list. On the reasons
    // screen, back falls through to the dialog's dismiss request, which sends Cancel.
    BackHandler(enabled = isFreeResponse) {
        onAction(ReportViewModelV2.ReportActionV2.BackFromFreeResponse)
    }

    // Padding is applied before clip and background, so the 24dp sits outside the rounded surface
    // as a margin rather than inside it.
    Box(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.Colors.surface.color)
            .fillMaxWidth(),
    ) {
        when (state.screen) {
            ReportViewModelV2.Screen.Reasons -> ReasonsScreen(state = state, onAction = onAction)
            ReportViewModelV2.Screen.FreeResponse -> FreeResponseScreen(state = state, onAction = onAction)
        }
    }
}

@Composable
private fun ReasonsScreen(
    state: ReportViewModelV2.ReportStateV2,
    onAction: (ReportViewModelV2.ReportActionV2) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(24.dp))

        AppText(
            text = stringResource(R.string.report_who_needs_attention),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.Colors.Content.primary,
            style = TypographyHeadingTokens.md,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(4.dp))

        AppText(
            text = stringResource(R.string.report_who_needs_attention_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppTheme.Colors.Content.primary,
            style = TypographyBodyTokens.md,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(10.dp))

        // While loading, a spinner replaces the whole list. The title, description and cancel row
        // stay visible, so the user can cancel before the reasons arrive.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        } else {
            LazyColumn {
                // Each row draws its divider above itself, and the divider after the list closes
                // the last row. With an empty reasons list, only that bottom divider and the
                // cancel row appear below the description.
                items(state.reasons) { reason ->
                    HorizontalDivider(color = colorResource(R.color.divider))
                    ReportReasonRow(reason = reason, onAction = onAction)
                }
            }
        }

        HorizontalDivider(color = colorResource(R.color.divider))

        AppText(
            text = stringResource(R.string.cancel).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onAction(ReportViewModelV2.ReportActionV2.Cancel) })
                .padding(15.dp),
            color = AppTheme.Colors.Content.primary,
            style = TypographyBodyTokens.mdBold,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun FreeResponseScreen(
    state: ReportViewModelV2.ReportStateV2,
    onAction: (ReportViewModelV2.ReportActionV2) -> Unit,
) {
    // Remembered so the same requester survives recomposition and stays attached to the text field
    // below.
    val focusRequester = remember { FocusRequester() }

    // Runs once when this screen enters composition, moving focus into the text field each time
    // the user arrives at the free-response screen.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(16.dp))

        // The title's string resource comes from state, so the view model picks which wording is
        // shown.
        AppText(
            text = stringResource(state.genderSpecificTitleRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = AppTheme.Colors.Content.primary,
            style = TypographyHeadingTokens.md,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(4.dp))

        AppText(
            text = stringResource(R.string.one_to_two_hundred_fifty_five_characters),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = AppTheme.Colors.Content.primary,
            style = TypographyBodyTokens.mdBold,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(4.dp))

        AppText(
            text = stringResource(R.string.report_free_response_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = AppTheme.Colors.Content.primary,
            style = TypographyBodyTokens.md,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )

        HorizontalDivider(
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.divider),
        )

        // Copied to a local val so the null check smart-casts for the rest of the block.
        val selectedReason = state.selectedReason
        if (selectedReason != null) {
            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 32.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ReasonIcon(selectedReason)

                Spacer(modifier = Modifier.width(8.dp))

                // Label precedence: a non-zero string resource wins, then non-blank inline text,
                // otherwise an empty label. The same rule is used for the list rows.
                val label = if (selectedReason.labelRes != 0) {
                    stringResource(selectedReason.labelRes)
                } else if (!selectedReason.labelText.isNullOrBlank()) {
                    selectedReason.labelText
                } else {
                    ""
                }

                AppText(
                    text = label,
                    color = AppTheme.Colors.Content.primary,
                    style = TypographyBodyTokens.md,
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // A controlled field: the text shown is state.freeText. An edit appears only after the
        // view model stores it and new state is collected.
        TextField(
            value = state.freeText,
            onValueChange = { value ->
                if (value.length <= MAX_FREE_TEXT_LENGTH) {
                    // Edits that would exceed the cap are dropped whole, not truncated. At 250
                    // characters, pasting 10 more leaves the text at 250 rather than cutting it to
                    // 255.
                    onAction(ReportViewModelV2.ReportActionV2.FreeTextChanged(value))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .focusRequester(focusRequester),
            placeholder = {
                Text(text = stringResource(R.string.report_free_response_placeholder))
            },
            supportingText = {
                AppText(
                    text = "${state.freeText.length}/$MAX_FREE_TEXT_LENGTH",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.Colors.Content.secondary,
                    style = TypographyBodyTokens.md,
                    textAlign = TextAlign.End,
                )
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Default,
            ),
            maxLines = 5,
            colors = TextFieldDefaults.colors(
                focusedTextColor = AppTheme.Colors.Content.primary.color,
                unfocusedTextColor = AppTheme.Colors.Content.primary.color,
                focusedContainerColor = AppTheme.Colors.field.color,
                unfocusedContainerColor = AppTheme.Colors.field.color,
                cursorColor = AppTheme.Colors.Content.primary.color,
                focusedIndicatorColor = AppTheme.Colors.Content.primary.color,
                unfocusedIndicatorColor = AppTheme.Colors.Content.primary.color,
            ),
        )

        Spacer(modifier = Modifier.height(16.dp))

        HorizontalDivider(color = colorResource(R.color.divider))

        // When free text is required, submitting needs more than one non-blank character.
        val isSubmitEnabled = !(state.isFreeTextRequired && state.freeText.trim().length <= 1)
        // For example, with free text required, "a" or " a " trims to length 1 and disables
        // Report, while "ab" enables it. When free text is not required, even empty text enables
        // it. The color mirrors this enabled flag.
        val submitButtonColor = if (isSubmitEnabled) {
            AppTheme.Colors.accent
        } else {
            AppTheme.Colors.Content.disabled
        }

        // Both buttons take weight 1f, so they split the row evenly around the 1dp divider.
        Row(modifier = Modifier.fillMaxWidth()) {
            AppText(
                text = stringResource(R.string.cancel).uppercase(),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { onAction(ReportViewModelV2.ReportActionV2.Cancel) })
                    .padding(15.dp),
                color = AppTheme.Colors.Content.primary,
                style = TypographyBodyTokens.mdBold,
                textAlign = TextAlign.Center,
            )

            // A vertical divider at the buttons' height, drawn as a 1dp-wide filled box.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(56.dp)
                    .background(colorResource(R.color.divider)),
            )

            // When disabled, clickable ignores taps, so Submit can only be sent when the rule
            // above allows it.
            AppText(
                text = stringResource(R.string.report).uppercase(),
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        enabled = isSubmitEnabled,
                        onClick = { onAction(ReportViewModelV2.ReportActionV2.Submit) },
                    )
                    .padding(15.dp),
                color = submitButtonColor,
                style = TypographyBodyTokens.mdBold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun ReasonIcon(reason: ReportReason) {
    val modifier = Modifier.size(24.dp)

    // Icon precedence: a non-zero drawable resource, then a non-blank URL loaded asynchronously
    // through Coil, otherwise an empty 24dp box. The empty box keeps the labels aligned across
    // rows with and without icons.
    if (reason.iconRes != 0) {
        Image(
            painter = painterResource(reason.iconRes),
            contentDescription = null,
            modifier = modifier,
        )
    } else if (!reason.iconUrl.isNullOrBlank()) {
        AsyncImage(
            model = reason.iconUrl,
            contentDescription = null,
            modifier = modifier,
        )
    } else {
        Box(modifier = modifier)
    }
}

@Composable
private fun ReportReasonRow(
    reason: ReportReason,
    onAction: (ReportViewModelV2.ReportActionV2) -> Unit,
) {
    // The whole row is the tap target and sends only ReasonSelected. Whether that submits or opens
    // the free-response screen is decided by the view model.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onAction(ReportViewModelV2.ReportActionV2.ReasonSelected(reason)) })
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ReasonIcon(reason)

        Spacer(modifier = Modifier.width(12.dp))

        val label = if (reason.labelRes != 0) {
            stringResource(reason.labelRes)
        } else if (!reason.labelText.isNullOrBlank()) {
            reason.labelText
        } else {
            ""
        }

        // Weight 1f gives the label the width left after the icon and spacer, so long labels wrap
        // to two lines and then end with an ellipsis instead of pushing the row wider.
        AppText(
            text = label,
            modifier = Modifier.weight(1f),
            color = AppTheme.Colors.Content.primary,
            style = TypographyBodyTokens.md,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
