/*
 * Renders the post-composer screen from CreatePostViewState and turns user gestures into events
 * sent through ActionDispatcher, leaving state changes to whatever handles those events. Local
 * Compose state holds only the group bottom sheet, keyboard focus, the typed text and the timing
 * of the length warning. Effects keyed on view-state flags move focus, open the system photo
 * picker and announce the screen once when it enters composition. Inside the root Box, layers draw
 * in declaration order: the top bar and content column, then the cancel dialog, the group sheet,
 * the crop overlay and finally the toast host. The private helpers are the click handlers the
 * layout wires in, and the extension at the end maps each GroupItem to a row for the sheet.
 */
package com.elvodex.evvetra.feature.presentation.createpost.view

import addphoto.AddPhotoPrompt
import addphoto.AddPhotoPromptCard
import addphoto.AddPhotoPromptModel
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.aa.swipe.evvetra.feature.presentation.createpost.view.PhotoCrop
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.GroupItem
import app.createpost.events.CreatePostViewState
import app.createpost.events.PostCreateEvent.ShowGuidelines
import app.createpost.events.PostCreateEvent.AddPhotoTapped
import app.createpost.events.PostCreateEvent.CancelPostConfirmed
import app.createpost.events.PostCreateEvent.CancelPostDismissed
import app.createpost.events.PostCreateEvent.CancelPostTapped
import app.createpost.events.PostCreateEvent.CreatePostDisplayed
import app.createpost.events.PostCreateEvent.GroupSelected
import app.createpost.events.PostCreateEvent.PhotoSelected
import app.createpost.events.PostCreateEvent.PhotoSelectionCanceled
import app.createpost.events.PostCreateEvent.PostLengthExceeded
import app.createpost.events.PostCreateEvent.PostTapped
import app.createpost.events.PostCreateEvent.PostTextFieldFocused
import app.createpost.events.PostCreateEvent.PostTextFieldUpdated
import app.createpost.events.PostCreateEvent.RemovePhotoTapped
import app.designtokens2.tokenBackground
import app.tokens.applySpacingPadding
import dispatch.ActionDispatcher
import grouprow.GroupRowModel
import groupselector.GroupSelectorModel
import groupsheet.GroupSelectSheet
import groupsheet.GroupSheet
import groupsheet.GroupSheetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import photopreview.CroppedPhoto
import photopreview.PhotoPreview
import postingbar.PostingTopBarContent
import com.aa.swipe.R
import ui.toast.SingleLine
import ui.toast.ToastScope
import textfield.PostTextField
import theme.AppTheme
import theme.AppTypography
import design.tokens.Spacing
import topbar.PostingTopBar
import topbar.TopBarModel
import topbar.TopBarType

/**
 * Stateless apart from UI-local state: everything shown comes from viewState, and gestures go out
 * through dispatcher. A null initialGroupId lets the user pick a group; a non-null one fixes it
 * via the canChangeGroup flag sent on entry.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreatePostScreen(
    snackBarHostState: SnackbarHostState,
    viewState: CreatePostViewState,
    dispatcher: ActionDispatcher,
    initialGroupId: Int? = null,
) {
    // Starts hidden and is opened only by onGroupSelectorClick. skipHalfExpanded makes it move
    // straight between hidden and fully expanded.
    val groupSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // The crop overlay shows while a photo has been picked but not yet cropped. Example: photoUri
    // set and croppedPhoto null gives true; once a cropped result arrives it turns false and the
    // overlay fades out.
    val photoCropVisible = viewState.photoUri != null && viewState.croppedPhoto == null

    // Restarts whenever content visibility or any overlay's visibility changes, so focus follows
    // what is on top. The text field carrying focusRequester exists only inside the
    // AnimatedVisibility driven by contentVisible, so nothing runs until that flag is true.
    LaunchedEffect(
        viewState.contentVisible,
        photoCropVisible,
        viewState.cancelDialogVisible,
        groupSheetState.isVisible,
    ) {
        if (viewState.contentVisible) {
            val shouldFocusPostField =
                !photoCropVisible && !viewState.cancelDialogVisible && !groupSheetState.isVisible

            // Focus goes to the text field only when no crop overlay, cancel dialog or group sheet
            // covers it. Otherwise focus is cleared so the keyboard does not stay up under the
            // overlay.
            if (shouldFocusPostField) {
                focusRequester.requestFocus()
            } else {
                focusManager.clearFocus()
            }
        }
    }

    // The picker returns a null Uri when the user backs out without choosing, and onPhotoPicked
    // reports that as a cancellation.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onPhotoPicked(
            actionDispatcher = dispatcher,
            uri = uri,
        )
    }

    // Because the effect is keyed on the flag's value, a flag that stays true across
    // recompositions does not reopen the picker. It has to become false and then true again to
    // launch it a second time.
    LaunchedEffect(viewState.showPhotoSelection) {
        if (viewState.showPhotoSelection) {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    // Unit key: dispatched once when the screen enters composition. With no initial group,
    // the group can be changed.
    LaunchedEffect(Unit) {
        dispatcher.dispatch(
            CreatePostDisplayed(
                groupId = initialGroupId,
                canChangeGroup = initialGroupId == null,
            ),
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .tokenBackground(AppTheme.backgroundColor),
    ) {
        // statusBarsPadding keeps the top bar clear of the status bar. imePadding lifts the whole
        // column, including the add-photo card at its bottom, above the keyboard.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .imePadding(),
        ) {
            // PostingTopBarContent takes, in order, the title, the post button label, the
            // subtitle, whether posting is enabled, the group selector and the post click.
            // Example: if the selected group has 12 members, the plural is chosen for 12 and 12 is
            // also its format argument. With no selected group, both are 0.
            TopBarType.Posting.PostingTopBar(
                TopBarModel(
                    PostingTopBarContent(
                        viewState.createPostTitle,
                        stringResource(viewState.createPostCta),
                        // The subtitle is a plural: the selected group's member count
                        (viewState.groups.find { it.isSelected }?.memberCount ?: 0).let { pluralStringResource(viewState.createPostSubtitle, it, it) },
                        viewState.postCTAEnabled,
                        GroupSelectorModel(
                            viewState.selectedGroupName,
                            viewState.selectedGroupKey,
                            {
                                // A selector tap opens the sheet only when
                                // viewState.canChangeGroup is true.
                                onGroupSelectorClick(
                                    viewState = viewState,
                                    localFocusManager = focusManager,
                                    coroutineScope = coroutineScope,
                                    groupSheetState = groupSheetState,
                                )
                            },
                        ),
                        {
                            onPostClick(
                                actionDispatcher = dispatcher,
                            )
                        },
                    ),
                    onNavigationClick = {
                        onCancelClick(
                            actionDispatcher = dispatcher,
                        )
                    },
                ),
            )
            // weight(1f) makes the content fill the space between the top bar and the add-photo
            // card, which pushes the card to the bottom of the column.
            AnimatedVisibility(
                visible = viewState.contentVisible,
                modifier = Modifier.weight(1f),
                enter = fadeIn(),
            ) {
                Column(
                    modifier = Modifier.applySpacingPadding(Spacing.Screen.contentPadding),
                ) {
                    // Starting at 0 means the first over-limit edit always warns, since the
                    // current time minus 0 is far above the interval.
                    var lastLengthWarningTime by remember { mutableStateOf(0L) }
                    // Holding the text locally lets the field show each keystroke at once. Because
                    // remember has no key, viewState.postText seeds it only when this block first
                    // enters composition.
                    var postText by remember { mutableStateOf(viewState.postText) }
                    // Minimum time between two "post too long" events
                    val lengthWarningIntervalMs = 2000L

                    // PostTextFieldFocused is sent each time the field gains focus, including
                    // focus requested by the effect above.
                    PostTextField(
                        Modifier
                            .focusRequester(focusRequester)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused) {
                                    dispatcher.dispatch(PostTextFieldFocused)
                                }
                            },
                        postText,
                        stringResource(viewState.createPostTextFieldHint),
                        AppTypography.body,
                        AppTypography.bodyMedium,
                        AppTypography.body,
                        contentPadding = Spacing.textFieldPadding,
                        onValueChange = { text ->
                            // Posts are limited to 2000 characters
                            if (text.length <= 2000) {
                                // Text of exactly 2000 characters is still accepted. Longer input
                                // is dropped, so the field keeps its previous text and no update
                                // event is sent.
                                postText = text
                                dispatcher.dispatch(
                                    PostTextFieldUpdated(text),
                                )
                            } else {
                                val now = System.currentTimeMillis()
                                // Example: after a warning at 5000 ms, an over-limit edit at 6500
                                // ms (1500 ms later) sends nothing. One at 7100 ms (2100 ms later)
                                // sends PostLengthExceeded and moves the mark to 7100.
                                if (now - lastLengthWarningTime > lengthWarningIntervalMs) {
                                    lastLengthWarningTime = now
                                    dispatcher.dispatch(
                                        PostLengthExceeded(text),
                                    )
                                }
                            }
                        },
                    )
                    // The preview appears only when the view state holds a cropped photo. Its
                    // remove action just sends an event and leaves the preview's state to the
                    // event handler.
                    viewState.photoPreview?.let { photo ->
                        PhotoPreview.CroppedPhoto(photo) {
                            dispatcher.dispatch(RemovePhotoTapped)
                        }
                    }
                }
            }
            // This card sits below the weighted content column, so it rests at the bottom of the
            // screen, above the keyboard when that is open.
            AnimatedVisibility(
                visible = viewState.addPhotoContainerVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // In order, the model takes the add-photo label, the guidelines text, its span
                // text, the add-photo tap handler, the guidelines tap handler, whether the
                // add-photo button is visible and the icon.
                AddPhotoPrompt.AddPhotoPromptCard(
                    AddPhotoPromptModel(
                        stringResource(viewState.createPostAddPhoto),
                        stringResource(viewState.createPostGuidelinesText),
                        stringResource(viewState.createPostGuidelinesTextSpan),
                        { dispatcher.dispatch(AddPhotoTapped) },
                        { dispatcher.dispatch(ShowGuidelines) },
                        viewState.addPhotoCtaVisible,
                        viewState.createPostAddPhotoIcon,
                    ),
                )
            }
        }
        AnimatedVisibility(
            visible = viewState.cancelDialogVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The empty onDismissRequest means tapping outside the dialog or pressing back does
            // not close it. It closes only when an event handler clears cancelDialogVisible after
            // one of the two buttons is pressed.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(
                        onClick = {
                            dispatcher.dispatch(CancelPostConfirmed)
                        },
                    ) {
                        Text(
                            text = stringResource(viewState.cancelPostDialogPositiveCta),
                            color = AppTheme.colors.primary.color,
                        )
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            onDismissClick(
                                actionDispatcher = dispatcher,
                            )
                        },
                    ) {
                        Text(
                            text = stringResource(viewState.cancelPostDialogNegativeCta),
                            color = AppTheme.colors.primary.color,
                        )
                    }
                },
                title = {
                    Text(text = stringResource(viewState.cancelPostDialogTitle))
                },
                text = {
                    Text(text = stringResource(viewState.cancelPostDialogMessage))
                },
            )
        }
        // Rows are rebuilt from viewState.groups on each composition. The dismiss callback hides
        // the sheet locally with no event. The index callback only dispatches and does not hide
        // the sheet itself.
        GroupSheet.GroupSelectSheet(
            GroupSheetModel(
                stringResource(viewState.createPostGroupSheetTitle),
                viewState.groups.map { group ->
                    group.toRowSelectGroupModel(
                        viewState = viewState,
                    )
                },
                WindowInsets.statusBars.union(WindowInsets.ime),
                {
                    hideGroupSheet(
                        coroutineScope = coroutineScope,
                        groupSheetState = groupSheetState,
                    )
                },
                { newIndex ->
                    onGroupIndexChanged(
                        viewState = viewState,
                        actionDispatcher = dispatcher,
                        newIndex = newIndex,
                    )
                },
            ),
            groupSheetState,
        )
        // Declared after the dialog and the sheet, so the crop overlay draws over both.
        AnimatedVisibility(
            visible = photoCropVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            viewState.photoUri?.let { photo ->
                PhotoCrop(
                    photoUri = photo,
                    dispatcher = dispatcher,
                )
            }
        }
        // Declared last so toasts draw above every other layer. They are padded by the navigation
        // bar insets to stay clear of system buttons.
        ToastScope.SingleLine(
            WindowInsets.navigationBars.asPaddingValues(),
            snackBarHostState,
        )
    }
}

/**
 * Sends only the event. Whether the dialog closes depends on how cancelDialogVisible changes in
 * response.
 */
private fun onDismissClick(
    actionDispatcher: ActionDispatcher,
) {
    actionDispatcher.dispatch(
        CancelPostDismissed
    )
}

@OptIn(ExperimentalMaterialApi::class)
private fun onGroupSelectorClick(
    viewState: CreatePostViewState,
    localFocusManager: FocusManager,
    coroutineScope: CoroutineScope,
    groupSheetState: ModalBottomSheetState,
) {
    // When the group is fixed, the tap is ignored entirely: focus stays put and the sheet stays
    // hidden. Clearing focus before showing the sheet lowers the keyboard.
    if (viewState.canChangeGroup) {
        localFocusManager.clearFocus()
        // show() is a suspending, animated call, so it runs in the screen's coroutine scope. That
        // scope is cancelled if the screen leaves composition.
        coroutineScope.launch {
            groupSheetState.show()
        }
    }
}

private fun onCancelClick(
    actionDispatcher: ActionDispatcher,
) {
    actionDispatcher.dispatch(
        CancelPostTapped
    )
}

private fun onPostClick(
    actionDispatcher: ActionDispatcher,
) {
    actionDispatcher.dispatch(
        PostTapped
    )
}

@OptIn(ExperimentalMaterialApi::class)
private fun hideGroupSheet(
    coroutineScope: CoroutineScope,
    groupSheetState: ModalBottomSheetState,
) {
    // hide() suspends while the sheet animates out, hence the launch. Once isVisible turns false,
    // the focus effect can return focus to the text field.
    coroutineScope.launch {
        groupSheetState.hide()
    }
}

private fun onGroupIndexChanged(
    viewState: CreatePostViewState,
    actionDispatcher: ActionDispatcher,
    newIndex: Int,
) {
    // newIndex is compared against selectedGroupId. Equal values dispatch nothing, so picking the
    // row already selected sends no GroupSelected.
    if (newIndex != viewState.selectedGroupId) {
        actionDispatcher.dispatch(
            GroupSelected(newIndex)
        )
    }
}

private fun onPhotoPicked(
    actionDispatcher: ActionDispatcher,
    uri: Uri?,
) {
    // A null Uri means the picker was closed without a choice, and a non-null one is forwarded
    // unchanged for cropping.
    when (uri) {
        null -> {
            actionDispatcher.dispatch(
                PhotoSelectionCanceled
            )
        }

        else -> {
            actionDispatcher.dispatch(
                PhotoSelected(uri)
            )
        }
    }
}

/**
 * Transformers
 */

@Composable
fun GroupItem.toRowSelectGroupModel(
    viewState: CreatePostViewState,
): GroupRowModel {
    // The default group is recognised only by its title matching this localized string, so any
    // group with that exact title is treated as the default.
    val defaultGroupTitle = stringResource(R.string.evvetra_default_group)
    val isDefaultGroup = title == defaultGroupTitle
    return GroupRowModel(
        id = groupId,
        title = if (isDefaultGroup) {
            stringResource(R.string.evvetra_default_group_name)
        } else {
            title
        },
        subtitle = when {
            // Example: a non-default group with 5 members gets the plural for 5 with 5 as its
            // argument. A member count of 0, or any default group, gets a null subtitle.
            memberCount > 0 && !isDefaultGroup -> {
                pluralStringResource(
                    R.plurals.evvetra_create_post_members,
                    memberCount,
                    memberCount,
                )
            }

            else -> {
                null
            }
        },
        image = imageUrl,
        isSelected = isSelected,
    )
}
