/*
 * Builds the ordered list of animation and sound pairs for a video gift. When a winning option id
 * is given and that option's animations are found, they are used; otherwise the product's Lottie
 * URLs are used.
 */
@file:JvmName("AnimationMediaKt")

package io.wondrous.sns.ui.views.lottie

import io.wondrous.sns.data.model.VideoGiftProduct

private fun fromLottieUrls(product: VideoGiftProduct, withSound: Boolean): List<SequentialAVResource>? {
    // The sound goes only on the first URL, so it plays once for the whole sequence; the result is
    // null when the product has no URL list.
    return product.lottieAnimationUrls?.mapIndexed { index, url ->
        SequentialAVResource(url, product.soundUrl.takeIf { withSound && index == 0 })
    }
}

private fun fromGiftOption(product: VideoGiftProduct, withSound: Boolean, winningOptionId: String): List<SequentialAVResource>? {
    return product.giftOptions?.getOption(winningOptionId)?.let { option ->
        option.animations?.map {
            SequentialAVResource(it.animation, it.audio.takeIf { withSound })
        }
    }
}

fun VideoGiftProduct.sequentialMediaResource(
    withSound: Boolean = true,
    winningOptionId: String? = null
): List<SequentialAVResource>? {
    return when {
        // This falls back to the Lottie URLs when the option or its animations list is null.
        winningOptionId != null -> fromGiftOption(this, withSound, winningOptionId) ?: fromLottieUrls(this, withSound)
        else -> fromLottieUrls(this, withSound)
    }
}
