package io.wondrous.sns.broadcast

import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel.GiftMessage
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.CustomizableAnimationMedia
import io.wondrous.sns.ui.views.lottie.SequenceAnimationMedia
import io.wondrous.sns.ui.views.lottie.UrlAnimationMedia
import io.wondrous.sns.ui.views.lottie.sequentialMediaResource
import java.util.Queue
import androidx.collection.ArrayMap

/**
 * Index of this media's URL in urls, or -1 when absent; media types not listed map to 0. A null
 * entry matches a null URL.
 */
private fun AnimationMedia.indexOfMediaUrl(urls: List<String?>): Int {
    return when (this) {
        is UrlAnimationMedia -> urls.indexOfFirst {
            it == url
        }
        is SequenceAnimationMedia -> urls.indexOfFirst {
            it == animationUrl
        }
        is CustomizableAnimationMedia -> urls.indexOfFirst {
            it == url
        }
        else -> 0
    }
}

/**
 * A winning award id selects that option's sequence. If there is no id, or no sequence for it, the
 * regular gift media is used instead.
 */
private fun resolveAnimationMedia(
    message: GiftMessage,
    onAnimationStartIndexed: (GiftMessage, Int) -> Unit
): AnimationMedia? {
    return message.snsGiftMessage.giftAward?.winningId?.let {
        createSequenceMedia(
            product = message.product,
            message = message,
            withSound = message.withAudio,
            optionId = it,
            onAnimationStartIndexed = onAnimationStartIndexed
        )
    } ?: createGiftMedia(
        product = message.product,
        message = message,
        withSound = message.withAudio,
        onAnimationStartIndexed = onAnimationStartIndexed
    )
}

/**
 * Only a start index strictly above 0 counts; 0 or negative means no reveal.
 */
private val VideoGiftProduct.hasRevealAnimation: Boolean
    get() = giftRevealAnimationStartIndex > 0

/**
 * Non-premium products always get null. Premium products prefer sequence media, then the lottie
 * URL, and get null if neither exists.
 */
private fun createGiftMedia(
    product: VideoGiftProduct,
    message: GiftMessage,
    withSound: Boolean,
    onAnimationStartIndexed: ((GiftMessage, Int) -> Unit)?
): AnimationMedia? {
    return if (product.isPremium) {
        createSequenceMedia(
            product = product,
            message = message,
            withSound = withSound,
            optionId = null,
            onAnimationStartIndexed = onAnimationStartIndexed
        ) ?: product.lottieAnimationUrl?.let {
            // Customizable gifts also carry text, avatar and participant name, each defaulting to
            // an empty string when missing.
            if (message.snsGiftMessage.type == "customizable-gift") {
                CustomizableAnimationMedia(
                    url = it,
                    text = message.snsGiftMessage.customizableText.orEmpty(),
                    avatarUrl = message.chatGiftMessage.participantAvatarUrl.orEmpty(),
                    participantName = message.chatGiftMessage.participantName.orEmpty(),
                    audioUrl = if (withSound) product.soundUrl else null,
                    onAnimationStarted = onAnimationStartIndexed?.let { callback ->
                        createStartIndexCallback(message, listOf(it), callback)
                    },
                    startDelay = product.purchaseValue.amount.toInt()
                )
            } else {
                UrlAnimationMedia(
                    url = it,
                    audioUrl = if (withSound) product.soundUrl else null,
                    onAnimationStarted = onAnimationStartIndexed?.let { callback ->
                        createStartIndexCallback(message, listOf(it), callback)
                    },
                    startDelay = product.purchaseValue.amount.toInt()
                )
            }
        }
    } else {
        null
    }
}

private fun createSequenceMedia(
    product: VideoGiftProduct,
    message: GiftMessage,
    withSound: Boolean,
    optionId: String?,
    onAnimationStartIndexed: ((GiftMessage, Int) -> Unit)?
): SequenceAnimationMedia? {
    // Null when the product has no sequential resource for this option, which lets callers fall
    // back.
    return product.sequentialMediaResource(withSound = withSound, optionId = optionId)?.let { values ->
        SequenceAnimationMedia(
            values = values,
            onAnimationStarted = onAnimationStartIndexed?.let { callback ->
                createStartIndexCallback(
                    message,
                    values.map { it.animationUrl },
                    callback
                )
            },
            startDelay = product.purchaseValue.amount.toInt()
        )
    }
}

private fun createStartIndexCallback(
    message: GiftMessage,
    urls: List<String?>,
    onAnimationStartIndexed: (GiftMessage, Int) -> Unit
): (AnimationMedia, Boolean) -> Unit {
    // Reports the started media's position in urls, shifted by one when sequenceFirst is set. For
    // example, a URL at index 2 gives 3, and an absent URL gives -1, or 0 with the shift.
    return { media: AnimationMedia, sequenceFirst: Boolean ->
        onAnimationStartIndexed(
            message,
            media.indexOfMediaUrl(urls) + if (sequenceFirst) 1 else 0
        )
    }
}

/**
 * Hands the head of the queue stored under [key] to [block], dropping the entry once the queue is empty.
 * Returns the queue that was found, or null if there was none.
 */
private fun <T> ArrayMap<String, Queue<T>>.pollKeyedQueue(key: String, block: (T) -> Unit): Queue<T>? {
    return get(key)?.also {
        // remove() throws on an empty queue, so stored queues must never be empty; the removal
        // below keeps that true for queues drained here.
        block(it.remove())
        if (it.isEmpty()) {
            remove(key)
        }
    }
}
