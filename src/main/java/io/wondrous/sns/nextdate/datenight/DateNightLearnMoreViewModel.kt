/*
 * Exposes the date night more-details URL as LiveData. The URL is mapped from the next date config
 * stream, which is subscribed on the IO scheduler.
 */
package io.wondrous.sns.nextdate.datenight

import androidx.lifecycle.ViewModel

import com.meetme.util.androidx.lifecycle.LiveDataUtils

import io.wondrous.sns.data.ConfigRepository

import javax.inject.Inject

import io.reactivex.schedulers.Schedulers

class DateNightLearnMoreViewModel @Inject constructor(
    configRepository: ConfigRepository
) : ViewModel() {

    val detailsUrl = LiveDataUtils.toLiveDataStreamFromObservable(
        configRepository.nextDateConfig
            .subscribeOn(Schedulers.io())
            .map { it.dateNightConfig.moreDetailsUrl }
    )
}
