package app.swipe.base

import android.os.Bundle
import android.view.View
import app.ui.contextmenu.ContextualMenuAnchor
import app.ui.contextmenu.ContextualMenuProvider
import com.aa.swipe.core.BaseFragment

abstract class ContextMenuFragment : BaseFragment(), ContextualMenuProvider {
    /**
     * getOverlayViews and getHiddenViews return these same mutable lists, so later inserts and
     * removals show through to any caller holding them.
     */
    private val leftContextMenu: MutableList<View> = mutableListOf()
    private val rightContextMenu: MutableList<View> = mutableListOf()
    private var centerContextualMenuItem: ContextualMenuAnchor? = null

    open fun getLeftMenuItems(): List<View> = emptyList()

    open fun getRightMenuItems(): List<View> = emptyList()

    /** Removes the left context menu views that match this predicate
     * @param predicate Determines the views that should be removed */
    final override fun removeViewsMatching(predicate: (View) -> Boolean) {
        leftContextMenu.removeIf(predicate)
    }

    /** Adds a View to the left side of the context menu
     * @param insertionPoint Insertion point for the View
     * @param view View to insert
     */
    fun insertLeftContextMenuItem(
        insertionPoint: Int,
        view: View,
    ) {
        // insertionPoint must be within 0..size of the left list, or add throws
        // IndexOutOfBoundsException.
        leftContextMenu.add(insertionPoint, view)
    }

    override fun getAnchor(): ContextualMenuAnchor? = centerContextualMenuItem

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing before refilling keeps a recreated view from duplicating items; anything
        // inserted before this point is discarded.
        leftContextMenu.clear()
        leftContextMenu.addAll(getLeftMenuItems())
        rightContextMenu.clear()
        rightContextMenu.addAll(getRightMenuItems())
    }

    /**
     * The views on the left side of the context menu
     */
    final override fun getOverlayViews(): List<View> = leftContextMenu

    /**
     * The views on the right side of the context menu
     */
    final override fun getHiddenViews(): List<View> = rightContextMenu
}
