/*
 * Runs the create-post screen. handleAction sends each PostCreateEvent to a handler that does one
 * or more of three things: it replaces the view state with a copy through setState, sends one-off
 * UiEvent commands, or records tracking events. A photo goes through several steps. The picker is
 * shown first, and choosing a photo stores its uri. Crop values are then updated, and the crop
 * step produces croppedPhoto, which enables posting. Removing the photo clears every photo field.
 * Posting reads the text and the cropped photo from the current state, so those updates must land
 * before PostTapped is handled.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.viewmodel

import android.content.ContentResolver
import android.net.Uri
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.CreatePostRepository
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.PhotoCropper
import app.createpost.events.CreatePostViewState
import app.createpost.events.CropValues
import app.createpost.events.PostCreateEvent
import app.createpost.events.UiEvent
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.ui.graphics.ImageBitmap
import createpost.resources.CreatePostResources
import app.result.ApiResult
import app.events6.EvveTraRouter
import tracking.TrackingRepository

class CreatePostViewModel(
    stateChangeRouter: EvveTraRouter,
    private val createPostResources: CreatePostResources,
    private val createPostRepository: CreatePostRepository,
    private val photoCropRepository: PhotoCropper,
    private val trackingRepository: TrackingRepository,
    private val currentUserRepository: CurrentUserProvider,
) : BaseViewModel<CreatePostViewState, EvveTraRouter>(
        stateChangeRouter,
        CreatePostViewState(createPostResources),
    ) {
    /**
     * Events not listed fall through the when statement and change nothing. RemovePhotoTapped
     * clears the photo through updateSubmitEnabled. ShowGuidelines is handled by emitPostCreated,
     * which sends UiEvent.ShowGuidelines.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is PostCreateEvent.CreatePostDisplayed -> loadGroupData(action.groupId, action.canChangeGroup)
            is PostCreateEvent.GroupSelected -> loadGroupOptions(action.groupId)
            is PostCreateEvent.AddPhotoTapped -> openPhotoPicker()
            is PostCreateEvent.PostTapped -> uploadPost()
            is PostCreateEvent.PostTextFieldUpdated -> onPostTextChanged(action.postText)
            is PostCreateEvent.PhotoSelected -> onPhotoSelected(action.photoUri)
            is PostCreateEvent.PhotoSelectionCanceled -> onPhotoPickerCancelled()
            is PostCreateEvent.PostTextFieldFocused -> onPostTextFieldTapped()
            is PostCreateEvent.PostLengthExceeded -> showMaxLengthWarning()
            is PostCreateEvent.PhotoCropUpdated -> updateCropValues(action.cropValues)
            is PostCreateEvent.PhotoCropDoneTapped ->
                cropPhoto(
                    action.width,
                    action.height,
                    action.contentResolver,
                    action.imageBitmap,
                )
            is PostCreateEvent.RemovePhotoTapped -> updateSubmitEnabled()
            is PostCreateEvent.CancelPostTapped -> onCloseTapped()
            is PostCreateEvent.CancelPostDismissed -> resetState()
            is PostCreateEvent.CancelPostConfirmed -> emitCreatePostClosed()
            is PostCreateEvent.ShowGuidelines -> emitPostCreated()
        }
    }

    /**
     * The "creating post" toast is sent before the content check, so it appears even when nothing
     * is uploaded.
     */
    private suspend fun uploadPost() {
        sendCommand(
            UiEvent.ShowToast(state.value.creatingPostSnackbarMessage),
        )
        trackingRepository.track("evvetra.createpost.uploadpost.tapped", emptyMap())
        val postText = state.value.postText
        val photo = state.value.croppedPhoto
        // A post needs non-blank text or a cropped photo. For example, text of "   " with no photo
        // sends no request.
        if (postText.isNotBlank() || photo != null) {
            val result =
                createPostRepository.createPost(
                    postText,
                    photo,
                )
            // Only a Success with a non-null body emits PostCreated with the returned id, followed
            // by the success toast. A failure or a null body sends nothing more.
            if (result is ApiResult.Success) {
                result.body?.let { postId ->
                    sendCommand(UiEvent.PostCreated(postId))
                    sendCommand(UiEvent.ShowToast(state.value.postCreatedSnackbarMessage))
                }
            }
        }
    }

    /**
     * Clears every photo field and resets the crop values to their defaults, so the button then
     * depends on the text alone. For example, "hi" enables it and "" disables it. The add-photo
     * controls are shown again.
     */
    private fun updateSubmitEnabled() {
        setState(
            state.value.copy(
                photoUri = null,
                photoPreview = null,
                croppedPhoto = null,
                postCTAEnabled = state.value.postText.isNotBlank(),
                addPhotoCtaVisible = true,
                cropValues = CropValues(),
                addPhotoContainerVisible = true,
            ),
        )
    }

    private suspend fun emitPostCreated() {
        sendCommand(UiEvent.ShowGuidelines)
    }

    /**
     * showPhotoSelection stays true until onPhotoSelected or onPhotoPickerCancelled sets it back
     * to false.
     */
    private fun openPhotoPicker() {
        trackingRepository.track("evvetra.createpost.addphotobutton.tapped", emptyMap())
        trackingRepository.track("evvetra.photopicker.viewed", emptyMap())
        setState(
            state.value.copy(
                showPhotoSelection = true,
            ),
        )
    }

    private suspend fun emitCreatePostClosed() {
        sendCommand(UiEvent.CloseCreatePost)
    }

    /**
     * Only hides the cancel dialog. The text and any photo stay as they were.
     */
    private fun resetState() {
        setState(
            state.value.copy(
                cancelDialogVisible = false,
            ),
        )
    }

    private suspend fun onCloseTapped() {
        trackingRepository.track("evvetra.createpost.close.tapped", emptyMap())
        // The check uses isEmpty, not isNotBlank, so text of only spaces still opens the
        // confirmation dialog. A photo with no text closes the screen without asking.
        if (state.value.postText.isEmpty()) {
            emitCreatePostClosed()
        } else {
            setState(
                state.value.copy(
                    cancelDialogVisible = true,
                ),
            )
        }
    }

    /**
     * State is updated only when loadGroups returns Success. Any other result leaves content
     * hidden and records no screen view.
     */
    private suspend fun loadGroupData(
        groupId: Int?,
        canChangeGroup: Boolean,
    ) {
        createPostRepository
            .loadGroups(groupId)
            .takeIf { result -> result is ApiResult.Success }
            ?.let { result ->
                trackingRepository.trackScreen("evvetra.createpost.viewed")
                // The state is read only after loadGroups returns, so edits made while it was
                // loading are kept in the copy.
                var vState = state.value
                vState =
                    vState.copy(
                        groups = (result as ApiResult.Success).body.toImmutableList(),
                        contentVisible = true,
                        canChangeGroup = canChangeGroup,
                        addPhotoContainerVisible = true,
                    )
                // profileImageUrl becomes null when fetchCurrentUser returns no user.
                setState(
                    vState.copy(
                        profileImageUrl =
                            currentUserRepository
                                .fetchCurrentUser()
                                ?.thumbUrl,
                    ),
                )
            }
    }

    /**
     * Replaces the whole group list with the list that selectGroup returns for the chosen id.
     */
    private suspend fun loadGroupOptions(groupId: Int) {
        setState(
            state.value.copy(
                groups = createPostRepository.selectGroup(groupId).toImmutableList(),
            ),
        )
    }

    private fun cropPhoto(
        width: Int,
        height: Int,
        contentResolver: ContentResolver,
        imageBitmap: ImageBitmap,
    ) {
        // Does nothing until a photo uri has been stored by onPhotoSelected. The crop uses the
        // most recent values saved by updateCropValues, together with the width and height from
        // the event.
        state.value.photoUri?.let { uri ->
            val croppedPhoto =
                photoCropRepository.crop(
                    state.value.cropValues,
                    width,
                    height,
                    contentResolver,
                    uri,
                )
            // When crop returns null, nothing is tracked and the state is left as it was.
            croppedPhoto?.let {
                trackingRepository.track("evvetra.photopicker.image.cropped", emptyMap())
                // The bitmap from the event becomes the preview. Posting is enabled whatever the
                // text is, and the add-photo button is hidden.
                setState(
                    state.value.copy(
                        photoPreview = imageBitmap,
                        croppedPhoto = croppedPhoto,
                        postCTAEnabled = true,
                        addPhotoCtaVisible = false,
                    ),
                )
            }
        }
    }

    /**
     * Only stores the values. They take effect when cropPhoto next runs.
     */
    private fun updateCropValues(cropValues: CropValues) {
        setState(
            state.value.copy(
                cropValues = cropValues,
            ),
        )
    }

    private fun onPhotoSelected(photoUri: Uri) {
        trackingRepository.track("evvetra.photopicker.image.selected", emptyMap())
        // Storing the uri does not touch croppedPhoto or postCTAEnabled, so the button does not
        // change until a crop succeeds.
        setState(
            state.value.copy(
                photoUri = photoUri,
                showPhotoSelection = false,
            ),
        )
    }

    private fun onPhotoPickerCancelled() {
        trackingRepository.track("evvetra.photopicker.cancel.tapped", emptyMap())
        setState(
            state.value.copy(
                showPhotoSelection = false,
            ),
        )
    }

    /**
     * The toast gets MAX_POST_LENGTH as its argument, which is 2000 here. The length check itself
     * happens wherever the event is raised, not in this method.
     */
    private suspend fun showMaxLengthWarning() {
        sendCommand(
            UiEvent.ShowToast(
                createPostResources.createPostMaxCharLimitMessage,
                args = listOf(MAX_POST_LENGTH),
            ),
        )
    }

    private fun onPostTextFieldTapped() {
        trackingRepository.track("evvetra.createpost.posttextfield.tapped", emptyMap())
    }

    /**
     * The button follows the text and any cropped photo, so text of only spaces keeps it disabled
     * unless a photo is cropped.
     */
    private fun onPostTextChanged(postText: String) {
        // Tracked on every text-change event, before the state is updated.
        trackingRepository.track("evvetra.createpost.posttextfieldtext.changed", emptyMap())
        setState(
            state.value.copy(
                postText = postText,
                postCTAEnabled = postText.isNotBlank() || state.value.croppedPhoto != null,
            ),
        )
    }

    companion object {
        /**
         * Used here only as the argument to the max-length warning toast.
         */
        const val MAX_POST_LENGTH = 2000
    }
}
