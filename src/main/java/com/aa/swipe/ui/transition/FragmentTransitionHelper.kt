/*
 * Prepares a transaction that puts nextFrag into the detail container under nextTag. It attaches
 * Gravity-based transitions to both fragments, with the edges mirrored by forward, and adds a
 * shared element when the current fragment shows a thumbnail.
 */
package com.aa.swipe.ui.transition

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.transition.D_2
import androidx.transition.M_2
import androidx.transition.S_2
import com.aa.swipe.R

object FragmentTransitionHelper {
    // fragment transition animation
    fun animateFragmentTransition(
        fragmentManager: FragmentManager,
        currentFrag: Fragment?,
        nextFrag: Fragment?,
        nextTag: String,
        forward: Boolean,
    ) {
        // If either fragment is null, currentFrag.I() returns null, or the lookup of the move
        // resource returns null, nothing further is configured.
        if (currentFrag != null && nextFrag != null) {
            val context = currentFrag.I()
            if (context != null) {
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()

                // current fragment: left edge when going forward, right edge otherwise
                val exitSlide = D_2(if (forward) Gravity.LEFT else Gravity.RIGHT)
                exitSlide.b1(2)
                exitSlide.J0(200L)
                currentFrag.V1(exitSlide)

                // shared element animation
                val changeBounds = S_2()
                val move = M_2.c(context).e(android.R.transition.move)
                if (move != null) {
                    changeBounds.Z0(move)

                    nextFrag.b2(changeBounds)

                    // next fragment: right edge when going forward, left edge otherwise
                    val screenSlide = D_2(if (forward) Gravity.RIGHT else Gravity.LEFT)
                    screenSlide.b1(1)
                    screenSlide.J0(200L)
                    nextFrag.U1(screenSlide)

                    // The shared element is optional: without a thumbnail view under
                    // currentFrag.n0(), the transaction still goes ahead, just without the pairing
                    // named by thumbnail_transition_name.
                    val thumbnail = currentFrag.n0()?.findViewById<View>(R.id.thumbnail)
                    if (thumbnail != null) {
                        transaction.addSharedElement(thumbnail, context.resources.getString(R.string.thumbnail_transition_name))
                    }

                    transaction.q(R.id.container_detail, nextFrag, nextTag)
                    transaction.j()
                }
            }
        }
    }
}
