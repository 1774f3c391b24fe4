package io.wondrous.sns.economy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import io.wondrous.sns.GiftSelectedListener
import io.wondrous.sns.ui.adapters.BaseUnlockablesAdapter
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.adapters.ProductRowAdapter
import io.wondrous.sns.util.TooltipHelper

/**
 * A gift menu: the gifts of its view model in tabbed pages. A picked unlocked gift goes to the
 * parent fragment or activity when it is a [GiftSelectedListener].
 */
abstract class GiftMenuContent<VM : GiftMenuViewModel> : EconomyTarget.GiftTarget<VM>() {

    companion object {

        /** Arguments of a gift menu; a menu made without them sends, offers the inventory and stars gifts. */
        @JvmStatic
        fun createArguments(
            forSend: Boolean = true,
            canGoToInventory: Boolean = true,
            showStarOnGift: Boolean = true
        ): Bundle = EconomyTarget.createArgs(false, forSend, canGoToInventory, null, showStarOnGift)
    }

    private val tooltipHelper = TooltipHelper()

    /** Where this menu is opened from. */
    abstract fun getGiftMenuSource(): ConsumablesScreenType

    override val screenType: ConsumablesScreenType
        get() = getGiftMenuSource()

    /** The view model made by the injected factory and held by this fragment. */
    open fun getViewModel(): GiftMenuViewModel =
        ViewModelProvider(this, viewModelFactory).get(getViewModelClass())

    /** The purchasable menu inside a frame that gift menus may paint (sns_gift_menu_bg). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_gift_menu, container, false)

    override fun onAttach(context: Context) {
        liveComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made here through the factory, so the base's provider finds it in the store later.
        getViewModel()
    }

    /** Brings the open menu back to the front. */
    fun focusMenu() {
        dialog?.show()
        view?.requestFocus()
    }

    override fun createAdapter(items: List<LockableVideoGiftProduct>?): BaseUnlockablesAdapter<LockableVideoGiftProduct> {
        // Columns and page size come from the theme's purchasable menu values.
        val attributes = requireContext().obtainStyledAttributes(R.styleable.SnsPurchasableMenu)
        val columnCount = attributes.getInteger(R.styleable.SnsPurchasableMenu_snsPurchasableMenuColumnCount, 4)
        val pageSize = attributes.getInteger(R.styleable.SnsPurchasableMenu_snsPurchasableMenuProductsPageSize, 8)
        attributes.recycle()

        val listener = object : OnProductClickListener<LockableVideoGiftProduct> {
            override fun onProductClicked(product: LockableVideoGiftProduct) {
                getViewModel().onProductSelected(product)
                if (product.isUnlocked) {
                    (parentFragment as? GiftSelectedListener ?: activity as? GiftSelectedListener)
                        ?.onGiftSelected(product)
                }
            }
        }
        return object : BaseUnlockablesAdapter<LockableVideoGiftProduct>(items, imageLoader, columnCount, pageSize) {
            override fun createPageAdapter(productsPage: List<LockableVideoGiftProduct>, pagePosition: Int) =
                ProductRowAdapter(listener, imageLoader, tooltipHelper = tooltipHelper).apply {
                    submitList(productsPage)
                }
        }
    }
}
