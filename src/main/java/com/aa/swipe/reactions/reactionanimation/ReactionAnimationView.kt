package com.aa.swipe.reactions.reactionanimation

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Overlay that plays the sent reaction over the swiper: setting [showReaction] to true fades the
 * overlay out once and then calls the listener given to [setOnCompleteListener].
 * No file held it; written from its callers (SingleUserActivity and the swiper layout bindings).
 */
class ReactionAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val showReaction = mutableStateOf(false)

    private var onComplete: (() -> Unit)? = null

    fun setOnCompleteListener(listener: () -> Unit) {
        onComplete = listener
    }

    @Composable
    override fun Content() {
        val visible by showReaction
        val progress = remember { Animatable(0f) }
        LaunchedEffect(visible) {
            if (visible) {
                progress.snapTo(0f)
                progress.animateTo(1f, tween(ANIMATION_DURATION_MS))
                onComplete?.invoke()
            }
        }
        if (visible) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(1f - progress.value)
                    .background(Color.Black.copy(alpha = 0.4f)),
            )
        }
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 1000
    }
}
