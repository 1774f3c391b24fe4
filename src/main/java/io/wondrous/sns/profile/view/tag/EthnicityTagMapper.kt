/*
 * Maps an ethnicity to its string resource ID through the converter, getting 0 when none applies.
 */
package io.wondrous.sns.profile.view.tag

import io.wondrous.sns.data.model.Ethnicity

internal class EthnicityTagMapper(private val converter: SnsProfileToTagConverter) : (Ethnicity) -> Int {

    override fun invoke(ethnicity: Ethnicity) = converter.ethnicityRes(ethnicity)
}
