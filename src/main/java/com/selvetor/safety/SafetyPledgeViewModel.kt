/*
 * Turns page acceptances into a dismissal signal. The page list comes from the interstitial's
 * enabled flag: DEFAULT_PAGES when enabled, otherwise empty. Each accepted page is added to a
 * growing set, and once that set covers the whole list the interstitial is marked seen. The
 * dismissed LiveData then emits true. Background-check visibility comes from the safety config,
 * read on the IO scheduler.
 */
package com.selvetor.safety

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.wondrous.sns.data.ConfigRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SafetyPledgeViewModel @Inject constructor(
        interstitial: SafetyPledgeInterstitial,
        private val configRepository: ConfigRepository
) : ViewModel() {

    private val pageAccepted = PublishSubject.create<SafetyPledgePage>()

    /**
     * scan emits the empty seed first, so combineLatest below can emit before any page is
     * accepted. distinctUntilChanged drops repeat acceptances of the same page.
     */
    private val acknowledgedPages = pageAccepted
            .scan(mutableSetOf()) { set: Set<SafetyPledgePage>, page: SafetyPledgePage ->
                (set + page).toMutableSet()
            }
            .distinctUntilChanged()

    private val pages: Observable<List<SafetyPledgePage>> = interstitial.isEnabled
            .switchMap(Function { enabled -> Observable.just(if (enabled) DEFAULT_PAGES else emptyList<SafetyPledgePage>()) })

    private val pagesEmpty: Observable<Boolean> = pages.map(Function { it.isEmpty() })

    val pagesData: LiveData<List<SafetyPledgePage>> = LiveDataUtils.toLiveData(pages)

    /**
     * An empty page list counts as all accepted, because containsAll on an empty list is true. In
     * that case markSeen also runs.
     */
    private val allPagesAccepted: Observable<Boolean> =
            Observable.combineLatest(
                    pages, acknowledgedPages,
                    BiFunction<List<SafetyPledgePage>, Set<SafetyPledgePage>, Boolean> { allPages, acceptedPage ->
                        acceptedPage.containsAll(allPages)
                    }
            ).doOnNext(Consumer { allAccepted ->
                if (allAccepted) {
                    interstitial.markSeen()
                }
            })

    /**
     * Only true values pass the filter, so observers receive one signal to close. This happens
     * when there are no pages or every page is accepted. If the combined stream completes without
     * emitting, defaultIfEmpty supplies true.
     */
    val dismissed: LiveData<Boolean> = LiveDataUtils.toLiveData(Observable.combineLatest(pagesEmpty, allPagesAccepted,
            BiFunction<Boolean, Boolean, Boolean> { noPages, allAccepted ->
                noPages || allAccepted
            })
            .defaultIfEmpty(true)
            .filter(Predicate { it }))

    /**
     * Reads the background-check flag from the safety config, subscribing on the IO scheduler.
     */
    val showBackgroundCheckText: LiveData<Boolean> = LiveDataUtils.toLiveData(configRepository.safetyConfig
            .map(Function { it.getShowPledgeBackgroundCheckText() })
            .subscribeOn(Schedulers.io()))

    fun acceptPage(page: SafetyPledgePage) {
        pageAccepted.onNext(page)
    }

    companion object {
        /**
         * The order here is the pager order, with INTRO first. The adapter's progress arithmetic
         * relies on that.
         */
        val DEFAULT_PAGES = listOf(
                SafetyPledgePage.INTRO,
                SafetyPledgePage.MEET_SAFELY,
                SafetyPledgePage.PERSONAL_INFO,
                SafetyPledgePage.MONEY
        )
    }
}
