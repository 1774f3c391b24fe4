/*
 * Holds reusable composable lambdas: four render MemberManager in a 16 dp padded, top-start Box at
 * a fixed 100 by 133 dp size with a sample PhotoItem and index 0, one renders ConfigureRow, and
 * one draws the loading spinner. The MemberManager variants differ only in caption, isLoading,
 * isSelected and frame style. Each resolves its state from DesignTokens.stateValues using the
 * token of the same FrameStyle it shows, so state and frame stay paired. Since these are vals on
 * an object, each lambda is created once and shared by every caller.
 */
package app.photogrid

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ConfigureRow
import app.designsystem.DesignTokens
import app.designsystem.toColorValue
import app.model.PhotoItem
import app.resources.ResourceColor
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.ReorderableGridLoadingOverlay.SpinnerColor
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.ReorderableGridLoadingOverlay.SpinnerSize
import com.e2p.feature.telmelix.presentation.shared.reorderablegrid.ReorderableGridLoadingOverlay.SpinnerStrokeWidth

/** Cụm composable lambda dùng chung. */
object PhotoGridItemSingletons {
    /** Trạng thái selected, có caption */
    val captionContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Of these lambdas, only this one passes isSelected = true, so it differs from
            // defaultCaptionContent only by selection.
            MemberManager(
                PhotoItem("1", "", caption = "Caption"),
                0,
                DesignTokens.stateValues.resolveState(FrameStyle.CLASSIC.token),
                ResourceColor(),
                Modifier.size(100.dp, 133.dp),
                isSelected = true,
            )
        }
    }

    /** Trạng thái có caption */
    val defaultCaptionContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Same item, index, state and size as captionContent, with isSelected left at its
            // default value.
            MemberManager(
                PhotoItem("1", "", caption = "Caption"),
                0,
                DesignTokens.stateValues.resolveState(FrameStyle.CLASSIC.token),
                ResourceColor(),
                Modifier.size(100.dp, 133.dp),
            )
        }
    }

    /** Khung OUTLINED */
    val outlinedContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            val item = PhotoItem("1", "")
            val stateValues = DesignTokens.stateValues
            // The style sits in one val so the token passed to resolveState and the style argument
            // to MemberManager cannot drift apart.
            val style = FrameStyle.OUTLINED
            // Only this lambda passes a style as the sixth positional argument; the others use
            // MemberManager's default style while resolving CLASSIC state.
            MemberManager(
                item,
                0,
                stateValues.resolveState(style.token),
                ResourceColor(),
                Modifier.size(100.dp, 133.dp),
                style,
            )
        }
    }

    /** Trạng thái đang load */
    val classicContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The name reads classic, but the item sets isLoading = true, so this lambda shows the
            // loading state with CLASSIC state resolved.
            MemberManager(
                PhotoItem("1", "", isLoading = true),
                0,
                DesignTokens.stateValues.resolveState(FrameStyle.CLASSIC.token),
                ResourceColor(),
                Modifier.size(100.dp, 133.dp),
            )
        }
    }

    /**
     * Nội dung của AnimatedVisibility
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ConfigureRow()
    }

    /**
     * Spinner của lớp phủ loading
     */
    val spinnerContent: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(
                DesignTokens.spacing.dimensionOf(SpinnerSize)
            ),
            color = toColorValue(
                DesignTokens.colors.colorOf(SpinnerColor)
            ),
            strokeWidth = DesignTokens.spacing.dimensionOf(SpinnerStrokeWidth),
        )
    }

}
