/*
 * Plays a sequence of remote Lottie animations chosen by a progress value in 0..1.
 * preCacheAnimations fetches the URL list from configRepository and downloads every composition.
 * It then stores the list and replays the last progress given. updateProgress maps progress to an
 * index into that list: with showRisingAnimation it plays each index between the current one and
 * the target once and then loops the target, otherwise it loops the target directly. currentIndex
 * is the shared state, where -1 means nothing is shown, and resetAnimation returns to it.
 */
package io.wondrous.sns.nextdate.contestant

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet

import androidx.annotation.FloatRange

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import io.reactivex.rxkotlin.plusAssign

import io.reactivex.CompletableOnSubscribe
import io.wondrous.sns.data.ConfigRepository

import io.reactivex.Completable

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

class LoveOMeterFireAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before preCacheAnimations, which reads nextDateConfig from it.
     */
    lateinit var configRepository: ConfigRepository

    /**
     * Last value passed to updateProgress, kept so it can be applied once the URL list arrives.
     */
    private var progress = 0f

    /**
     * Stays empty until precaching completes; updateProgress only records progress while it is
     * empty.
     */
    private var animationUrls: List<String> = emptyList()
    private var preCacheStarted = false

    private val disposables = CompositeDisposable()

    /**
     * Index of the animation currently shown or being played, or -1 when none is.
     */
    private var currentIndex = -1

    /**
     * Returns 2 * n - 2 for n = progress * ceil(size / 2), so updateProgress only ever targets
     * even indexes and odd ones are reached only as steps of advanceTo. With 6 URLs the factor is
     * 6 - 3 = 3: progress 0.2 gives n = 0 and so -1, 0.4 gives n = 1 and index 0, 0.7 gives index
     * 2, and 1.0 gives index 4.
     */
    private fun indexForProgress(progress: Float): Int {
        if (animationUrls.isEmpty()) {
            return -1
        }
        val int = (progress * (animationUrls.size - (animationUrls.size / 2))).toInt()
        if (int == 0) {
            return -1
        }
        return int + (int - 1) - 1
    }

    /**
     * Completes once the composition at url has loaded, and the loaded composition is not kept
     * here. An error is passed on only while the subscriber is still attached.
     */
    private fun downloadJsonForCache(url: String): Completable {
        return Completable.create(CompletableOnSubscribe { emitter ->
            LottieCompositionFactory.fromUrl(context, url).addListener { composition ->
                    emitter.onComplete()
                }.addFailureListener { error ->
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                }
        })
    }

    /**
     * Each call raises currentIndex by one and plays that animation once, calling itself again
     * when it ends, until currentIndex reaches index; the target then loops. Going from 0 to 2
     * plays 1 once, then 2 once, then loops 2. When index is not above currentIndex it jumps there
     * with no intermediate steps.
     */
    private fun advanceTo(index: Int) {
        if (index > currentIndex) {
            currentIndex++
            playAnimationOnce(animationUrls[currentIndex]) {
                advanceTo(index)
            }
        } else {
            currentIndex = index
            if (index == NULL_ANIMATION_INDEX_PROGRESS || index == NULL_ANIMATION_INDEX) {
                resetAnimation()
            } else {
                loadAnimation(animationUrls[index])
            }
        }
    }

    private fun loadAnimation(url: String) {
        if (isAnimating) {
            cancelAnimation()
        }
        removeAllAnimatorListeners()
        setImageDrawable(null)
        // Infinite repeat keeps the target looping until another index or a reset replaces it.
        LottieCompositionFactory.fromUrl(context, url).addListener { composition ->
            setRepeatCount(LottieDrawable.INFINITE)
            setComposition(composition)
            playAnimation()
        }
    }

    private fun playAnimationOnce(url: String, onEnd: (() -> Unit)?) {
        // Removing listeners first keeps an end listener from an earlier step from firing for this
        // composition.
        removeAllAnimatorListeners()
        if (isAnimating) {
            cancelAnimation()
        }
        setImageDrawable(null)
        LottieCompositionFactory.fromUrl(context, url).addListener { composition ->
            setRepeatCount(0)
            setComposition(composition)
            // The end listener removes itself before the callback, so the next step starts with no
            // leftover listener.
            onEnd?.let { onEndCallback ->
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        removeAllAnimatorListeners()
                        onEndCallback()
                    }
                })
            }
            playAnimation()
        }.addFailureListener {
            onEnd?.invoke()
        }
    }

    fun preCacheAnimations() {
        // Runs at most once per view instance; later calls return at once.
        if (preCacheStarted) {
            return
        }

        preCacheStarted = true

        disposables.plusAssign(
            configRepository.nextDateConfig
                .map { it.loveOmeterAnimations }
                .flatMapCompletable { urls ->
                    Completable
                        .mergeArray(*urls.map { downloadJsonForCache(it) }.toTypedArray())
                        .onErrorComplete()
                        .doOnComplete {
                            animationUrls = urls
                        }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateProgress(progress, false) }, { })
        )
    }

    fun updateProgress(@FloatRange(from = .0, to = 1.0) progress: Float, showRisingAnimation: Boolean) {
        this.progress = progress
        if (animationUrls.isEmpty()) {
            return
        }
        val index = indexForProgress(progress)
        // Returns early when the index is unchanged, so repeated calls within one band restart
        // nothing.
        if (currentIndex == index) {
            return
        }
        if (showRisingAnimation) {
            advanceTo(index)
        } else {
            currentIndex = index
            if (index == NULL_ANIMATION_INDEX) {
                resetAnimation()
            } else {
                loadAnimation(animationUrls[index])
            }
        }
    }

    fun resetAnimation() {
        if (isAnimating) {
            cancelAnimation()
        }
        removeAllAnimatorListeners()
        // Matches the -1 from indexForProgress, so a later progress in the lowest band is seen as
        // unchanged.
        currentIndex = NULL_ANIMATION_INDEX_PROGRESS
        setImageDrawable(null)
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private companion object {
        private const val NULL_ANIMATION_INDEX_PROGRESS = -1
        private const val NULL_ANIMATION_INDEX = -1
    }
}
