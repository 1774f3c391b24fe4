/*
 * Fills a ChipGroup with one inflated chip for each selection of each answered profile attribute,
 * then sizes the group from how many answered attributes have selections. The binding entry point
 * stops early only when the profile-attributes flag's value is exactly false, so a null value
 * still proceeds. A null list does nothing at all. Each chip gets a fresh view model and is added
 * to the group before its attribute, option, drawables and colors are pushed into it. adjustHeight
 * maps the count onto one of three dimension resources.
 */
package com.aa.swipe.user.bindingadapters

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.user.viewmodel.UserAttributeResponseViewModel
import com.aa.swipe.R
import com.google.android.material.chip.ChipGroup
import com.aa.swipe.databinding.ViewUserProfileAttributeResponseBinding
import androidx.core.content.ContextCompat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

object UserAttributesBindingAdapter {
    const val ATTRIBUTE_PADDING = 10

    @ExperimentalCoroutinesApi
    @FlowPreview
    @BindingAdapter("bind:userAttributes")
    @JvmStatic
    fun setUserAttributes(chipGroup: ChipGroup, userAttributes: List<ProfileAttributeView>?) {
        if (FeatureConfigManager.profileAttributesEnabled.value == false) {
            return
        }


        userAttributes?.let {
            // Clearing first makes a rebind replace the chips instead of appending to the previous
            // ones.
            chipGroup.removeAllViews()
            val context = chipGroup.context
            val answeredQuestions =
                it.filter { item -> item.isAnswered() }
            // This counts attributes, not chips. For example, two answered attributes with three
            // selections each give count 2 but six chips.
            val count = answeredQuestions.count { profileView -> profileView.selections().isNotEmpty() }
            // With count 0 no chips are inflated, but the group has already been cleared and still
            // gets resized below.
            if (count > 0) {
                    answeredQuestions.forEach { userAttribute ->
                    userAttribute.selections()
                        .forEach { option ->
                            val item = DataBindingUtil.inflate<ViewUserProfileAttributeResponseBinding>(
                                LayoutInflater.from(context),
                                R.layout.view_user_profile_attribute_response,
                                chipGroup,
                                false
                            ).apply {
                                viewModel = UserAttributeResponseViewModel()
                            }

                            chipGroup.addView(item.root)

                            // The view model is always non-null here because it was assigned in
                            // apply. Drawables and colors are resolved from the group's context
                            // again for every chip.
                            item.viewModel?.updateResponse(
                                userAttribute,
                                option,
                                grayBackgroundDrawable = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.profile_attribute_gray
                                ),
                                purpleBackgroundDrawable = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.profile_attribute_gray_alpha
                                ),
                                textColorGray = ContextCompat.getColor(context, R.color.charcoal),
                                textColorWhite = ContextCompat.getColor(context, R.color.white)
                            )
                        }
                }
            }
            // This runs for any non-null list, including an empty one, which yields the smallest
            // height.
            adjustHeight(chipGroup, count)
        }
    }

    // Picks the chip group height from the number of attributes
    fun adjustHeight(chipGroup: ChipGroup, count: Int) {
        // The cast requires the chip group to sit in a LinearLayout; any other parent type throws
        // ClassCastException.
        val params = chipGroup.layoutParams as LinearLayout.LayoutParams
        val resources = chipGroup.context
            .resources

        // For example, a count of 5 selects spacer_70, 7 selects spacer_105, and 0 selects
        // spacer_35.
        when {
            count <= 3 -> {
                params.height = resources.getDimension(R.dimen.spacer_35)
                    .toInt()
            }
            count <= 6 -> {
                params.height =
                    resources.getDimension(R.dimen.spacer_70)
                        .toInt()
            }
            else -> {
                params.height =
                    resources.getDimension(R.dimen.spacer_105)
                        .toInt()
            }
        }
        // The modified params are reassigned so that the view picks up the new height.
        chipGroup.layoutParams = params
    }
}
