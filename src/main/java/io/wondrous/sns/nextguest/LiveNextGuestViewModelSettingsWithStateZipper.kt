/*
 * Pairs new host settings with a guest state, settings first, so a zip or combine step can emit
 * both values together as one Pair.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings

import kotlin.Pair

internal object LiveNextGuestViewModelSettingsWithStateZipper :
        BiFunction<NextGuestHostSettings, NextGuestState, Pair<NextGuestHostSettings, NextGuestState>> {

    override fun apply(newSettings: NextGuestHostSettings, nextGuestState: NextGuestState) = newSettings to nextGuestState

}
