/*
 * Renders a prompt card in one of three states: an inline editor, a filled answer with a delete
 * button, or an empty placeholder with a round add button inside a dashed border. The card keeps
 * two local states, an editing flag and a fallback title. The editing flag picks the state along
 * with whether the content is blank. Effects keyed on the caller's inputs open the editor
 * automatically, clear the fallback title and copy the caller's answer into the shared text field
 * state. A collector sends every later keystroke to onContentChange, and the Done key closes the
 * editor and passes the final text to onEditDone.
 */
package com.aa.swipe.v3.design.components.prompt

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.DeletePrompt
import com.aa.swipe.v3.ext.replaceText
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import theme.AppTheme
import theme.AppTypography
import app.design.tokens.DesignTokens
import app.designtokens2.tokenBackground
import components.AppText

/**
 * Line cap for the answer in the future-boarding style. Text past the second line is cut with an
 * ellipsis.
 */
private const val FUTURE_BOARDING_ANSWER_MAX_LINES = 2

/** Prompt card that shows the placeholder with an add action, the answer, or an inline editor. */
@Composable
internal fun PromptCard(
    placeholder: String,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: Dp = 24.dp,
    title: String? = null,
    content: String? = null,
    mode: PromptMode = PromptMode.PROMPT_PICK,
    inlineEditingEnabled: Boolean = true,
    onContentChange: (String) -> Unit = ::ignoreEditedText,
    onEditStart: () -> Unit = ::emptyAction,
    onEditDone: (String) -> Unit = ::ignoreEditedText,
    isFutureBoarding: Boolean = false,
) {
    // Blank counts as empty, so content of only spaces still shows the placeholder and the dashed
    // border.
    val isEmpty = content.isNullOrBlank()
    val isFilled = !isEmpty
    // Local to this composition and not driven by the caller. It changes only through a tap, the
    // Done key or the auto-open effect below.
    var isEditing by remember { mutableStateOf(false) }
    // Set to the placeholder when an empty card is tapped for inline editing. It is used only when
    // the caller passes no title.
    var internalTitle by remember { mutableStateOf<String?>(null) }
    val borderColor = if (isFutureBoarding) {
        AppTheme.Colors.Fill.selected
    } else {
        AppTheme.Colors.Card.border
    }.color
    // Applies only to the solid border of a filled card at rest. The dashed border is always 2dp
    // and the editing border is always 1dp.
    val borderWidth = if (isFutureBoarding) 1.dp else 2.dp
    val titleColor = AppTheme.Colors.Card.subtitle
    val cornerRadius = 16.dp
    val textFieldState = rememberTextFieldState()
    // A title from the caller always takes precedence over the placeholder-derived fallback.
    val displayedTitle = title ?: internalTitle

    // A picked prompt opens the editor right away while it has no answer yet.
    LaunchedEffect(title, mode, inlineEditingEnabled) {
        // Auto-opening requires a title from the caller. An empty card with no title stays in its
        // add state until tapped, and an already open editor is not reopened.
        if (inlineEditingEnabled && mode == PromptMode.PROMPT_PICK && title != null && !isFilled && !isEditing) {
            isEditing = true
            onEditStart()
        }
    }
    // A cleared answer drops the placeholder-derived title while the editor is closed, so the card
    // returns to its add state. Text cleared while editing leaves the editor open.
    LaunchedEffect(content) {
        if (content.isNullOrBlank() && !isEditing) {
            internalTitle = null
            isEditing = false
        }
    }
    // Seed the editor with the current answer.
    LaunchedEffect(content, isEditing) {
        // The text comparison skips the replacement when the field already holds the answer. For
        // example, an answer that the parent stores from onContentChange and passes back unchanged
        // does not rewrite the field.
        if (inlineEditingEnabled && isEditing && content != null && textFieldState.text.toString() != content) {
            textFieldState.replaceText(content)
        }
    }
    // Keying on inlineEditingEnabled restarts collection when the flag changes. The restart skips
    // the text present at that moment again.
    LaunchedEffect(textFieldState, inlineEditingEnabled) {
        if (inlineEditingEnabled) {
            // snapshotFlow emits the current text when collection starts; that first value is
            // skipped, so onContentChange only receives later edits. Nothing is reported while
            // inline editing is disabled.
            snapshotFlow { textFieldState.text.toString() }.drop(1).collectLatest { typedValue ->
                onContentChange(typedValue)
            }
        }
    }

    Box(modifier = modifier) {
        // Only the future-boarding style paints a background, using a card fill once answered and
        // a container surface while empty. The default style stays transparent.
        val backgroundModifier = if (isFutureBoarding && !isEmpty) {
            Modifier.tokenBackground(AppTheme.Colors.Card.fill)
        } else if (isFutureBoarding) {
            Modifier.tokenBackground(AppTheme.Colors.Surface.container)
        } else {
            Modifier
        }
        // The empty check comes before the editing check, so an empty card that is being edited
        // keeps its dashed border. Only a filled card being edited gets the thin highlight border.
        val borderModifier = if (!isEmpty && !isEditing) {
            Modifier.border(borderWidth, borderColor, RoundedCornerShape(cornerRadius))
        } else if (isEmpty) {
            Modifier.drawBehind { drawDashedBorder(cornerRadius, borderColor) }
        } else {
            Modifier.border(1.dp, AppTheme.Colors.Content.highlight.color, RoundedCornerShape(cornerRadius))
        }
        // The second clip comes right before clickable, so the press indication stays inside the
        // rounded shape rather than the full rectangle.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 72.dp)
                .clip(RoundedCornerShape(cornerRadius))
                .then(backgroundModifier)
                .then(borderModifier)
                .clip(RoundedCornerShape(cornerRadius))
                .clickable(enabled = !isEditing) {
                    // On a filled card, onEditStart is called even when inline editing is off, so
                    // the caller can open its own editor. On an empty card with inline editing
                    // off, the tap goes to onAddClick instead.
                    if (isFilled) {
                        if (inlineEditingEnabled) {
                            isEditing = true
                        }
                        onEditStart()
                    } else if (!inlineEditingEnabled) {
                        onAddClick()
                    } else {
                        // Inline editing of an empty card uses the placeholder as its title.
                        internalTitle = placeholder
                        isEditing = true
                        onEditStart()
                    }
                },
        ) {
            // The editor branch wins whenever isEditing is set, including for an empty card.
            // Otherwise, filled content shows the answer and blank content shows the placeholder
            // row.
            if (isEditing) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp).padding(end = 40.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    if (!displayedTitle.isNullOrBlank()) {
                        AppText(text = displayedTitle, color = titleColor, style = AppTypography.titleSmall)
                    }
                    // Pressing Done closes the editor first and then reports the field's current
                    // text. The field grows to at most three lines tall.
                    BasicTextField(
                        state = textFieldState,
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = AppTypography.body.copy(color = AppTheme.Colors.Card.title.color),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        onKeyboardAction = {
                            isEditing = false
                            onEditDone(textFieldState.text.toString())
                        },
                        lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 3),
                        decorator = { innerTextField ->
                            Box {
                                innerTextField()
                                // The hint is drawn on top of the inner field only while the field
                                // has no characters. A single space hides it.
                                if (textFieldState.text.isEmpty()) {
                                    AppText(
                                        text = "Write something...",
                                        color = AppTheme.Colors.Card.subtitle,
                                        style = AppTypography.body,
                                    )
                                }
                            }
                        },
                    )
                }
            } else if (!isEmpty) {
                // The end padding of 24dp keeps the answer text away from the delete button drawn
                // at the top-end corner.
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp).padding(end = 24.dp)) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (!displayedTitle.isNullOrBlank()) {
                            AppText(text = displayedTitle, color = titleColor, style = AppTypography.titleSmall)
                        }
                        val contentStyle = if (isFutureBoarding) AppTypography.bodyStrong else AppTypography.body
                        AppText(
                            text = content,
                            color = AppTheme.Colors.Card.title,
                            style = contentStyle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (isFutureBoarding) FUTURE_BOARDING_ANSWER_MAX_LINES else Int.MAX_VALUE,
                        )
                    }
                }
            } else {
                // Here, and only here, the caller's contentPadding applies. The editor and answer
                // states use fixed 16dp padding.
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart).padding(contentPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val placeholderStyle = if (isFutureBoarding) AppTypography.bodyStrong else AppTypography.body
                    AppText(
                        text = placeholder,
                        modifier = Modifier.weight(1f).padding(end = 12.dp),
                        color = AppTheme.Colors.Card.subtitle,
                        style = placeholderStyle,
                    )
                    // A 32dp circle filled with the primary colour. The icon inside is 24dp in the
                    // future-boarding style and 20dp otherwise.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .tokenBackground(AppTheme.Colors.primary),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(2131231294),
                            contentDescription = "Add",
                            modifier = Modifier.size(if (isFutureBoarding) 24.dp else 20.dp),
                            tint = DesignTokens.Color.OnBackground.inverse.color,
                        )
                    }
                }
            }
        }
        // The delete button sits outside the clickable box as a sibling. Its taps reach only
        // onRemoveClick and never start editing. It is hidden while editing and on empty cards.
        if (!isEmpty && !isEditing) {
            // The offset moves the button 1dp right and 2dp up from the top-end corner.
            Box(modifier = Modifier.align(Alignment.TopEnd).offset(1.dp, (-2).dp)) {
                ButtonStyles.DeletePrompt(onClick = { onRemoveClick() })
            }
        }
    }
}

/**
 * Default for the text callbacks. It discards the text so callers that do not track edits need not
 * pass a lambda.
 */
private fun ignoreEditedText(@Suppress("UNUSED_PARAMETER") value: String) = Unit

private fun emptyAction() = Unit

/** Dashed rounded-rectangle border drawn inside the bounds of an empty card. */
private fun DrawScope.drawDashedBorder(cornerRadius: Dp, borderColor: Color) {
    val strokeWidth = 2.dp.toPx()
    val cornerRadiusPx = cornerRadius.toPx()
    val dashLength = 8.dp.toPx()
    val gapLength = 4.dp.toPx()
    val inset = strokeWidth / 2
    drawRoundRect(
        color = borderColor,
        topLeft = Offset(inset, inset),
        size = Size(size.width - strokeWidth, size.height - strokeWidth),
        cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
        style = Stroke(
            width = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f),
        ),
    )
}
