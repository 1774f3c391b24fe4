/*
 * Provides ItemTouchUIUtil implementations for items that are dragged or swiped in a RecyclerView.
 * Honeycomb sets translation back to zero on every draw and on clear, so the item view stays where
 * it is. Lollipop also lifts the active view above all its siblings by raising its elevation. It
 * keeps the original elevation in a view tag during onDraw, and clearView reads it back and then
 * removes it. That tag is the only state shared between the two calls.
 */
package com.aa.swipe.widget.itemtouchhelper

import android.graphics.Canvas
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchUIUtil
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

class ItemTouchUIHelper {

    /**
     * Base implementation that keeps the view's translation reset.
     */
    internal open class Honeycomb : ItemTouchUIUtil {
        /**
         * dX and dY are ignored, so drag offsets never move the view.
         */
        override fun onDraw(c: Canvas?, recyclerView: RecyclerView?, view: View?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            view?.translationX = 0f
            view?.translationY = 0f
        }

        override fun onDrawOver(c: Canvas?, recyclerView: RecyclerView?, view: View?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        }

        override fun clearView(view: View?) {
            view?.translationX = 0f
            view?.translationY = 0f
        }

        override fun onSelected(view: View?) {}
    }

    /**
     * Raises the active item above its siblings and restores its elevation when cleared.
     */
    internal class Lollipop : Honeycomb() {

        override fun onDraw(c: Canvas?, recyclerView: RecyclerView?, view: View?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            // The tag is null only before the first active draw of a gesture. This means the
            // original elevation is saved once and is not overwritten by the raised value on later
            // frames.
            if (isCurrentlyActive && view != null && view.getTag(R.id.item_touch_helper_previous_elevation) == null && recyclerView != null) {
                val elevation = ViewCompat.getElevation(view)
                // One above the highest sibling; for example, siblings at 2f and 4f give 5f.
                val newElevation = findMaxElevation(recyclerView, view) + 1f
                ViewCompat.setElevation(view, newElevation)
                view.setTag(R.id.item_touch_helper_previous_elevation, elevation)
            }
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive)
        }

        override fun clearView(view: View?) {
            if (view != null) {
                val tag = view.getTag(R.id.item_touch_helper_previous_elevation)
                // The tag holds the Float boxed in onDraw. If it is missing, nothing is restored,
                // but the tag is still cleared so the next gesture saves a fresh value.
                if (tag is Float) {
                    view.elevation = tag
                }
                view.setTag(R.id.item_touch_helper_previous_elevation, null)
            }

            super.clearView(view)
        }

        /**
         * Skips itemView itself by identity. With no other children it returns 0f, so a lone item
         * is raised to 1f.
         */
        fun findMaxElevation(recyclerView: RecyclerView, itemView: View): Float {
            var max = 0f
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                if (child === itemView) {
                    continue
                }
                val elevation = ViewCompat.getElevation(child)
                if (elevation > max) {
                    max = elevation
                }
            }
            return max
        }
    }
}
