package com.aa.swipe.tmg.ui.recharge.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.tmg.models.SnsProduct
import com.aa.swipe.tmg.ui.recharge.viewmodel.SnsRechargeViewModel
import com.aa.swipe.R

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import app.ui.res.ViewUtils

import com.aa.swipe.databinding.SnsRechargeItemBinding

/**
 * The recharge screen adapter.
 *
 * @param viewModel A reference to the [SnsRechargeViewModel].
 * @param listener A [SnsRechargeClickListener].
 */
@ExperimentalCoroutinesApi
@FlowPreview
class SnsRechargeAdapter(
    private val viewModel: SnsRechargeViewModel,
    private val listener: SnsRechargeClickListener
) : RecyclerView.Adapter<SnsRechargeAdapter.SnsRechargeViewHolder>() {

    /**
     * Click listener interface for the recharge items.
     */
    interface SnsRechargeClickListener {
        fun onClick(product: SnsProduct)
    }

    /**
     * The current list of enabled recharge products.
     */
    private var enabledProducts: List<SnsProduct> = listOf()

    override fun onBindViewHolder(holder: SnsRechargeViewHolder, position: Int) {
        // getOrNull skips binding instead of throwing when position falls outside the current
        // list.
        enabledProducts.getOrNull(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnsRechargeViewHolder {
        return SnsRechargeViewHolder(
            SnsRechargeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), viewModel, listener
        )
    }

    /**
     * Sets the current list [SnsProduct]s to display.
     *
     * @param enabledProducts The list of [SnsProduct]s.
     */
    fun setEnabledProducts(enabledProducts: List<SnsProduct>) {
        this.enabledProducts = enabledProducts
        // The new list replaces the old one outright, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = enabledProducts.size

    /**
     * The recharge item container view holder.
     */
    class SnsRechargeViewHolder(
        private val binding: SnsRechargeItemBinding,
        private val viewModel: SnsRechargeViewModel,
        private val listener: SnsRechargeClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private val coinAssets = listOf(
            R.drawable.sns_recharge_item_0,
            R.drawable.sns_recharge_item_1,
            R.drawable.sns_recharge_item_2,
            R.drawable.sns_recharge_item_3,
            R.drawable.sns_recharge_item_4,
            R.drawable.sns_recharge_item_5
        )

        /**
         * Binds the item data.
         *
         * @param product The [SnsProduct].
         * @param position Position of the item inside [enabledProducts].
         */
        fun bind(product: SnsProduct, position: Int) {
            binding.apply {
                itemViewModel = viewModel
                item = product
                // Set again on every bind, so a recycled row reports the product it currently
                // shows, not the one it showed before.
                ViewUtils.setClickListener(selectButton) { listener.onClick(product) }
                // Picks the coin image by list position, not by product. coinAssets holds six
                // entries, so positions past the last entry reuse the last image.
                packageAsset.setImageResource(coinAssets[minOf(position, coinAssets.lastIndex)])
                // Applies the new variables now, so the row shows this product before it is drawn
                // rather than on the next frame.
                executePendingBindings()
            }
        }
    }

}
