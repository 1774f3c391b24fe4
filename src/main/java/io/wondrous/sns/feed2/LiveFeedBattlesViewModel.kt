/*
 * Supplies the battles feed as paged data. LivePagedListBuilder loads pages of 20 from the data
 * sources the injected factory creates, starting at key "0". Each new PagedList also resets the
 * refreshing flag and updates isEmpty. Errors come straight from the factory's LiveData. The
 * current user is fetched on the io scheduler and used only for id comparison.
 */
package io.wondrous.sns.feed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.SnsUser
import io.wondrous.sns.data.model.battles.SnsBattle
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class LiveFeedBattlesViewModel @Inject internal constructor(
    factory: SnsDataSourceLiveFeedBattles.Factory,
    profileRepository: ProfileRepository
) : ViewModel() {

    private val config: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(20)
        .setEnablePlaceholders(true)
        .setInitialLoadSizeHint(20)
        .build()

    val error: LiveData<Throwable> = factory.errorLiveData

    private val mutableRefreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = mutableRefreshing

    private val currentUser: LiveData<SnsUser?> = LiveDataUtils.toLiveDataFromPublisher(
        profileRepository.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .toFlowable()
    )

    val battles: LiveData<PagedList<SnsBattle>> = createBattlesLiveData(factory)

    val isEmpty: LiveData<Boolean> = battles.map { it.isEmpty() }

    private fun createBattlesLiveData(factory: SnsDataSourceLiveFeedBattles.Factory): LiveData<PagedList<SnsBattle>> =
        LivePagedListBuilder<String, SnsBattle>(factory, config)
            .setInitialLoadKey("0")
            .build()
            .map {
            // Each PagedList comes from a fresh data source. When that source is invalidated it
            // posts refreshing = true, and when the replacement list passes through this map the
            // flag is set back to false. The spinner therefore stays up until new data lands.
            it.dataSource.addInvalidatedCallback(object : DataSource.InvalidatedCallback {
                override fun onInvalidated() {
                    mutableRefreshing.postValue(true)
                }
            })
            mutableRefreshing.value = false
            it
        }

    /**
     * Returns false while currentUser holds no value yet.
     */
    fun isCurrentUser(userId: String) = currentUser.value?.objectId == userId

    /**
     * Does nothing if no list has been produced yet.
     */
    fun invalidate() = battles.value?.dataSource?.invalidate()
}
