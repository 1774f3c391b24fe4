/*
 * Maps an Option of SnsNextGuestFeature to whatever its b() call returns, for use in an RxJava map
 * step.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import org.funktionale.option.Option

internal object LiveNextGuestViewModelFeatureDataExtractor : Function<Option<SnsNextGuestFeature>, SnsNextGuestFeature> {

    override fun apply(t: Option<SnsNextGuestFeature>) = t.b()

}
