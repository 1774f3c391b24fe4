/*
 * Describes the six-slot photo grid as one of a fixed set of states, each fixing every flag
 * through the base constructor. Loading and DeleteInProgress leave all slots unclickable and
 * continue off while the progress shows, and Loaded opens every slot. The six Filled subclasses
 * differ only in the photo count they pass. Filled makes a slot clickable when photoCount is below
 * the slot's position, turns the primary badge on, and takes continue straight from hasMinPhotos
 * without comparing it with the count. progressVisibility holds a View visibility constant, GONE
 * unless a state sets VISIBLE. The two onboarding view switches pass through unchanged in every
 * state.
 */
package com.aa.swipe.capturephoto.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * What the capture photo grid shows. A slot is clickable (adds a photo) only while it is empty, so
 * with N photos the slots after the N-th take clicks; continue needs the minimum photo count.
 */
sealed class CapturePhotoState(
    val photoSlotOneClickable: Boolean = false,
    val photoSlotTwoClickable: Boolean = false,
    val photoSlotThreeClickable: Boolean = false,
    val photoSlotFourClickable: Boolean = false,
    val photoSlotFiveClickable: Boolean = false,
    val photoSlotSixClickable: Boolean = false,
    val continueEnabled: Boolean = false,
    val skipVisible: Boolean = false,
    val deleteInProgress: Boolean = false,
    val primaryPhotoBadgeVisibility: Boolean = false,
    val progressVisibility: Int = View.GONE,
    val onboardingFontUpdatesEnabled: Boolean = false,
    val enhancedOnboardingViewVisible: Boolean = false,
) : MviState() {

    /** Photos are loading or uploading: the progress shows and no slot takes clicks. */
    class Loading(onboardingFontUpdatesEnabled: Boolean, enhancedOnboardingViewVisible: Boolean) :
        CapturePhotoState(
            progressVisibility = View.VISIBLE,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
            enhancedOnboardingViewVisible = enhancedOnboardingViewVisible,
        )

    /** A delete request is running: the close buttons are disabled while the progress shows. */
    class DeleteInProgress(onboardingFontUpdatesEnabled: Boolean, enhancedOnboardingViewVisible: Boolean) :
        CapturePhotoState(
            deleteInProgress = true,
            progressVisibility = View.VISIBLE,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
            enhancedOnboardingViewVisible = enhancedOnboardingViewVisible,
        )

    /** Loaded with no photos: every slot is empty. */
    class Loaded(skipVisible: Boolean, onboardingFontUpdatesEnabled: Boolean, enhancedOnboardingViewVisible: Boolean) :
        CapturePhotoState(
            photoSlotOneClickable = true,
            photoSlotTwoClickable = true,
            photoSlotThreeClickable = true,
            photoSlotFourClickable = true,
            photoSlotFiveClickable = true,
            photoSlotSixClickable = true,
            skipVisible = skipVisible,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
            enhancedOnboardingViewVisible = enhancedOnboardingViewVisible,
        )

    /**
     * Loaded with photoCount photos (1 to 6). hasMaxPhotos is kept for callers; the binding does not
     * read it.
     */
    sealed class Filled(
        photoCount: Int,
        hasMinPhotos: Boolean,
        val hasMaxPhotos: Boolean,
        skipVisible: Boolean,
        onboardingFontUpdatesEnabled: Boolean,
        enhancedOnboardingViewVisible: Boolean,
    ) : CapturePhotoState(
        photoSlotOneClickable = photoCount < 1,
        photoSlotTwoClickable = photoCount < 2,
        photoSlotThreeClickable = photoCount < 3,
        photoSlotFourClickable = photoCount < 4,
        photoSlotFiveClickable = photoCount < 5,
        photoSlotSixClickable = photoCount < 6,
        continueEnabled = hasMinPhotos,
        skipVisible = skipVisible,
        primaryPhotoBadgeVisibility = true,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        enhancedOnboardingViewVisible = enhancedOnboardingViewVisible,
    )

    /**
     * Count 1: only slot one is closed (1 < 1 is false), and slots two to six stay clickable.
     */
    class CapturePhotoOneClickable(
        hasMinPhotos: Boolean, hasMaxPhotos: Boolean, skipVisible: Boolean,
        onboardingFontUpdatesEnabled: Boolean, enhancedOnboardingViewVisible: Boolean,
    ) : Filled(1, hasMinPhotos, hasMaxPhotos, skipVisible, onboardingFontUpdatesEnabled, enhancedOnboardingViewVisible)

    /**
     * Count 2: 2 < 1 and 2 < 2 are false, so slots one and two are closed and slots three to six
     * take clicks.
     */
    class CapturePhotoTwoClickable(
        hasMinPhotos: Boolean, hasMaxPhotos: Boolean, skipVisible: Boolean,
        onboardingFontUpdatesEnabled: Boolean, enhancedOnboardingViewVisible: Boolean,
    ) : Filled(2, hasMinPhotos, hasMaxPhotos, skipVisible, onboardingFontUpdatesEnabled, enhancedOnboardingViewVisible)

    /**
     * Count 3: slots one to three are closed and four to six are clickable; continue still depends
     * only on hasMinPhotos.
     */
    class CapturePhotoThreeClickable(
        hasMinPhotos: Boolean, hasMaxPhotos: Boolean, skipVisible: Boolean,
        onboardingFontUpdatesEnabled: Boolean, enhancedOnboardingViewVisible: Boolean,
    ) : Filled(3, hasMinPhotos, hasMaxPhotos, skipVisible, onboardingFontUpdatesEnabled, enhancedOnboardingViewVisible)

    /**
     * Count 4: slots five and six are the only clickable ones, since 4 < 5 and 4 < 6 hold.
     */
    class CapturePhotoFourClickable(
        hasMinPhotos: Boolean, hasMaxPhotos: Boolean, skipVisible: Boolean,
        onboardingFontUpdatesEnabled: Boolean, enhancedOnboardingViewVisible: Boolean,
    ) : Filled(4, hasMinPhotos, hasMaxPhotos, skipVisible, onboardingFontUpdatesEnabled, enhancedOnboardingViewVisible)

    /**
     * Count 5: only slot six stays clickable (5 < 6).
     */
    class CapturePhotoFiveClickable(
        hasMinPhotos: Boolean, hasMaxPhotos: Boolean, skipVisible: Boolean,
        onboardingFontUpdatesEnabled: Boolean, enhancedOnboardingViewVisible: Boolean,
    ) : Filled(5, hasMinPhotos, hasMaxPhotos, skipVisible, onboardingFontUpdatesEnabled, enhancedOnboardingViewVisible)

    /**
     * Count 6: 6 < 6 is false, so no slot takes clicks, as in Loading, but the badge shows and the
     * progress stays gone.
     */
    class CapturePhotoSixClickable(
        hasMinPhotos: Boolean, hasMaxPhotos: Boolean, skipVisible: Boolean,
        onboardingFontUpdatesEnabled: Boolean, enhancedOnboardingViewVisible: Boolean,
    ) : Filled(6, hasMinPhotos, hasMaxPhotos, skipVisible, onboardingFontUpdatesEnabled, enhancedOnboardingViewVisible)
}
