/*
 * Bottom sheet fragment that shows a menu resource as a selectable list or grid. A Builder packs
 * the menu id and an optional Parcelable item into the arguments. onCreate reads them back,
 * onAttach looks up a Listener, and onCreateDialog inflates the menu, lets the listener prepare
 * it, and hands the items and a click callback to ContextMenuBottomSheetDialog. A selection
 * dismisses the sheet only when the listener returns true, and every dismissal is reported to the
 * listener.
 */
package com.meetme.util.android

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ContextMenuBottomSheet : BottomSheetDialogFragment() {

    @MenuRes
    private var menuId: Int = 0

    /**
     * The Parcelable passed to Builder.setItem, so the listener can tell which object the menu was
     * opened for; null until onCreate reads the arguments.
     */
    var item: Parcelable? = null
        private set

    private var type: Int = 0

    private var listener: Listener? = null

    public interface Listener {
        public fun onPrepareBottomSheetContextMenu(view: ContextMenuBottomSheet, menu: Menu)
        public fun onBottomSheetContextMenuSelected(view: ContextMenuBottomSheet, item: MenuItem): Boolean
        public fun onBottomSheetDismissed(view: ContextMenuBottomSheet)
    }

    /**
     * A non-empty string title takes precedence; otherwise a title resource id is resolved if one
     * is present, and null means no title.
     */
    private fun getTitle(args: Bundle): String? {
        var title = args.getString(TITLE_KEY)
        if (title.isNullOrEmpty() && args.containsKey(TITLE_RES_KEY)) {
            title = resources.getString(args.getInt(TITLE_RES_KEY))
        }
        return title
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ContextMenuBottomSheetDialog(requireContext(), theme)

        val args = requireArguments()
        dialog.title = getTitle(args)

        dialog.layoutType = type
        val menu = requireContext().inflateMenu(menuId)

        // Runs before the items are copied below, so items the listener hides or changes here show
        // up that way in the dialog.
        listener?.onPrepareBottomSheetContextMenu(this, menu)

        dialog.menuItems = menu.children.toList()

        dialog.onMenuItemClickListener = object : ContextMenuBottomSheetDialog.OnMenuItemClick {
            override fun onMenuItemClick(menuItem: MenuItem) {
                listener?.let {
                    // With no listener attached, clicks do nothing and the sheet stays open.
                    if (it.onBottomSheetContextMenuSelected(this@ContextMenuBottomSheet, menuItem)) {
                        dismiss()
                    }
                }
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onBottomSheetDismissed(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.listener = FragmentUtils.findListener(this, Listener::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            menuId = getInt(MENU_ID_KEY)
            val selectedItem = getParcelable<Parcelable>(ITEM_KEY)
            item = selectedItem
            // Defaults to 0, the list layout.
            type = getInt(TYPE_KEY,0)
        }
    }

    public class Builder(@MenuRes menuId: Int) {
        private val args: Bundle = Bundle()

        init {
            args.putInt(MENU_ID_KEY, menuId)
        }

        fun setItem(item: Parcelable?) = apply { args.putParcelable(ITEM_KEY, item) }

        public fun build(): ContextMenuBottomSheet {
            val fragment = ContextMenuBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    public companion object {
        private val TAG: String = ContextMenuBottomSheet::class.java.simpleName
        private val TYPE_KEY = "$TAG.args.type"
        private val MENU_ID_KEY = "$TAG.args.menuId"
        private val TITLE_KEY = "$TAG.args.title"
        private val TITLE_RES_KEY = "$TAG.args.titleRes"
        private val ITEM_KEY = "$TAG.args.item"
    }


}
