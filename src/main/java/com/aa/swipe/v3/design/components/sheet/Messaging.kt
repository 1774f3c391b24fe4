/*
 * Builds a bottom-sheet messaging layout. It stacks a rounded-top column with a drag handle, a
 * title, the recipient name, a preview chosen by the SheetContent variant, an optional suggestions
 * row, a two-line message field and an emoji row. MessageBottomSheet is the entry point: it hands
 * the Photo, DordaRia and Prompt variants to the smaller composables below and draws the
 * FutureVision variant inline from a bundled drawable. Each change to the field's text is mirrored
 * into remembered local state and also forwarded through onMessageChange, so that onDone can pass
 * the latest text to onSend.
 */
package com.aa.swipe.v3.design.components.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.elvodex.v3.design.components.sheet.SheetContent
import com.elvodex.v3.design.components.sheet.SuggestionChip
import com.elvodex.v3.design.components.sheet.MessagingSheet
import com.elvodex.v3.design.components.sheet.SuggestionsRow
import com.aa.swipe.v3.design.components.actionrow.ActionRow
import com.aa.swipe.v3.design.components.actionrow.EmojiRow
import com.aa.swipe.v3.design.components.textinput.MessageNew
import com.aa.swipe.v3.design.components.textinput.TextInput
import components.AppText
import app.designtokens2.applyBackground
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme
import theme.AppTypography

/**
 * Used only to clip the FutureVision image in MessageBottomSheet.
 */
private val FutureVisionCornerRadius = 12.dp

/**
 * Most callbacks default to no-ops, and suggestions defaults to an empty list, which hides the
 * suggestions row. The caller owns focusRequester, but the modifier below is what attaches it to
 * the message field. The caller should therefore call requestFocus only after this sheet has been
 * composed.
 */
@Composable
fun Sheet.MessageBottomSheet(
    modifier: Modifier = Modifier,
    name: String,
    contentType: SheetContent,
    focusRequester: FocusRequester,
    emojiList: ImmutableList<String>,
    onMessageChange: (String) -> Unit,
    onSend: (String) -> Unit,
    onEmojiSelected: (String) -> Unit = {},
    suggestions: ImmutableList<SuggestionChip> = persistentListOf(),
    onSuggestionClick: (Int) -> Unit = {},
    onIgnoreClick: () -> Unit = {},
    onIgnoreAction: () -> Unit = {},
    onMessageInFocusChange: (Boolean) -> Unit,
) {
    // Local state for the message field
    val localMessage = remember { mutableStateOf("") }

    // Only the top corners are rounded, so the sheet's bottom edge stays square. Children are
    // centred by default, and the text rows override this with align(Alignment.Start).
    Column(
        modifier =
            modifier
                .applyBackground(
                    AppTheme.Colors.Palette.sheetBackground,
                    RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Vertical rhythm: an 8dp gap, then the 40x4dp handle, then a 20dp gap before the title.
        Spacer(modifier = Modifier.height(8.dp))

        // Handle
        Box(
            modifier =
                Modifier
                    .applyBackground(AppTheme.Colors.Palette.handle, RoundedCornerShape(20.dp))
                    .size(40.dp, 4.dp),
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Title
        AppText(
            text = stringResource(R.string.your_message),
            modifier =
                Modifier
                    .padding(start = 24.dp)
                    .align(Alignment.Start),
            color = AppTheme.Colors.Palette.textPrimary,
            style = AppTypography.body,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Uses the same 24dp start inset as the title, so the two text rows line up at the left
        // edge.
        AppText(
            text = name,
            modifier =
                Modifier
                    .padding(start = 24.dp)
                    .align(Alignment.Start),
            color = AppTheme.Colors.Palette.textPrimary,
            style = AppTypography.titleMedium,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Content
        when (contentType) {
            is SheetContent.Photo -> {
                Sheet.Photo(url = contentType.url)
            }

            is SheetContent.DordaRia -> {
                // The Box takes the full width minus 24dp on each side. DordaRia fills that width
                // itself, so BottomStart only matters if the child were narrower.
                Box(
                    modifier =
                        Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth(),
                    contentAlignment = Alignment.BottomStart,
                ) {
                    Sheet.DordaRia(
                        photoUrl = contentType.photoUrl,
                        title = contentType.title,
                        name = contentType.name,
                    )
                }
            }

            is SheetContent.Prompt -> {
                Box(
                    modifier =
                        Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth(),
                    contentAlignment = Alignment.BottomStart,
                ) {
                    Sheet.Prompt(question = contentType.question, answer = contentType.answer)
                }
            }

            is SheetContent.FutureVision -> {
                // Padding comes before fillMaxWidth and clip, so the rounded clip applies to the
                // inset image rather than to the padded area. ContentScale.Fit keeps the whole
                // drawable visible. The null contentDescription means accessibility services skip
                // the image.
                Image(
                    painter = painterResource(R.drawable.future_vision_mock),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(FutureVisionCornerRadius)),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The row and its trailing 16dp spacer are skipped together when the list is empty, so no
        // extra gap appears above the input. Chip clicks pass an Int straight to
        // onSuggestionClick. The info button calls onIgnoreClick, and scrolling the chips calls
        // onIgnoreAction.
        if (suggestions.isNotEmpty()) {
            MessagingSheet.SuggestionsRow(
                chips = suggestions,
                onChipClick = onSuggestionClick,
                onInfoClick = onIgnoreClick,
                onChipsScrolled = onIgnoreAction,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // Message Input
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            // No current text is passed into the field, so localMessage holds only what
            // onValueChange has reported. onDone then sends that value. The focusRequester
            // modifier attaches the caller's requester to this field, and onFocusChanged reports
            // the field's focus state back through onMessageInFocusChange.
            TextInput.MessageNew(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            onMessageInFocusChange(it.isFocused)
                        },
                maxLines = 2,
                onValueChange = {
                    localMessage.value = it
                    onMessageChange(it)
                },
                onDone = {
                    // Sends the text collected through onValueChange
                    onSend(localMessage.value)
                },
            )
        }

        // A picked emoji goes only to onEmojiSelected. It is not added to localMessage, and it
        // does not reach onMessageChange.
        Spacer(modifier = Modifier.height(16.dp))

        // Emoji Row
        ActionRow.EmojiRow(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            emojiList,
        ) { emoji ->
            onEmojiSelected(emoji)
        }
        // A trailing 16dp gap keeps the emoji row off the sheet's bottom edge.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws a fixed 104dp square. ContentScale.Crop fills the square whatever the source's aspect
 * ratio, and the result is clipped to the card shape.
 */
@Composable
fun Sheet.Photo(
    url: String,
) {
    AsyncImage(
        model = url,
        contentDescription = "Messaging Photo",
        modifier =
            Modifier
                .size(104.dp)
                .clip(AppTheme.Shapes.card.shape),
        contentScale = ContentScale.Crop,
    )
}

/**
 * The row is 100dp tall, and the 8dp padding on both sides leaves 84dp of inner height. That
 * exactly fits the 84dp image. The background is applied before the padding, so it covers the full
 * 100dp card.
 */
@Composable
fun Sheet.DordaRia(
    photoUrl: String,
    title: String,
    name: String,
) {
    Row(
        modifier =
            Modifier
                .height(100.dp)
                .fillMaxWidth()
                .applyBackground(
                    AppTheme.Colors.cardBackground,
                    AppTheme.Shapes.card.shape,
                ).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = photoUrl,
            contentDescription = "Messaging Currently Into Photo",
            modifier =
                Modifier
                    .size(84.dp)
                    .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )

        // The text column takes the width left after the image and the 16dp gap. The title is cut
        // to one line and the name to two, each ending in an ellipsis.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(
                text = title,
                color = AppTheme.Colors.Palette.textSecondary,
                style = AppTypography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            AppText(
                text = name,
                color = AppTheme.Colors.Palette.textPrimary,
                style = AppTypography.bodyStrong,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

/**
 * The height wraps its content. Only the answer is limited, to three lines with an ellipsis, so a
 * long question grows the card while the answer is clipped.
 */
@Composable
fun Sheet.Prompt(
    question: String,
    answer: String,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .applyBackground(
                    AppTheme.Colors.cardBackground,
                    AppTheme.Shapes.card.shape,
                ).padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = question,
            color = AppTheme.Colors.Palette.textPrimary,
            style = AppTypography.body,
        )

        AppText(
            text = answer,
            color = AppTheme.Colors.Palette.textPrimary,
            style = AppTypography.bodyStrong,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}
