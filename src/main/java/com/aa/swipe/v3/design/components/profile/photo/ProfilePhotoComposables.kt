/*
 * Holds ready-made composable lambdas that draw ProfilePhoto with fixed sample data, so each style
 * and blur state can be shown on its own. Every photo preview builds the same ProfilePhotoData,
 * with a null background colour and an empty content description. They differ only in style, in
 * isBlurred, and, in one case, in source origin and overlay. The previews are private. The badge
 * lambda and the empty column content are public, so other code can reuse them.
 */
package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.badge.LikesYouBadge
import app.discovery.sections.ProfilePhotoData
import app.ratecard.SourceOrigin

/**
 * An object rather than a class, so there is a single shared set of lambdas and no state is kept
 * between calls.
 */
object ProfilePhotoComposables {
    /**
     * Baseline case: Standard style, not blurred, with a no-op click handler.
     */
    private val standardPhotoPreview: @Composable () -> Unit = {
        ProfilePhoto(
            data = ProfilePhotoData(
                facePhotoUrl = "https://example.com/face_photo.jpg",
                fullPhotoUrl = "https://example.com/photo.jpg",
                backgroundColor = null,
                contentDescription = ""
            ),
            onImageClick = { },
            style = ProfilePhotoStyle.Standard,
            isBlurred = false
        )
    }

    /**
     * Same data and style as the standard preview; the only change is isBlurred set to true.
     */
    private val standardClickablePhotoPreview: @Composable () -> Unit = {
        ProfilePhoto(
            data = ProfilePhotoData(
                facePhotoUrl = "https://example.com/face_photo.jpg",
                fullPhotoUrl = "https://example.com/photo.jpg",
                backgroundColor = null,
                contentDescription = ""
            ),
            onImageClick = { },
            style = ProfilePhotoStyle.Standard,
            isBlurred = true
        )
    }

    /**
     * LongPhoto style, not blurred, to compare its layout with Standard.
     */
    private val longPhotoPreview: @Composable () -> Unit = {
        ProfilePhoto(
            data = ProfilePhotoData(
                facePhotoUrl = "https://example.com/face_photo.jpg",
                fullPhotoUrl = "https://example.com/photo.jpg",
                backgroundColor = null,
                contentDescription = ""
            ),
            onImageClick = { },
            style = ProfilePhotoStyle.LongPhoto,
            isBlurred = false
        )
    }

    /**
     * Card style with the same unblurred sample data.
     */
    private val cardPhotoPreview: @Composable () -> Unit = {
        ProfilePhoto(
            data = ProfilePhotoData(
                facePhotoUrl = "https://example.com/face_photo.jpg",
                fullPhotoUrl = "https://example.com/photo.jpg",
                backgroundColor = null,
                contentDescription = ""
            ),
            onImageClick = { },
            style = ProfilePhotoStyle.Card,
            isBlurred = false
        )
    }

    /**
     * LongPhoto with isBlurred true, pairing with the unblurred LongPhoto preview above.
     */
    private val longPhotoClickablePreview: @Composable () -> Unit = {
        ProfilePhoto(
            data = ProfilePhotoData(
                facePhotoUrl = "https://example.com/face_photo.jpg",
                fullPhotoUrl = "https://example.com/photo.jpg",
                backgroundColor = null,
                contentDescription = ""
            ),
            onImageClick = { },
            style = ProfilePhotoStyle.LongPhoto,
            isBlurred = true
        )
    }

    // Sample badge for preview
    val profilePhotoBadgePreview: @Composable BoxScope.() -> Unit = {
        // Simple badge for preview
        LikesYouBadge(
            modifier = h(Modifier.padding(16.dp), Alignment.Companion.o()),
            true
        )
    }

    /**
     * Sets sourceOrigin to LIKES_YOU and passes the BoxScope badge lambda as the overlay, so the
     * overlay can only run inside a box scope that ProfilePhoto provides.
     */
    private val likesYouPhotoPreview: @Composable () -> Unit = {
        ProfilePhoto(
            data = ProfilePhotoData(
                facePhotoUrl = "https://example.com/face_photo.jpg",
                fullPhotoUrl = "https://example.com/photo.jpg",
                backgroundColor = null,
                contentDescription = "",
                sourceOrigin = SourceOrigin.LIKES_YOU
            ),
            onImageClick = { },
            style = ProfilePhotoStyle.LongPhoto,
            overlay = profilePhotoBadgePreview,
            isBlurred = false
        )
    }

    /**
     * A ColumnScope lambda that draws nothing, for parameters that demand column content when none
     * should appear.
     */
    val emptyScopeContent: @Composable ColumnScope.() -> Unit = { }
}
