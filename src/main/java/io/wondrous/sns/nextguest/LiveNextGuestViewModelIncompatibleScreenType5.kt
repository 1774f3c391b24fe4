/*
 * Maps a next-guest feature to its type string, with no transformation or validation.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature

internal object LiveNextGuestViewModelIncompatibleScreenType5 : Function<SnsNextGuestFeature, String> {
    override fun apply(it: SnsNextGuestFeature) = it.type
}
