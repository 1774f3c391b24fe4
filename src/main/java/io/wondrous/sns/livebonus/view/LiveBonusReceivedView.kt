/*
 * Overlay view that shows a received bonus: it inflates its own layout into itself, fills a title
 * with the amount and the currency name, and returns an Rx Single so callers can chain on it.
 * showReceived builds the chain and uses fadeOut as its later step. fadeOut runs the view's
 * property animator on alpha and emits only from the animation's end action, so that step
 * completes only once the view is fully transparent.
 */
package io.wondrous.sns.livebonus.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.util.extensions.inflate
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import com.aa.swipe.R

class LiveBonusReceivedView(
    context: Context,
    private val economyManager: EconomyManager
) : FrameLayout(context) {

    private val titleTextView: TextView
    private val lottieAnimationView: LottieAnimationView

    init {
        // Attaching to root puts the layout's children directly in this FrameLayout, so the
        // findViewById lookups below depend on this running first.
        inflate(R.layout.sns_live_bonus_received_overlay, attachToRoot = true)
        titleTextView = findViewById(R.id.sns_live_bonus_received_title)
        lottieAnimationView = findViewById(R.id.sns_live_bonus_received_lottie_animation_view)
    }

    /**
     * Shows the received [amount] with the animation, then fades the view out after five seconds.
     */
    fun showReceived(amount: Int): Single<Boolean> {

        return Single.h<Boolean> {
            // The format string gets the amount as its first argument and the resolved currency
            // name as its second.
            titleTextView.text = context.getString(R.string.sns_live_bonus_received_title,
                amount, resources.getString(economyManager.currencyNameRes))
            lottieAnimationView.r()
            // Success is emitted right after the view is updated; the true value carries no other
            // information.
            it.onSuccess(true)
        }
        .j(5000, TimeUnit.MILLISECONDS)
        .v {
            fadeOut()
        }
    }

    private fun fadeOut(): Single<Boolean> {

        // A ViewPropertyAnimator end action runs only when the animation ends normally, so a
        // cancelled fade never emits. The duration is the platform's long animation time.
        return Single.h<Boolean> { emitter ->
            animate().withEndAction { emitter.onSuccess(true) }
                .setDuration(resources.getInteger(android.R.integer.config_longAnimTime).toLong())
                .alpha(0f)
                .start()
        }
        .T(AndroidSchedulers.mainThread())
    }
}
