/*
 * Helpers on ViewGroup that search descendants by class and inflate layouts with this group as
 * parent.
 */
package io.wondrous.sns.util.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * Walks the tree depth-first, so a nested group's matches come before the group itself; a group
 * with no children yields an empty list.
 */
fun <T> ViewGroup.getViewsByType(tClass: Class<T>) : List<T> where T: View {
    val elements = ArrayList<T>()
    for (i in 0..childCount - 1) {
        getChildAt(i).also {
            if (it is ViewGroup) {
                elements.addAll(it.getViewsByType(tClass))
            }
            if (tClass.isInstance(it)) {
                elements.add(tClass.cast(it))
            }
        }
    }
    return elements.filterNotNull()
}

/**
 * With attachToRoot true the returned view is this group, otherwise the inflated root.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = true): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Inflates the layout as this ViewGroup's content (attached to it); returns this ViewGroup.
 */
fun ViewGroup.inflateInto(@LayoutRes layoutRes: Int): View = inflate(layoutRes, attachToRoot = true)
