/*
 * Exposes the coffee-reward place names from the next-date config as LiveData. The lambdas take
 * dateNightConfig.coffeeReward.places and check that the list is not empty.
 */
package io.wondrous.sns.nextdate.datenight.sendcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class DateNightCoffeeRewardViewModel @Inject constructor(
    configRepository: ConfigRepository
) : ViewModel() {
    val places: LiveData<List<String>> =
        LiveDataUtils.toLiveDataStreamFromObservable(
            configRepository
                .nextDateConfig
                .A1(Schedulers.io())
                .G0 { it.dateNightConfig.coffeeReward.places }
                .d0 { it.isNotEmpty() }
        )
}
