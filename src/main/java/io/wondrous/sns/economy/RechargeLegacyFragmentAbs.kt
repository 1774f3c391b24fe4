package io.wondrous.sns.economy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meetme.util.android.FragmentContainers
import io.wondrous.sns.data.model.Product
import com.aa.swipe.R
import io.wondrous.sns.recharge.RechargeCustomPanelView
import io.wondrous.sns.ui.views.SnsSpecialOfferView
import app.ui.res.ViewUtils

/**
 * Base for recharge panels. Subclasses decide what choosing a product does, both from the special
 * offer and from product lists.
 */
abstract class RechargeLegacyFragmentAbs : SnsBaseFragment(), RechargeCustomPanelView {

    private var customPanelViewProvider: RechargeCustomPanelView.Provider? = null

    private lateinit var mCurrencyCount: TextView

    lateinit var toolbar: RelativeLayout
    lateinit var productsContainer: View
    lateinit var mTitle: TextView
    lateinit var mBackButton: ImageView
    lateinit var mSpecialOfferView: SnsSpecialOfferView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.sns_recharge_toolbar)!!
        productsContainer = view.findViewById(R.id.sns_products_container)!!
        mCurrencyCount = view.findViewById(R.id.sns_recharge_currency_count)!!
        mTitle = view.findViewById(R.id.sns_recharge_title)!!
        mBackButton = view.findViewById(R.id.sns_recharge_back_btn)!!

        with(view.findViewById<SnsSpecialOfferView>(R.id.sns_special_offer)) {
            mSpecialOfferView = this
            setListener { product ->
                onProductSelected(product)
            }
        }

        ViewUtils.setClickListener(mTitle) {
            dismissPanel()
        }

        ViewUtils.setClickListener(mBackButton) {
            dismissPanel()
        }

        // Only a provider set before onViewCreated gets inflated. One set later is stored but
        // waits until the view is created again.
        customPanelViewProvider?.run {
            val container = view.findViewById<ViewGroup>(R.id.sns_recharge_custom_panel_container)
            inflateCustomPanelView(childFragmentManager, container)
        }
    }

    override fun setCustomPanelViewProvider(provider: RechargeCustomPanelView.Provider) {
        customPanelViewProvider = provider
    }

    abstract fun onProductSelected(product: Product)

    /**
     * Looked up on each access rather than cached, so it can be null when no container provides
     * the listener.
     */
    val fragmentListener: RechargeFragmentListener?
        get() = FragmentContainers.findListener(this, RechargeFragmentListener::class.java)

    fun getCurrencyCount(): TextView {
        return mCurrencyCount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // We should scale the main layout view dynamically to have proper size rather than match_parent value.
        val rootView = inflater.inflate(R.layout.sns_fragment_recharge, container, false)
        val parent = parentFragment
        val menuContainer = parent?.view?.findViewById<View>(R.id.sns_gift_menu_container)
        if (menuContainer != null) {
            // inflate sets layoutParams only when a container is passed, so this step relies on a
            // non-null container.
            val layoutParams = rootView.layoutParams
            // Height is 0 until the parent's view has been laid out.
            layoutParams.height = menuContainer.height
            rootView.layoutParams = layoutParams
        }
        return rootView
    }

    open fun dismissPanel() {
        // Reports true only while the special offer view is VISIBLE. With no listener, dismissing
        // does nothing.
        fragmentListener?.onRechargeFragmentDismissed(mSpecialOfferView.visibility == View.VISIBLE)
    }
}
