/*
 * Shows a list of recorded push notifications and lets the user replay or copy one, or import a
 * new one from pasted JSON. PushHistoryPage connects the screen to PushHistoryViewModel and
 * renders PushHistoryContent from the current state. Every gesture becomes a PushHistoryAction
 * sent to dispatchAction, so the composables keep no data of their own beyond which row is
 * expanded and each row's scroll position. PushHistoryContent stacks the toolbar above the list
 * and lays the import dialog over both while the state's flag is set. The dialog's text and result
 * come from state, so typed text and import outcomes round-trip through the view model before they
 * appear.
 */
package com.elvodex.push.history.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.aa.swipe.R
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.push.history.models.ImportResult
import com.aa.swipe.push.history.models.PushHistoryAction
import com.aa.swipe.push.history.models.PushHistoryState
import com.aa.swipe.push.history.vm.PushHistoryViewModel
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import kotlinx.collections.immutable.ImmutableList
import app.pushhistory.PushHistoryItemModel

/**
 * Renders the history as a lazy list in which at most one row is expanded at a time; only the
 * expanded row shows its Replay and Copy buttons.
 */
@Composable
fun PushHistoryList(
    pushHistory: ImmutableList<PushHistoryItemModel>,
    onReplay: (Int) -> Unit,
    onCopy: (Int) -> Unit,
) {
    // Holds the list position of the expanded row, with -1 meaning none. It stores a position
    // rather than an item id, so after the list changes it refers to whichever item now sits at
    // that index.
    val currentExpandedIndex = remember { mutableIntStateOf(-1) }
    Divider(color = Color.LightGray)
    LazyColumn {
        // Keying by item.id keeps each row's remembered state, such as its payload scroll
        // position, with its item when the list changes. LazyColumn requires these keys to be
        // unique, so two items with the same id would fail at runtime.
        itemsIndexed(
            items = pushHistory,
            key = { _, item -> item.id },
        ) { index, item ->
            val currentlyExpanded = currentExpandedIndex.intValue == index
            PushHistoryRowItem(
                item = item,
                expanded = currentlyExpanded,
                onExpandOrCollapse = { expanded ->
                    currentExpandedIndex.intValue = if (expanded) -1 else index
                },
                onReplay = { onReplay(item.id) },
                onCopy = { onCopy(item.id) },
            )
        }
    }
}

/**
 * Draws one history entry: labelled date/time and foreground values, then the payload. Tapping the
 * payload asks the list to toggle expansion.
 */
@Composable
private fun PushHistoryRowItem(
    item: PushHistoryItemModel,
    expanded: Boolean,
    onExpandOrCollapse: (Boolean) -> Unit,
    onReplay: () -> Unit,
    onCopy: () -> Unit,
) {
    // Remembered in this item's slot, so the horizontal offset of the payload survives
    // recomposition and stays with the item through its key.
    val scrollState = rememberScrollState()

    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .animateContentSize(),
    ) {
        Row(
            Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
        ) {
            // Each info row pairs a bold label with a normal-weight value in the same theme font
            // and size.
            Text(
                text = "Date/Time: ",
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        fontSize = SwipeThemeV1Locals.fontSizes.body,
                        color = SwipeThemeV1Locals.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.fonts.regular,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
            Text(
                text = item.formattedDateTime,
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        fontSize = SwipeThemeV1Locals.fontSizes.body,
                        color = SwipeThemeV1Locals.colorScheme.onSurface,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SwipeThemeV1Locals.fonts.regular,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        }
        Row(
            Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
        ) {
            Text(
                text = "App In Foreground: ",
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        fontSize = SwipeThemeV1Locals.fontSizes.body,
                        color = SwipeThemeV1Locals.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.fonts.regular,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
            // Shown as is, so the model must supply this value as ready-to-display text.
            Text(
                text = item.wasAppInForeground,
                textAlign = TextAlign.Start,
                style =
                    TextStyle(
                        fontSize = SwipeThemeV1Locals.fontSizes.body,
                        color = SwipeThemeV1Locals.colorScheme.onSurface,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SwipeThemeV1Locals.fonts.regular,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        }

        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            text = "------- Push Payload -------",
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    fontSize = SwipeThemeV1Locals.fontSizes.body,
                    color = SwipeThemeV1Locals.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    fontFamily = SwipeThemeV1Locals.fonts.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
        )
        // Inside horizontalScroll the text gets unbounded width, so long payload lines stay
        // unwrapped and can be scrolled sideways. Because clickable is also on this text, a tap
        // anywhere on the payload toggles the row.
        Text(
            modifier =
                Modifier
                    .padding(4.dp)
                    .horizontalScroll(scrollState)
                    .clickable {
                        // Sends the row's current expanded flag; PushHistoryList turns it into the
                        // new expanded index.
                        onExpandOrCollapse(expanded)
                    },
            text = item.formattedPayload,
            textAlign = TextAlign.Start,
            style =
                TextStyle(
                    fontSize = SwipeThemeV1Locals.fontSizes.body,
                    color = SwipeThemeV1Locals.colorScheme.onSurface,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SwipeThemeV1Locals.fonts.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
        )
        // The buttons exist in composition only while expanded, so collapsed rows cannot trigger
        // replay or copy.
        if (expanded) {
            Row {
                PushHistoryItemReplayButton(onClick = onReplay)
                PushHistoryItemCopyButton(onClick = onCopy)
            }
        }
        Divider(color = Color.LightGray)
    }
}

/**
 * Dark button that forwards a click to the row's replay callback, which reaches the view model as
 * Replay with the item's id.
 */
@Composable
private fun PushHistoryItemReplayButton(onClick: () -> Unit) {
    Button(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
        onClick = { onClick() },
        colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray),
    ) {
        Text("Replay")
    }
}

/**
 * Same styling as the replay button; its click becomes CopyToClipboard with the item's id.
 */
@Composable
private fun PushHistoryItemCopyButton(onClick: () -> Unit) {
    Button(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
        onClick = { onClick() },
        colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray),
    ) {
        Text("Copy")
    }
}

/**
 * Top bar with a back arrow, a title showing how many entries the list holds, and an Import button
 * that opens the paste dialog.
 */
@Composable
fun PushHistoryToolbar(
    historySize: Int,
    onBack: () -> Unit,
    onImport: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_baseline_arrow_back_24),
            contentDescription = "Go Back Button",
            modifier =
                Modifier.height(40.dp).wrapContentWidth().padding(6.dp).clickable {
                    // The arrow image is made clickable directly, so its tap area is the padded
                    // 40dp image.
                    onBack()
                },
        )
        Text(
            "Push History ($historySize)",
            modifier = Modifier.padding(6.dp).weight(1f),
            textAlign = TextAlign.Start,
            style =
                TextStyle(
                    fontSize = SwipeThemeV1Locals.fontSizes.title,
                    color = SwipeThemeV1Locals.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    fontFamily = SwipeThemeV1Locals.fonts.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
        )

        Button(
            modifier =
                Modifier.padding(
                    end = 6.dp,
                ),
            onClick = onImport,
            colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray),
        ) {
            Text("Import")
        }
    }
}

/**
 * Maps state to the screen and turns each callback into the matching PushHistoryAction for
 * onAction.
 */
@Composable
private fun PushHistoryContent(
    state: PushHistoryState,
    onAction: (PushHistoryAction) -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(SwipeThemeV1Locals.colorScheme.background)
                .systemBarsPadding(),
    ) {
        // ==== Main Page Content ====
        Column(Modifier.fillMaxSize()) {
            // The count comes from the same list that feeds PushHistoryList, so the title always
            // matches the rows on screen.
            PushHistoryToolbar(
                historySize = state.items.size,
                onBack = { onAction(PushHistoryAction.Back) },
                onImport = { onAction(PushHistoryAction.ShowImportDialog) },
            )
            PushHistoryList(
                pushHistory = state.items,
                onReplay = { id -> onAction(PushHistoryAction.Replay(id)) },
                onCopy = { id -> onAction(PushHistoryAction.CopyToClipboard(id)) },
            )
        }

        // ==== Import Push Dialog ====
        if (state.showImportDialog) {
            // Present only while showImportDialog is true. Cancel, back and outside taps all send
            // DismissImportDialog, and the dialog goes away only once the view model clears that
            // flag.
            ImportPushDialog(
                importText = state.importText,
                importResult = state.importResult,
                onTextChange = { onAction(PushHistoryAction.UpdateImportText(it)) },
                onSubmit = { onAction(PushHistoryAction.SubmitImport) },
                onDismiss = { onAction(PushHistoryAction.DismissImportDialog) },
            )
        }
    }
}

/**
 * A controlled dialog: the text field shows importText from state, and each edit is sent through
 * onTextChange. New characters therefore appear only after the state holding them comes back.
 */
@Composable
private fun ImportPushDialog(
    importText: String,
    importResult: ImportResult,
    onTextChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Compose calls onDismissRequest on a back press or a tap outside the dialog, so those act the
    // same as Cancel.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = SwipeThemeV1Locals.colorScheme.background,
        ) {
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
            ) {
                Text(
                    text = "Import Push Payload",
                    style =
                        TextStyle(
                            fontSize = SwipeThemeV1Locals.fontSizes.title,
                            color = SwipeThemeV1Locals.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            fontFamily = SwipeThemeV1Locals.fonts.regular,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                )

                // The 200dp fixed height leaves room for a multi-line JSON payload; longer text
                // scrolls inside the field.
                TextField(
                    value = importText,
                    onValueChange = onTextChange,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp).height(200.dp),
                    placeholder = { Text("Paste full push JSON here") },
                    textStyle =
                        TextStyle(
                            fontSize = SwipeThemeV1Locals.fontSizes.body,
                            color = SwipeThemeV1Locals.colorScheme.onSurface,
                            fontFamily = SwipeThemeV1Locals.fonts.regular,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                )

                // Show result under text box
                when (val result = importResult) {
                    is ImportResult.Success -> {
                        // A null warning shows no text, so a clean import leaves the space under
                        // the field empty.
                        result.warning?.let { warningText ->
                            Text(
                                text = "⚠️ Imported with warning: $warningText",
                                modifier = Modifier.padding(top = 8.dp),
                                style =
                                    TextStyle(
                                        fontSize = SwipeThemeV1Locals.fontSizes.body,
                                        color = Color(0xFFFFA726),
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = SwipeThemeV1Locals.fonts.regular,
                                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                                    ),
                            )
                        }
                    }
                    is ImportResult.Error -> {
                        Text(
                            text = "❌ ${result.message}",
                            modifier = Modifier.padding(top = 8.dp),
                            style =
                                TextStyle(
                                    fontSize = SwipeThemeV1Locals.fontSizes.body,
                                    color = Color(0xFFF44336),
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = SwipeThemeV1Locals.fonts.regular,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                                ),
                        )
                    }
                    ImportResult.Idle -> {}
                }

                // Cancel and Import sit side by side, and Cancel shares the dismiss path used by
                // back and outside taps.
                Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    Button(
                        onClick = onDismiss,
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Gray),
                    ) {
                        Text("Cancel")
                    }
                    // Fixed 8dp gap between the two buttons.
                    Spacer(modifier = Modifier.size(8.dp))
                    // Submitting only sends SubmitImport; parsing and the resulting ImportResult
                    // come back through state.
                    Button(
                        onClick = onSubmit,
                        colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray),
                    ) {
                        Text("Import")
                    }
                }
            }
        }
    }
}

/**
 * Entry point for the screen: hosts the view model and draws the content from its state.
 */
@Composable
fun PushHistoryPage(
    viewModel: PushHistoryViewModel,
    commandHandler: (MviCommand) -> Unit,
) {
    // One forwarding lambda shared by all children, so every gesture reaches the view model
    // through dispatchAction.
    val onAction: (PushHistoryAction) -> Unit = { viewModel.dispatchAction(it) }
    // RegisterViewModel receives the view model and commandHandler unchanged, and Start is
    // dispatched from its onStart hook. The content lambda reads state.value and passes it down,
    // so the screen redraws from whatever state it holds.
    RegisterViewModel(
        viewModel = viewModel,
        onStart = { viewModel.dispatchAction(PushHistoryAction.Start) },
        commandHandler = commandHandler,
    ) { state ->
        PushHistoryContent(state.value, onAction)
    }
}
