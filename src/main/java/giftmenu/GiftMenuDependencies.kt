package giftmenu

import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.ui.OverlayContentViewModel
import javax.inject.Inject

/**
 * What the gift menu takes from GiftMenu.Component: the overlay content view model shared with
 * its activity (GiftMenu.Module).
 */
class GiftMenuDependencies {

    @Inject
    @ViewModel
    lateinit var overlayContentViewModel: OverlayContentViewModel
}
