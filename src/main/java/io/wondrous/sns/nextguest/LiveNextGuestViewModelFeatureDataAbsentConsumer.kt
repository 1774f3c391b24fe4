/*
 * Function with an empty body, so any Option, present or absent, maps to Unit and only signals
 * that an item arrived.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import kotlin.Unit
import org.funktionale.option.Option

internal object LiveNextGuestViewModelFeatureDataAbsentConsumer : Function<Option<SnsNextGuestFeature>, Unit> {
    override fun apply(t: Option<SnsNextGuestFeature>) {
    }
}
