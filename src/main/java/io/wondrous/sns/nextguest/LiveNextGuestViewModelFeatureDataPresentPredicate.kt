/*
 * Predicate that passes an Option of SnsNextGuestFeature exactly when its c() call returns true,
 * without unwrapping it.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import org.funktionale.option.Option

internal object LiveNextGuestViewModelFeatureDataPresentPredicate : Predicate<Option<SnsNextGuestFeature>> {

    override fun test(t: Option<SnsNextGuestFeature>) = t.c()

}
