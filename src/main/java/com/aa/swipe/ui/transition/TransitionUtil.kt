/*
 * Replaces the fragment in contentPanel with a tagged new fragment. Before the swap, it gives the
 * current fragment a 200 ms slide-out exit and the new fragment a 200 ms slide-in enter. The new
 * fragment also gets a move shared-element transition. When the current view has the onboard logo,
 * that logo is paired with a shared-element name from resources.
 */
package com.aa.swipe.ui.transition

import androidx.transition.TransitionInflater
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Slide
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import com.aa.swipe.R

object TransitionUtil {

    fun transitionFragments(fragmentManager: FragmentManager,
                            currentFrag: Fragment?,
                            nextFrag: Fragment?,
                            nextTag: String,
                            forward: Boolean = true) {
        // Returns without any transaction if either fragment is null or currentFrag.context is
        // null.
        if (currentFrag == null || nextFrag == null) return
        val context = currentFrag.context ?: return

        val transaction = fragmentManager.beginTransaction()

        // A forward move sends the current fragment out to the left and brings the next in from
        // the right; backward reverses both edges.
        val exitSlideEdge = if (forward) Gravity.LEFT else Gravity.RIGHT

        val currentFragmentExit = Slide(exitSlideEdge)
        currentFragmentExit.setMode(Visibility.MODE_OUT)
        currentFragmentExit.setDuration(200L)
        currentFrag.exitTransition = currentFragmentExit

        val sharedElementTransition = TransitionSet()
        // The double-bang throws if inflating the platform move transition returns null.
        sharedElementTransition.addTransition(TransitionInflater.from(context)
                .inflateTransition(android.R.transition.move)!!)
        nextFrag.sharedElementEnterTransition = sharedElementTransition

        val enterSlideEdge = if (forward) Gravity.RIGHT else Gravity.LEFT
        val nextFragmentEnter = Slide(enterSlideEdge)
        nextFragmentEnter.setMode(Visibility.MODE_IN)
        nextFragmentEnter.setDuration(200L)
        nextFrag.enterTransition = nextFragmentEnter

        val onboardLogo: View? = currentFrag.view?.findViewById(R.id.onboard_logo)
        // The name from resources is the transition name the entering fragment's matching view
        // must carry for the pairing to take effect.
        onboardLogo?.let {
            transaction.addSharedElement(onboardLogo, context.resources.getString(R.string.onboard_logo_transition))
        }
        transaction.replace(R.id.contentPanel, nextFrag, nextTag)
        // The commit is scheduled rather than run at once. It throws if called after the fragment
        // manager has saved its state.
        transaction.commit()
    }
}
