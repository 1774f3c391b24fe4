/*
 * Shorthands for attaching a view's edges to its ConstraintLayout parent and for loading a
 * ConstraintSet from a layout resource. The ConstraintSets object gives JVM static forms of each
 * that delegate to the extensions. Every connection is keyed by view.id, so the view needs an id.
 */
package com.meetme.util.androidx.constraintlayout

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP

/**
 * With all four sides attached to the parent, a wrap-content view is centred both horizontally and
 * vertically.
 */
fun ConstraintSet.connectToParent(view: View) {
    connect(view.id, LEFT, PARENT_ID, LEFT)
    connect(view.id, TOP, PARENT_ID, TOP)
    connect(view.id, RIGHT, PARENT_ID, RIGHT)
    connect(view.id, BOTTOM, PARENT_ID, BOTTOM)
}

fun ConstraintSet.connectParentLeft(view: View) {
    connect(view.id, LEFT, PARENT_ID, LEFT)
}

fun ConstraintSet.connectParentTop(view: View) {
    connect(view.id, TOP, PARENT_ID, TOP)
}

fun ConstraintSet.connectParentRight(view: View) {
    connect(view.id, RIGHT, PARENT_ID, RIGHT)
}

fun ConstraintSet.connectParentBottom(view: View) {
    connect(view.id, BOTTOM, PARENT_ID, BOTTOM)
}

fun ConstraintSet.loadCompat(context: Context, @LayoutRes layoutResId: Int) {
    // Below API 21 the layout is inflated without a parent and its constraints are cloned from it;
    // the inflated root must be a ConstraintLayout or the cast throws.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        load(context, layoutResId)
    } else {
        val inflater = LayoutInflater.from(context)
        val backupConstraintLayout =
            inflater.inflate(layoutResId, null) as ConstraintLayout
        clone(backupConstraintLayout)
    }
}

/** Static forms of the extensions above, called as ConstraintSets.x(set, ...). */
object ConstraintSets {
    @JvmStatic
    fun connectToParent(set: ConstraintSet, view: View) = set.connectToParent(view)

    @JvmStatic
    fun connectParentLeft(set: ConstraintSet, view: View) = set.connectParentLeft(view)

    @JvmStatic
    fun connectParentTop(set: ConstraintSet, view: View) = set.connectParentTop(view)

    @JvmStatic
    fun connectParentRight(set: ConstraintSet, view: View) = set.connectParentRight(view)

    @JvmStatic
    fun connectParentBottom(set: ConstraintSet, view: View) = set.connectParentBottom(view)

    @JvmStatic
    fun loadCompat(set: ConstraintSet, context: Context, @LayoutRes layoutResId: Int) = set.loadCompat(context, layoutResId)
}
