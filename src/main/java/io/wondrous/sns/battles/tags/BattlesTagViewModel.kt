/*
 * Loads battle tags off the main thread and exposes them as LiveData, with failures sent to a
 * separate errors stream. Each fetch wraps its result in a Result, turns it into LiveData and
 * attaches it to the tags mediator for a single emission.
 */
package io.wondrous.sns.battles.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Single
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject

class BattlesTagViewModel @Inject constructor(
    private val mBattlesRepository: BattlesRepository
) : ViewModel() {

    private val mutableTags = MediatorLiveData<List<SnsTag>>()
    private val mutableErrors = MutableLiveData<Throwable>()

    val tags: LiveData<List<SnsTag>> get() = mutableTags
    val errors: LiveData<Throwable> get() = mutableErrors

    var selectedTag: SnsTag? = null

    fun fetchSuggestedTags() = fetchTags(mBattlesRepository.getSuggestedTags())

    fun fetchTags(single: Single<List<SnsTag>>) {
        // Errors become a failed Result instead of ending the stream, so the mediator always has a
        // value to check; the work runs on the io scheduler and results arrive on the main thread,
        // where the LiveData setters below must be called.
        val tags = single
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .toFlowable()
        val liveData = LiveDataUtils.toLiveData(tags)

        mutableTags.addSource(liveData) { tmp ->
            mutableTags.removeSource(liveData)
            val result = liveData.value
            when {
                result == null -> {
                    // A null value is reported as an error, and the current tag list is left as it
                    // was.
                    mutableErrors.value = NullPointerException("Did not receive any data")
                }
                result.isSuccess -> {
                    mutableTags.value = result.data
                }
                else -> {
                    mutableErrors.value = result.error
                }
            }
        }
    }
}
