package io.wondrous.sns.economy

import android.os.Bundle
import android.view.View
import io.wondrous.sns.tracking.TrackingEvent

/**
 * The chat's gift menu, shown as a dialog over the conversation; a picked gift goes to the
 * conversation input (a [io.wondrous.sns.GiftSelectedListener]).
 */
class GiftMenuDialog : GiftMenuContent<ChatGiftMenuViewModel>() {

    override fun getViewModelClass(): Class<ChatGiftMenuViewModel> = ChatGiftMenuViewModel::class.java

    override fun getGiftMenuSource(): ConsumablesScreenType = ConsumablesScreenType.UNKNOWN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireArguments().getBoolean(ARG_FOCUS_MENU)) {
            focusMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        tracker.track(TrackingEvent.GIFT_MENU_OPENED_FROM_CHAT)
    }

    companion object {

        const val TAG = FragmentTags.GIFT_MENU

        private const val ARG_FOCUS_MENU = "gift_menu_focus_menu"

        /**
         * @param focusMenu true when the menu is opened to take focus at once (the gift button
         * tapped again while the chat is already in gift mode).
         */
        @JvmStatic
        fun newInstance(focusMenu: Boolean): GiftMenuDialog {
            return GiftMenuDialog().apply {
                arguments = createArguments().apply {
                    putBoolean(ARG_FOCUS_MENU, focusMenu)
                }
            }
        }
    }
}
