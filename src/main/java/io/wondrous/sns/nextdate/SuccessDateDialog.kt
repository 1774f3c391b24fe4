/*
 * Shows a full-screen celebration dialog after a date succeeds: two avatar images load while the
 * background fades in, and once all three finish or fail, the avatars slide in from opposite
 * screen edges with staggered labels and a sound. The companion stores the avatar URLs and two
 * flags in the arguments bundle, and onViewCreated reads them to choose the subtitle and icon.
 * Collaborators are injected in onCreate, so they are ready before onViewCreated starts the loads.
 * When the animations end, the dialog waits two seconds, fades itself out in dismiss and reports
 * RESULT_OK through FragmentUtils.
 */
package io.wondrous.sns.nextdate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.Views
import io.reactivex.rxkotlin.plusAssign
import components.ComponentLocator
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.util.SnsSoundManager
import io.wondrous.sns.util.extensions.setVisible
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.aa.swipe.R

class SuccessDateDialog : SnsDialogFragment() {

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var soundManager: SnsSoundManager

    @Inject
    lateinit var rxTransformer: RxTransformer

    /**
     * The distances are read lazily because resources are only reachable once the fragment is
     * attached; the first use happens while the animators are built in showParticipants.
     */
    private val bounceTranslateDx by lazy { resources.getDimension(R.dimen.sns_next_date_animation_bounce_distance) }
    private val settleTranslateDx by lazy { resources.getDimension(R.dimen.sns_next_date_animation_settle_distance) }
    private val labelTranslationDy by lazy { resources.getDimension(R.dimen.sns_next_date_animation_label_distance) }

    private lateinit var title: View
    private lateinit var subTitle: TextView
    private lateinit var firstParticipant: ImageView
    private lateinit var secondParticipant: ImageView
    private lateinit var dateHeartsImageView: View
    private lateinit var fireImageView: ImageView
    private lateinit var dateBg: View
    private lateinit var participantContainer: View
    private lateinit var loading: LottieAnimationView

    companion object {
        /**
         * A null or empty URL is allowed and later shows the empty-avatar placeholder instead of a
         * loaded image.
         */
        @JvmStatic
        fun newInstance(firstUrl: String?, secondUrl: String?, isDateMatcher: Boolean, isDateNightUnlocked: Boolean) =
            SuccessDateDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_FIRST_USER_AVATAR_URL, firstUrl)
                    putString(ARG_SECOND_USER_AVATAR_URL, secondUrl)
                    putBoolean(ARG_USER_IS_DATE_MATCHER, isDateMatcher)
                    putBoolean(ARG_DATE_NIGHT_UNLOCKED, isDateNightUnlocked)
                }
            }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            firstUrl: String?,
            secondUrl: String?,
            isDateParticipant: Boolean,
            isDateNightUnlocked: Boolean
        ) {
            newInstance(firstUrl, secondUrl, isDateParticipant, isDateNightUnlocked).apply {
                // The request code is what the receiving fragment can match when the OK result
                // arrives from setResultAndFinish.
                setTargetFragment(parentFragment, R.id.sns_request_success_date_animation_finished)
            }.show(fragmentManager, "SuccessDateDialog")
        }

        private const val ARG_FIRST_USER_AVATAR_URL = "first_url"
        private const val ARG_SECOND_USER_AVATAR_URL = "second_url"
        private const val ARG_USER_IS_DATE_MATCHER = "user_is_date_matcher"
        private const val ARG_DATE_NIGHT_UNLOCKED = "date_night_unlocked"
    }

    override fun onDestroyView() {
        // Clearing the subscriptions first stops a pending avatar load or background fade from
        // calling showParticipants against views that are being torn down.
        disposables.clear()
        soundManager.release()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_success_date_dialog, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated, because the lateinit loader, transformer
        // and sound manager are all used there or later.
        ComponentLocator.from(requireContext())
            .nextDateComponent()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById<View>(R.id.sns_next_date_title)!!
        subTitle = view.findViewById<TextView>(R.id.sns_next_date_sub_title)!!
        firstParticipant = view.findViewById<ImageView>(R.id.sns_next_date_first_participant)!!
        secondParticipant = view.findViewById<ImageView>(R.id.sns_next_date_second_participant)!!
        dateHeartsImageView = view.findViewById<View>(R.id.sns_next_date_hearts)!!
        fireImageView = view.findViewById<ImageView>(R.id.sns_next_date_fire_view)!!
        dateBg = view.findViewById<View>(R.id.sns_next_date_bg)!!
        participantContainer = view.findViewById<View>(R.id.sns_next_date_participant_container)!!
        loading = view.findViewById<LottieAnimationView>(R.id.sns_next_date_loading)!!

        // The unlock flag takes precedence: unlocked shows the unlock text and icon whatever the
        // participant flag is. Locked with participant keeps the layout's own subtitle and fire
        // image, and locked without participant hides both.
        arguments?.run {
            val isDateParticipant = getBoolean(ARG_USER_IS_DATE_MATCHER)
            val isDateNightUnlocked = getBoolean(ARG_DATE_NIGHT_UNLOCKED)
            if (isDateNightUnlocked) {
                subTitle.text = getString(R.string.sns_date_night_broadcast_unlock)
                fireImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.sns_ic_dn_success_dialog_unlock))
            } else if (!isDateParticipant) {
                Views.setVisibilityFromBoolean(false, subTitle, fireImageView)
            }
        }
        // The hearts animate once both avatars and the background are done, even if loading failed
        disposables += Completable.mergeDelayError(
            listOf(
                loadAvatar(arguments?.getString(ARG_FIRST_USER_AVATAR_URL), firstParticipant),
                loadAvatar(arguments?.getString(ARG_SECOND_USER_AVATAR_URL), secondParticipant),
                animateBackground()
            )
        )
            .compose(rxTransformer.completableSchedulers())
            .subscribe(
                {
                    showParticipants()
                },
                {
                    showParticipants()
                }
            )
    }

    /**
     * Completes only from the fade's end action, so mergeDelayError waits the full 500 ms for the
     * background. Subscribing on the main thread keeps the view property changes on the UI thread.
     */
    private fun animateBackground() =
        Completable.create {
            dateBg.alpha = 0f
            dateBg.animate().alpha(1f).setDuration(500L).withEndAction {
                it.onComplete()
            }.start()
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Empty URLs complete at once with the placeholder. Otherwise the blocking fetch gets 2500 ms
     * before a timeout error. A failure still sets the placeholder, then passes the error on, so
     * the merge in onViewCreated ends in its error branch.
     */
    private fun loadAvatar(url: String?, imageView: ImageView): Completable =
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.sns_empty_avatar_rect)
            Completable.complete()
        } else {
            Single.create<Bitmap> {
                it.onSuccess(imageLoader.getImageBlocking(url))
            }
                .timeout(2500L, TimeUnit.MILLISECONDS, Single.error(SnsException("Loading timeout")))
                .compose(rxTransformer.composeSingleSchedulers())
                .doOnSuccess { imageView.setImageBitmap(it) }
                .doOnError { imageView.setImageResource(R.drawable.sns_empty_avatar_rect) }
                .ignoreElement()
        }

    private fun setResultAndFinish(resultCode: Int, data: Intent?) {
        FragmentUtils.setResult(this, resultCode, data)
        // Allowing state loss lets this run from the delayed, animation-driven path even if the
        // host has already saved its state.
        super.dismissAllowingStateLoss()
    }

    override fun dismiss() {
        // Fade the whole dialog out before handing the result back
        view?.animate()?.alpha(0f)?.withEndAction {
            setResultAndFinish(Activity.RESULT_OK, null)
        }?.start()
    }

    private fun showParticipants() {
        // The loading animation is stopped before it is hidden, so it does not keep running while
        // invisible.
        if (loading.isAnimating) {
            loading.cancelAnimation()
        }
        loading.setVisible(false)
        participantContainer.setVisible(true)
        // Building the child animators already moves the hearts to their off-screen start pose and
        // hides the labels, so they do not flash in their final positions when the container
        // becomes visible.
        AnimatorSet().apply {
            playTogether(
                createFirstParticipantAnimation(),
                createSecondParticipantAnimation(),
                createTextAnimations()
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The two-second pause keeps the final pose on screen before the fade-out;
                    // view? skips scheduling if the view is already destroyed.
                    view?.postDelayed({
                        dismiss()
                    }, 2000L)
                }

                override fun onAnimationStart(animation: Animator) {
                    soundManager.loadRawSound(R.raw.next_date_succes_date_sound)
                }
            })
            start()
        }
    }

    /**
     * Each heart runs four steps in sequence: 500 + 250 + 400 + 410 = 1560 ms, which is longer
     * than the label group, so it sets when the whole set ends.
     */
    private fun createFirstParticipantAnimation() = AnimatorSet().apply {
        playSequentially(
            createHitAnimator(firstParticipant, isDirectionRight = true),
            createSwingAnimator(firstParticipant, isLeftHeart = true),
            createRotateBackAnimator(firstParticipant),
            createBounceAnimator(firstParticipant, isLeftHeart = true)
        )
    }

    private fun createSecondParticipantAnimation() = AnimatorSet().apply {
        playSequentially(
            createHitAnimator(secondParticipant, isDirectionRight = false),
            createSwingAnimator(secondParticipant, isLeftHeart = false),
            createRotateBackAnimator(secondParticipant),
            createBounceAnimator(secondParticipant, isLeftHeart = false)
        )
    }

    /**
     * The delays stagger the labels from 750 to 900 ms; with the default 300 ms animator duration,
     * the last label settles around 1200 ms.
     */
    private fun createTextAnimations(): AnimatorSet =
        AnimatorSet().apply {
            playTogether(
                createFadeInAnimator(title, 750L),
                createFadeInAnimator(dateHeartsImageView, 800L),
                createFadeInAnimator(subTitle, 900L),
                createFadeInAnimator(fireImageView, 900L)
            )
        }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

    private fun createFadeInAnimator(view: View, startDelay: Long) =
        AnimatorSet().apply {
            // The start values are applied right away rather than at start time, so each label
            // stays invisible during its start delay.
            view.alpha = 0f
            view.translationY = labelTranslationDy
            playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f)
            )
            setStartDelay(startDelay)
        }

    // Places the heart off screen on its side and slides it back to its resting position
    private fun createHitAnimator(heartView: View, isDirectionRight: Boolean): Animator {
        // The offset pushes the heart half a screen width plus the settle distance to the side.
        // For example, with a settle distance of 40 px and a 1080 px screen, it is 40 + 540 = 580,
        // so the first heart starts at −580 and the second at +580.
        val translateDelta = settleTranslateDx + Resources.getSystem().displayMetrics.widthPixels / 2
        val fromDx = if (isDirectionRight) -translateDelta else translateDelta
        heartView.translationX = fromDx
        heartView.rotation = if (isDirectionRight) 22f else -22f
        return ObjectAnimator.ofFloat(heartView, View.TRANSLATION_X, 0f)
            .setDuration(500L)
    }

    private fun createSwingAnimator(view: View, isLeftHeart: Boolean): Animator {
        // The first heart swings further left and tilts to −36°, while the second mirrors it,
        // before both rotate back upright.
        val fromDx = if (isLeftHeart) -bounceTranslateDx else bounceTranslateDx
        val degrees = if (isLeftHeart) -36f else 36f
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.ROTATION, degrees),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromDx)
            )
            setDuration(250L)
        }
    }

    private fun createRotateBackAnimator(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f).setDuration(400L)

    private fun createBounceAnimator(view: View, isLeftHeart: Boolean): Animator {
        // The rotation keyframes 0, 0, rotationTo hold the heart upright for the first half of the
        // interpolated progress, then tilt it to ±18°. Meanwhile it moves to the settle offset,
        // ending the left heart at +settleTranslateDx and the right at −settleTranslateDx.
        val translationTo = if (isLeftHeart) settleTranslateDx else -settleTranslateDx
        val rotationTo = if (isLeftHeart) -18f else 18f
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 0f, rotationTo),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationTo)
            )
            setDuration(410L)
            // Setting the interpolator on the set applies it to both children, so the final settle
            // slows down as it lands.
            interpolator = DecelerateInterpolator()
        }
    }
}
