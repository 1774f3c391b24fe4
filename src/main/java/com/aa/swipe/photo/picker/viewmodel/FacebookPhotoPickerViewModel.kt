/*
 * Drives the Facebook photo picker, from checking the photo permission through albums and photos
 * to a full-size photo ready for cropping, and publishes each step as a PhotoPickerState. A login
 * registers a callback on a fresh CallbackManager, and handleActivityResult forwards activity
 * results to it so that the SDK can finish the login. Login success with the "user_photos"
 * permission leads to album retrieval, and any other outcome publishes FacebookPermissionsNeeded.
 * Album and photo loads run in viewModelScope and replace the state when the repository returns.
 */
package com.aa.swipe.photo.picker.viewmodel

import analytics.events.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.FacebookAlbum
import com.aa.swipe.model.FacebookPhoto
import com.aa.swipe.photo.picker.AlbumAdapter
import com.aa.swipe.photo.picker.FacebookImageAdapter
import com.aa.swipe.photo.picker.model.PhotoPickerState
import com.aa.swipe.photo.picker.repo.PhotoPickerRepo
import com.aa.swipe.photo.picker.view.PhotoPickerActivity
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.setValueOnMain
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
@FlowPreview
@HiltViewModel
class FacebookPhotoPickerViewModel @Inject constructor(private val photoPickerRepo: PhotoPickerRepo,
                                                       private val trackingComplianceManager: TrackingComplianceManager) :
    ViewModel(), AlbumAdapter.AlbumClickListener, FacebookImageAdapter.FacebookImageClickListener {

    private val mPhotoPickerState = DefaultMutableLiveData<PhotoPickerState>(PhotoPickerState.Default())
    val photoPickerState: LiveData<PhotoPickerState> = mPhotoPickerState
    /**
     * Stays null until logInWithFacebook runs, and a later login replaces it with a new manager.
     */
    private var facebookCallbackManager: CallbackManager? = null

    /**
     * A missing current token, or a null from declinedPermissions, always leads to a fresh login;
     * otherwise the "user_photos" check picks between albums and login.
     */
    fun checkFacebookPermissions() {
        AccessToken.getCurrentAccessToken()?.declinedPermissions?.let {
            if (!it.contains("user_photos")) {
                retrieveAlbums()
            } else {
                logInWithFacebook()
            }
        } ?: run {
            logInWithFacebook()
        }
    }

    fun logInWithFacebook() {
        // Each login call creates a new manager and registers the callback again, so only the
        // newest manager receives forwarded results.
        facebookCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // The "== false" test sends a missing token or a null declinedPermissions set to
                // FacebookPermissionsNeeded, the same as a declined permission.
                if (loginResult.accessToken?.declinedPermissions?.contains("user_photos") == false) {
                    retrieveAlbums()
                } else {
                    mPhotoPickerState.setValueOnMain(PhotoPickerState.FacebookPermissionsNeeded())
                }
            }

            // A cancelled login is treated like a declined permission, so the UI can ask again.
            override fun onCancel() {
                mPhotoPickerState.setValueOnMain(PhotoPickerState.FacebookPermissionsNeeded())
            }

            override fun onError(error: FacebookException) {
                mPhotoPickerState.setValueOnMain(PhotoPickerState.FacebookPermissionsNeeded())
            }
        })

        // This state is published after the callback is registered. The SDK login is not started
        // in this method.
        mPhotoPickerState.setValueOnMain(PhotoPickerState.CheckFacebookPermissions())
    }

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // A non-OK result for the picker's crop or permission-settings request reruns the
        // permission check instead of reaching the SDK. Other results are dropped while no login
        // has created a callback manager.
        if (resultCode != Activity.RESULT_OK && (requestCode == PhotoPickerActivity.CROP_ACTIVITY || requestCode == PhotoPickerActivity.GOTO_PERMISSION_SETTINGS_REQUEST)) {
            checkFacebookPermissions()
        } else {
            facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Order: the compliance manager is told to disable the SDK, the request is logged under
     * "PhotoPickerActivity", and then the permission check runs.
     */
    fun onUploadRequested() {
        trackingComplianceManager.disableFacebookSdk()
        AnalyticsUtil.logEvent("PhotoPickerActivity", AnalyticsEvent.FACEBOOK_PHOTO_UPLOAD_REQUESTED)
        checkFacebookPermissions()
    }

    /**
     * Runs on every successful permission path, from the check above and from login success.
     */
    fun retrieveAlbums() {
        viewModelScope.launch {
            photoPickerRepo.getFacebookPhotoAlbums().let {
                mPhotoPickerState.setValueOnMain(PhotoPickerState.FacebookAlbumsFetched(it))
            }
        }
    }

    /**
     * The cast throws for any album that is not a FacebookAlbum.
     */
    override fun onAlbumSelected(album: AlbumAdapter.Album) {
        (album as FacebookAlbum).let { data ->
            mPhotoPickerState.setValueOnMain(PhotoPickerState.FetchingPhotos(data.albumName ?: ""))
            // FetchingPhotos carrying the album name, or an empty string for a null name, is
            // published before the request, so the title appears while the photos load.
            viewModelScope.launch {
                photoPickerRepo.getFacebookPhotos(data.id).let {
                    mPhotoPickerState.setValueOnMain(PhotoPickerState.FacebookPhotosFetched(it))
                }
            }
        }
    }

    override fun onFacebookImageSelected(facebookPhoto: FacebookPhoto) {
        viewModelScope.launch {
            // A photo with a null id is requested with an empty string, and whatever the
            // repository returns is published as ready to crop.
            photoPickerRepo.getFullSizeFacebookPhoto(facebookPhoto.id ?: "").let {
                mPhotoPickerState.setValueOnMain(PhotoPickerState.FacebookPhotoReadyToCrop(it))
            }
        }
    }
}
