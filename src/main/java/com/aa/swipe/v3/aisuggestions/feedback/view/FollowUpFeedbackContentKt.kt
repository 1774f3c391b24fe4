/*
 * Lays out the feedback form: a centred title, a multi-line comment field and a full-width submit
 * button, stacked in one column. The layout holds no state of its own. The comment text, the
 * placeholder and whether submitting is allowed all come from `FollowUpFeedbackState`, and edits
 * and clicks go out only through the two callbacks. The caller must therefore feed each new
 * comment back in for the typed text to appear.
 */
package com.aa.swipe.v3.aisuggestions.feedback.view

import components.AppText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.aisuggestions.feedback.model.FollowUpFeedbackState
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.textinput.TextInput
import com.aa.swipe.v3.design.components.textinput.TextInputVariant
import theme.AppTypography
import app.design.tokens.DesignTokens

/**
 * This is the character cap given to the text input. Whether the button is enabled depends only on
 * `state.canSubmit`, so this composable does not check length itself.
 */
private const val MAX_COMMENT_LENGTH = 225

/**
 * The field never shrinks below this height, even when three lines of text would take less.
 */
private val FIELD_HEIGHT = 128.dp

/**
 * The opt-in covers the experimental `BottomSheetDefaults` used for the rounded top shape.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowUpFeedbackContent(
    state: FollowUpFeedbackState,
    onCommentChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // The background comes before the inset paddings, so the colour also fills behind the
    // navigation bar and the keyboard area. The content itself is pushed above both and then inset
    // by the inner padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = DesignTokens.Color.background.color,
                shape = BottomSheetDefaults.ExpandedShape,
            )
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 40.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = stringResource(R.string.feedback_form_title),
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.title,
            textAlign = TextAlign.Center,
            color = DesignTokens.Color.OnBackground.primary,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The field is controlled: it always shows `state.comment`, and each keystroke only calls
        // `onCommentChanged`.
        TextInputVariant.MultiRow.TextInput(
            label = "",
            value = state.comment,
            onValueChanged = onCommentChanged,
            placeholder = stringResource(state.placeholderResId),
            helperText = "",
            modifier = Modifier.fillMaxWidth(),
            maxLength = MAX_COMMENT_LENGTH,
            minLines = 3,
            backgroundColor = DesignTokens.Color.container.color,
            minHeight = FIELD_HEIGHT,
        )

        Spacer(modifier = Modifier.height(48.dp))

        // Taps reach `onSubmit`, and the view model decides what happens next.
        ButtonStyles.ButtonVariantStyle.PrimaryString(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.feedback_submit_button),
            enabled = state.canSubmit,
            onClick = onSubmit,
        )
    }
}
