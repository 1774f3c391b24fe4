/*
 * Animatable width and height properties for views: each reads the view's measured size and writes
 * the target value into its layout params.
 */
package com.meetme.util.android

import android.util.Property
import android.view.View

object AnimationProps {
    @JvmField
    val WIDTH: Property<View, Int> = object : IntProperty<View>("width") {
        override fun get(target: View): Int = target.measuredWidth

        // Reassigning the layout params, rather than only changing them in place, makes the view
        // request a new layout so the new size shows; the view must already have layout params.
        override fun applyValue(target: View, value: Int) {
            val layoutParams = target.layoutParams
            layoutParams.width = value
            target.layoutParams = layoutParams
        }
    }

    @JvmField
    val HEIGHT: Property<View, Int> = object : IntProperty<View>("height") {
        override fun get(target: View): Int = target.measuredHeight

        override fun applyValue(target: View, value: Int) {
            val layoutParams = target.layoutParams
            layoutParams.height = value
            target.layoutParams = layoutParams
        }
    }
}
