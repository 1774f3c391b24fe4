/*
 * Radio group of search-gender choices that labels each item with the gender text resource from
 * Users.getGenderResId.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import android.content.Context
import android.util.AttributeSet
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.profile.roadblock.common.RoadblockRadioGroupView
import io.wondrous.sns.util.Users

class SearchGenderRadioGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RoadblockRadioGroupView<SearchGender>(context, attrs) {

    override fun getItemTextRes(item: SearchGender) = Users.getGenderResId(
        when (item) {
            SearchGender.MALE -> Gender.MALE
            SearchGender.FEMALE -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
    )
}
