/*
 * Binds one row of the details list: an icon, a title and a subtitle taken from the item's profile
 * value. bind dispatches on the concrete Item type to a method for that type, which sets all three
 * views, so a recycled row is fully rewritten. The click listener is set once in init and reads
 * whichever item is bound at the time of the click.
 */
package io.wondrous.sns.profile.edit.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.data.model.toGender
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.context
import com.aa.swipe.R
import sns.profile.view.formatter.SnsInterestedInDefaultFormatter
import util.ViewUtils

internal class ViewHolder(
    itemView: View,
    itemClickListener: ProfileEditMyDetailsAdapter.OnItemClickListener
) : RecyclerListViewHolder<Item>(itemView) {

    /**
     * One formatter per holder, reused across binds for the interested-in subtitle.
     */
    private val formatter = SnsInterestedInDefaultFormatter()

    private val icon: ImageView
    private val title: TextView
    private val subtitle: TextView

    init {
        // The row layout must contain all three ids; if one is missing, the !! throws when the
        // holder is constructed.
        icon = itemView.findViewById(R.id.sns_list_item_icon)!!
        title = itemView.findViewById(R.id.sns_list_item_title)!!
        subtitle = itemView.findViewById(R.id.sns_list_item_subtitle)!!

        ViewUtils.setSafeOnClickListener(itemView) {
            // Before the first bind the item is null, and a click is then ignored.
            item?.let { item ->
                itemClickListener.onItemClicked(item)
            }
        }
    }

    override fun bind(item: Item, position: Int, items: List<Any>) {
        super.bind(item, position, items)

        // Each branch sets the subtitle, even when the value is null, so text from a previously
        // bound row never stays.
        when (item) {
            is Item.AboutMe -> bindAboutMe(item)
            is Item.BirthDate -> bindBirthDate(item)
            is Item.FirstName -> bindFirstName(item)
            is Item.Gender -> bindGender(item)
            is Item.SearchGender -> bindSearchGender(item)
            is Item.Interested -> bindInterested(item)
            is Item.Location -> bindLocation(item)
            is Item.SocialMedia -> bindSocialMedia(item)
        }
    }

    private fun bindAboutMe(item: Item.AboutMe) {
        icon.setImageResource(R.drawable.sns_ic_about_32dp)
        title.setText(R.string.about_me)
        subtitle.text = item.aboutMe
    }

    private fun bindBirthDate(item: Item.BirthDate) {
        icon.setImageResource(R.drawable.sns_ic_birthday_32dp)
        title.setText(R.string.sns_profile_age)
        // A null age gives an empty subtitle rather than the text "null".
        subtitle.text = item.age?.toString()
    }

    private fun bindFirstName(item: Item.FirstName) {
        icon.setImageResource(R.drawable.sns_ic_id_card_32dp)
        title.setText(R.string.sns_profile_display_name)
        subtitle.text = item.firstName
    }

    private fun bindGender(item: Item.Gender) {
        icon.setImageResource(R.drawable.sns_ic_profile_generic_32dp)
        title.setText(R.string.sns_gender)
        // The looked-up id goes through setTextOrEmpty, so an id of 0 leaves the subtitle empty.
        subtitle.setTextOrEmpty(Users.getGenderResId(item.gender))
    }

    private fun bindInterested(item: Item.Interested) {
        icon.setImageResource(R.drawable.sns_ic_heart_32dp)
        title.setText(R.string.sns_profile_interested_in)
        // A null value gives an empty subtitle; otherwise the formatter builds the text with this
        // row's context.
        subtitle.text = item.interested?.let { formatter.formatInterestedIn(context, it) }
    }

    private fun bindLocation(item: Item.Location) {
        icon.setImageResource(R.drawable.sns_ic_location_32dp)
        title.setText(R.string.sns_profile_location)
        // Only city and state are used; the third argument is passed as null.
        subtitle.text = item.location?.run { Users.formatLocation(city, state, null) }
    }

    private fun bindSearchGender(item: Item.SearchGender) {
        icon.setImageResource(R.drawable.sns_ic_profile_generic_32dp)
        title.setText(R.string.sns_gender)
        // searchGender is converted with toGender so it can use the same resource lookup as
        // Gender; a null value stays null.
        val gender = item.searchGender?.toGender()
        subtitle.setTextOrEmpty(Users.getGenderResId(gender))
    }

    private fun bindSocialMedia(item: Item.SocialMedia) {
        icon.setImageResource(R.drawable.sns_social_media_32dp)
        title.setText(R.string.sns_social_media)
        // This row has no value, so the subtitle is cleared.
        subtitle.text = null
    }

    /**
     * A resource id of 0 is never valid, so the text is cleared instead of calling setText, which
     * would throw for that id.
     */
    private fun TextView.setTextOrEmpty(@StringRes stringRestId: Int) {
        if (stringRestId == 0) {
            text = null
        } else {
            setText(stringRestId)
        }
    }
}
