/*
 * Adapts a list of user and recap carousel items to RecyclerView rows. Each item carries an
 * integer type that getItemViewType reports and onCreateViewHolder maps to a user-card or recap
 * holder, both given the same listener; onBindViewHolder then hands the item to whichever holder
 * was created. A DiffUtil callback keyed on user ids lets each submitted list be compared with the
 * previous one.
 */
package com.aa.swipe.swlyalc.carousel.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.databinding.RecapBinding
import com.aa.swipe.databinding.UserCardBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.model.User
import com.app.swipe.swiper.view.SwiperUserCard

class CarouselItems(
    private val imageLoader: ImageLoader,
    private val listener: Listener,
    private val swiperUserUtilFactory: SwiperUserCard.Factory,
) : ListAdapter<CarouselItems.Item, CarouselViewHolder>(diffCallback) {
    /**
     * The private constructor limits subclasses to the two nested ones, so type is always
     * TYPE_USER or TYPE_RECAP.
     */
    abstract class Item private constructor(val type: Int) {
        companion object {
            const val TYPE_RECAP = 2
            const val TYPE_USER = 1
        }

        object RecapItem : Item(TYPE_RECAP)

        class UserItem(val user: User) : Item(TYPE_USER)
    }

    interface Listener {
        fun onRecapClicked()

        fun onCardClicked(user: User)
    }

    override fun onBindViewHolder(
        holder: CarouselViewHolder,
        position: Int,
    ) {
        val item = getItem(position)

        holder.bind(item)
    }

    /**
     * Any view type other than the two Item constants throws IllegalStateException;
     * getItemViewType only returns the type of an existing item.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CarouselViewHolder =
        when (viewType) {
            Item.TYPE_USER -> {
                UserCardViewHolder(
                    binding = UserCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    imageLoader = imageLoader,
                    listener = listener,
                    swiperUserUtilFactory = swiperUserUtilFactory,
                )
            }
            Item.TYPE_RECAP -> {
                RecapViewHolder(
                    binding = RecapBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener = listener,
                )
            }
            else -> throw IllegalStateException()
        }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<Item>() {
                // Items match when equal (RecapItem is a singleton, so two recaps match) or when
                // both are users with the same id, even if the User objects differ.
                override fun areItemsTheSame(
                    oldItem: Item,
                    newItem: Item,
                ) = oldItem == newItem || (oldItem is Item.UserItem && newItem is Item.UserItem && oldItem.user.id == newItem.user.id)

                // DiffUtil only asks this after areItemsTheSame returned true, so when the
                // equality check fails both items are UserItems and the casts hold; contents count
                // as the same whenever the ids match.
                override fun areContentsTheSame(
                    oldItem: Item,
                    newItem: Item,
                ) = oldItem == newItem || (oldItem as Item.UserItem).user.id == (newItem as Item.UserItem).user.id
            }
    }
}
