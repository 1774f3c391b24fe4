/*
 * Hosts a full-window dialog whose toast view slides up from the bottom, stays for a configured
 * time, then slides down and dismisses itself. Subclasses supply the layout, the toast view and
 * the injector, and injection on attach fills the shared view model. Once the view model's
 * duration arrives, the slide-up starts, and its end schedules the delayed slide-down. Tapping the
 * root view starts the slide-down at once. Every dismissal posts a dismiss result to the parent
 * fragment manager.
 */
package io.wondrous.sns.challenges.realtime.toast

import com.aa.swipe.R
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.meetme.util.android.ViewAnimations.AnimationListenerAdapter
import com.meetme.util.android.DisplayUtils
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedDialogFragment
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import app.ui.res.ViewUtils

abstract class ChallengesBaseToastFragment<T : Any> : SnsThemedDialogFragment(), SnsInjectable<T> {

    /**
     * The injector is built by createInjector on first access, and the test-visible setter lets a
     * test replace it before onAttach reads it.
     */
    @set:VisibleForTesting
    override var injector: SnsInjector<T> by Delegates.unsafeLazy { createInjector() }

    @Inject
    internal lateinit var baseViewModel: ChallengesBaseToastViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before later
        // lifecycle callbacks use them; the cast holds only when T is the concrete subclass
        // itself.
        @Suppress("UNCHECKED_CAST")
        injector.inject(this as T)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toastView = findToastView(view)

        val slideFromBottomAnim = AnimationUtils.loadAnimation(context, R.anim.sns_challenges_slide_up_from_bottom)
        val slideToBottomAnim = AnimationUtils.loadAnimation(context, R.anim.sns_challenges_slide_down_to_bottom)

        // The dialog is dismissed only after the slide-down has finished, so the hide animation is
        // never cut short.
        val dismissAfterToastHidden = object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }
        }
        slideToBottomAnim.setAnimationListener(dismissAfterToastHidden)

        ViewUtils.setOnClickListener(view) {
            // A tap resets the delay that the show sequence may have set, so the toast hides right
            // away instead of waiting out the duration.
            slideToBottomAnim.startOffset = 0
            toastView.startAnimation(slideToBottomAnim)
        }
        // Show the toast once the duration is known, then hide it again after that duration
        val durationInMs = LiveDataUtils.toLiveDataStreamFromObservable(baseViewModel.durationInMs)
        // The observer removes itself after the first non-null value, so later config emissions do
        // not replay the show sequence.
        durationInMs.observe(viewLifecycleOwner, object : Observer<Long> {
            override fun onChanged(duration: Long) {
                // A null value returns early and keeps the observer registered until a real
                // duration arrives.
                val durationValue = durationInMs.value ?: return
                durationInMs.removeObserver(this)
                slideFromBottomAnim.setAnimationListener(
                    object : AnimationListenerAdapter() {
                        override fun onAnimationEnd(animation: Animation?) {
                            // The duration becomes the slide-down's start delay; for example 5000
                            // keeps the toast on screen for five seconds after it finishes sliding
                            // in.
                            slideToBottomAnim.startOffset = durationValue
                            toastView.startAnimation(slideToBottomAnim)
                        }
                    }
                )
                // The toast is made visible just before the slide-in, so it does not appear before
                // the duration is known.
                toastView.setVisible(true)
                toastView.startAnimation(slideFromBottomAnim)
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The dialog window is stretched to the full display window size, and a dialog without
            // a window fails here with an exception.
            window?.setLayout(DisplayUtils.getWindowWidth(), DisplayUtils.getWindowHeight())
                ?: throw IllegalStateException("Must have window to display notification!")
        }
    }

    abstract fun getLayoutResId(): Int

    abstract fun createInjector(): SnsInjector<T>

    abstract fun findToastView(rootView: View) : View

    override fun onDismiss(dialog: DialogInterface) {
        // An empty bundle is posted under the dismiss key on every dismissal, whether it came from
        // a tap, the timeout or a subclass.
        parentFragmentManager.setFragmentResult(ChallengesBaseToastFragment.REQUEST_KEY_DISMISS, bundleOf())
        super.onDismiss(dialog)
    }

    internal companion object {
        const val REQUEST_KEY_DISMISS = "RequestCode:ChallengesBaseToastFragment:Dismiss"
    }
}
