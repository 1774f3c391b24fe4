package io.wondrous.sns.economy

import androidx.fragment.app.FragmentManager
import com.meetme.util.android.FragmentContainers

/**
 * The broadcast's gift menu, opened from the chat input's gift button: the live gifts of
 * [VideoGiftsMenuViewModel]; a picked gift goes to the chat input (a
 * [io.wondrous.sns.GiftSelectedListener], its parent). No file held it; written from its view model
 * and the other gift menus (GiftMenuDialog, BattlesGiftMenuDialogFragment).
 */
class VideoGiftsMenuDialogFragment : GiftMenuContent<VideoGiftsMenuViewModel>() {

    override fun getViewModelClass(): Class<VideoGiftsMenuViewModel> = VideoGiftsMenuViewModel::class.java

    override fun getGiftMenuSource(): ConsumablesScreenType = ConsumablesScreenType.UNKNOWN

    companion object {

        private const val FRAGMENT_TAG = "VideoGiftsMenuDialogFragment"

        /** Shows the menu in the given manager, replacing one shown before. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager): VideoGiftsMenuDialogFragment =
            VideoGiftsMenuDialogFragment().apply { arguments = createArguments() }.also {
                FragmentContainers.removeFragment(fragmentManager, FRAGMENT_TAG)
                FragmentContainers.addFragment(fragmentManager, it, FRAGMENT_TAG)
            }
    }
}
