/*
 * Plays Lottie animations described by AnimationMedia values and reports start, end, cancel and
 * failure to optional callbacks. loadMedia records the media and starts an asynchronous
 * composition load; on success it applies text, image and font delegates and plays, and the
 * animator listener then handles the end of playback. The media field is shared state: each
 * listener compares against it so stale loads are dropped, and sequences advance by reloading the
 * remaining steps. A callback or image loader set after a load completes does not affect that
 * load.
 */
package io.wondrous.sns.ui.views.lottie

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.TextDelegate
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.util.SnsOnBitmapLoadedCallback

class SnsAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.airbnb.lottie.LottieAnimationView(context, attrs, defStyleAttr) {

    private var composition: LottieTask<LottieComposition>? = null

    /**
     * Media now loading or playing, or null when nothing is active; compared by identity in load
     * listeners to drop stale results.
     */
    private var media: AnimationMedia? = null
    private var callback: AnimationViewCallbacks? = null
    private var imageLoader: SnsImageLoader? = null

    private var markerCallback: AnimationMarkerCallbackAdapter? = null

    /**
     * True only for a sequence with at least two steps, which guarantees skipFirst returns
     * non-null.
     */
    private val hasMoreInSequence: Boolean
        get() = media.let { it is SequenceAnimationMedia && it.resources.size > 1 }

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // ignored
            }

            override fun onAnimationEnd(animation: Animator) {
                // A finished sequence step loads the next step instead of reporting an end, so
                // only the last step reports onAnimationMediaEnd.
                if (hasMoreInSequence) {
                    playNextInSequence()

                } else {
                    media?.let {
                        // Cleared before the callback, so media loaded by the callback is not
                        // wiped afterwards.
                        media = null
                        callback?.onAnimationMediaEnd(this@SnsAnimationView, it)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                media?.let {
                    media = null
                    callback?.onAnimationMediaCancel(this@SnsAnimationView, it)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                media?.let {
                    callback?.onAnimationMediaStart(this@SnsAnimationView, it)
                }
            }
        })
    }

    override fun setVisibility(visibility: Int) {
        // Going GONE also drops the drawable.
        if (visibility == View.GONE) {
            setImageDrawable(null)
        }
        super.setVisibility(visibility)
    }

    private fun clearMarkerCallback() {
        markerCallback?.let {
            removeUpdateListener(it)
        }
        markerCallback = null
    }

    override fun addAnimatorListener(listener: Animator.AnimatorListener) {
        super.addAnimatorListener(listener)
    }

    override fun cancelAnimation() {
        super.cancelAnimation()
        // Clearing media makes any load still in flight ignore its result, since its identity
        // check then fails.
        clearMarkerCallback()
        setImageDrawable(null)
        media = null
    }

    override fun onDetachedFromWindow() {
        // Routes through setVisibility, so the drawable is released too.
        visibility = View.GONE
        composition = null
        super.onDetachedFromWindow()
    }

    /**
     * Each call replaces the current media; an earlier load's listeners then see a different media
     * and return early. The when has no else, so these five cases cover every AnimationMedia
     * subtype.
     */
    fun loadMedia(media: AnimationMedia) {
        this.media = media
        clearMarkerCallback()

        composition = when (media) {
            is UrlAnimationMedia -> LottieCompositionFactory.fromUrl(context, media.url)
            is CustomizableAnimationMedia -> LottieCompositionFactory.fromUrl(context, media.url)
            is JsonAnimationMedia -> LottieCompositionFactory.fromJsonString(media.json, null)
            is SequenceAnimationMedia -> LottieCompositionFactory.fromUrl(context, media.animationUrl)
            is AssetAnimationMedia -> LottieCompositionFactory.fromAsset(context, media.assetPath)
        }.addListener {
            // A load replaced by a later loadMedia, or dropped by cancelAnimation, is ignored.
            if (this.media !== media) return@addListener
            // The marker adapter is attached only when a callback exists and the composition has
            // markers.
            callback?.let { callback ->
                if (it.markers.isNotEmpty()) {
                    markerCallback = AnimationMarkerCallbackAdapter(
                        view = this,
                        media = media,
                        callback = callback,
                        markers = it.markers
                    ).also { callback ->
                        addAnimatorUpdateListener(callback)
                    }
                }
            }

            // Order matters: the composition must be set before its props, progress and repeat
            // count are applied and before playback starts.
            setComposition(it)
            updateDynamicProps(media)
            progress = 0f
            if (media is AssetAnimationMedia) repeatCount = media.repeatCount
            playAnimation()

        }.addFailureListener {
            if (this.media !== media) return@addFailureListener
            // A failed sequence step is skipped to the next one; failure is reported only once no
            // steps remain.
            if (hasMoreInSequence) {
                playNextInSequence()
            } else {
                this.media = null
                callback?.onAnimationMediaFail(
                    this@SnsAnimationView,
                    media,
                    it
                )
            }
        }
    }

    /**
     * Example: three steps load a two-step sequence, which then loads a UrlAnimationMedia that
     * ends the chain.
     */
    private fun playNextInSequence() {
        val valid = hasMoreInSequence
        check(valid) { "playNextInSequence() is invalid when !hasMoreInSequence" }
        val next = (media as SequenceAnimationMedia).skipFirst()
        check(next != null)
        loadMedia(next)
    }

    /**
     * Starts loads without keeping the tasks or playing anything; JSON media is not preloaded.
     */
    fun preloadMedia(media: AnimationMedia) {
        when (media) {
            is UrlAnimationMedia -> LottieCompositionFactory.fromUrl(context, media.url)
            is CustomizableAnimationMedia -> LottieCompositionFactory.fromUrl(context, media.url)
            is AssetAnimationMedia -> LottieCompositionFactory.fromAsset(context, media.assetPath)
            is SequenceAnimationMedia -> media.resources.forEach {
                LottieCompositionFactory.fromUrl(context, it.animationUrl)
            }
            else -> Unit
        }
    }

    /**
     * Applies only to CustomizableAnimationMedia and fills the custom_text and sender_username
     * text layers.
     */
    private fun updateDynamicProps(media: AnimationMedia) {
        if (media !is CustomizableAnimationMedia) {
            return
        }
        val textDelegate = TextDelegate(this).apply {
            setText("custom_text", media.customText)
            setText("sender_username", media.userName)
        }
        setTextDelegate(textDelegate)
        // Filled asynchronously by the image loader; fetchBitmap returns whatever value it holds
        // when Lottie asks, possibly null.
        var bitmap: Bitmap? = null
        imageLoader?.getBitmapAsync(media.userImageUrl,
            object : SnsOnBitmapLoadedCallback {
                override fun onBitmapLoaded(bm: Bitmap) {
                    bitmap = bm
                }
            })

        val delegate = object : ImageAssetDelegate {
            override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
                return when {
                    // Only the sender_image asset is replaced; other assets keep their own bitmap.
                    asset.id == "sender_image" -> bitmap
                    else -> asset.bitmap
                }
            }
        }

        setImageAssetDelegate(delegate)

        setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?): Typeface {
                // Falls back to the default typeface when no font is found.
                return super.fetchFont(fontFamily) ?: return Typeface.DEFAULT
            }
        })
    }

    fun setCallback(callback: AnimationViewCallbacks?) {
        this.callback = callback
    }

    fun setImageLoader(imageLoader: SnsImageLoader?) {
        this.imageLoader = imageLoader
    }

}
