/*
 * Backs a grid of current interests shown inside a swiper section. The adapter owns its list, and
 * replaceItems swaps that list wholesale and forces every row to rebind. Each row loads two images
 * and a title from its CurrentInterest. A debounced tap on a row dispatches an action carrying
 * that interest to the shared SwiperViewModel.
 */
package com.aa.swipe.swiper.view.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.databinding.ItemSwiperDordaRiaBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.util.ClickDebouncer

internal class DordaRiaAdapter(
    private val imageLoader: ImageLoader,
    private val viewModel: SwiperViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own list. replaceItems clears and refills it, so the caller's list
     * object is never kept here.
     */
    private var usersDordaRiaList: MutableList<CurrentInterest> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<CurrentInterest>) {
        usersDordaRiaList.clear()
        usersDordaRiaList.addAll(items)
        // The old and new lists are not compared, so every visible row is rebound.
        this.notifyDataSetChanged()
    }

    override fun getItemCount() = usersDordaRiaList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only DordaRiaItemViewHolder.
        val dordaRiaItemViewHolder: DordaRiaItemViewHolder = holder as DordaRiaItemViewHolder
        val interest = usersDordaRiaList.get(position)
        dordaRiaItemViewHolder.bind(interest, imageLoader)
        // The listener is reattached on each bind so that a recycled row dispatches the interest
        // at its current position.
        holder.itemView.setOnClickListener { v: View? ->
            if (ClickDebouncer.isClickAllowed("DordaRiaBottomSheetDoubleClick")) {
                viewModel.dispatchAction(SwiperAction.LaunchDordaRiaBottomSheet(interest))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return DordaRiaItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_currently_into_swiper, parent, false
            )
        )
    }

    inner class DordaRiaItemViewHolder(private val itemSwiperDordaRia: ItemSwiperDordaRiaBinding) :
        RecyclerView.ViewHolder(itemSwiperDordaRia.getRoot()) {
        /**
         * Both images go through the same loader with the same tracking code. The first shows the
         * interest image and the second shows the category icon.
         */
        fun bind(currentInterest: CurrentInterest, imageLoader: ImageLoader) {
            imageLoader.loadImage(
                imageView = itemSwiperDordaRia.icSwiperDordaRiaImg,
                trackingCode = "GenericImageBindingAdapterImage",
                url = currentInterest.img
            )
            imageLoader.loadImage(
                imageView = itemSwiperDordaRia.swiperDordaRiaIcon,
                trackingCode = "GenericImageBindingAdapterImage",
                url = currentInterest.categoryIconUrl
            )
            itemSwiperDordaRia.swiperDordaRiaTitle.setText(currentInterest.name)
        }
    }
}
