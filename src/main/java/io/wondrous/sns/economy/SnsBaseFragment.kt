package io.wondrous.sns.economy

import androidx.fragment.app.Fragment
import io.wondrous.sns.data.model.Product

/**
 * Base of the host app's recharge screens: the screen names the app's currency and buys the
 * product the user picks.
 */
abstract class SnsBaseFragment : Fragment() {

    /** The app's currency name, shown with the product amounts. */
    abstract val currencyName: String

    /** Starts the purchase of the given product. */
    abstract fun purchaseProduct(product: Product)
}
