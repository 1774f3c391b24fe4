/*
 * Turns a body type into a string resource ID through the converter, using the gender fixed at
 * construction.
 */
package io.wondrous.sns.profile.view.tag

import io.wondrous.sns.data.model.BodyType
import io.wondrous.sns.data.model.Gender

internal class BodyTypeTagMapper(
    private val converter: SnsProfileToTagConverter,
    private val gender: Gender?
    ) : (BodyType) -> Int {

    override fun invoke(bodyType: BodyType) = converter.bodyTypeRes(bodyType, gender)
}
