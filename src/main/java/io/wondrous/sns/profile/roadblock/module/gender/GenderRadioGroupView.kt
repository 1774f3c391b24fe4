/*
 * Supplies the shared roadblock radio group with Gender items, labelling each one with the string
 * resource that Users.getGenderResId returns for it.
 */
package io.wondrous.sns.profile.roadblock.module.gender

import android.content.Context
import android.util.AttributeSet
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.profile.roadblock.common.RoadblockRadioGroupView
import io.wondrous.sns.util.Users

class GenderRadioGroupView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RoadblockRadioGroupView<Gender>(context, attrs) {
    override fun getItemTextRes(item: Gender): Int {
        return Users.getGenderResId(item)
    }
}
