/*
 * Radio group of InterestedIn options, where each option's label comes from
 * getInterestedInLabelRes; @JvmOverloads adds the context-and-attrs constructor used for layout
 * inflation.
 */
package io.wondrous.sns.profile.roadblock.module.interested

import android.content.Context
import android.util.AttributeSet
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.profile.roadblock.common.RoadblockRadioGroupView
import io.wondrous.sns.profile.view.utils.getInterestedInLabelRes

internal class InterestedInRadioGroupView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RoadblockRadioGroupView<InterestedIn>(context, attrs) {

    override fun getItemTextRes(item: InterestedIn): Int {
        return getInterestedInLabelRes(item)
    }
}
