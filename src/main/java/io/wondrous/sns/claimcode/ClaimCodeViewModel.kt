/*
 * Drives the claim-code entry screen: typed text and submit taps feed subjects, and each submit
 * claims the latest text of at least four characters through the repository. The shared, replayed
 * claim result is split into successes and errors, and combined with submit taps to derive the
 * loading, button and error-text states.
 */
package io.wondrous.sns.claimcode

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.errors
import com.meetme.utils.rxjava.successes
import com.meetme.utils.rxjava.toResult
import io.wondrous.sns.data.ClaimCodeRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ClaimCodeViewModel @Inject constructor(
    claimCodeRepository: ClaimCodeRepository,
    rxTransformer: RxTransformer,
    economy: SnsHostEconomy
) : ViewModel() {

    private val onCodeTextChangedSubject = BehaviorSubject.create<String>()
    private val onCodeSubmitSubject = PublishSubject.create<Unit>()

    /**
     * Texts shorter than four characters are filtered out, so typing "ABCD", then "AB", then
     * submitting still claims "ABCD". A submit before any valid text is ignored.
     */
    private val claimCode = onCodeSubmitSubject
        .withLatestFrom(
            onCodeTextChangedSubject.filter { it.length >= 4 },
            BiFunction<Unit, String, String> { _, text -> text }
        )
        .switchMap { code ->
            // Claim the code, update the balances and wrap the outcome in a Result.
            claimCodeRepository.claimCode(code)
                .compose(rxTransformer.composeObservableSchedulers())
                .doOnNext {
                    economy.updateBalances(it.balances)
                }
                .toResult()
        }
        .replay(1)
        .refCount()

    /**
     * Emits true on each submit and false once a claim result arrives, whether success or error.
     */
    private val isLoading = onCodeSubmitSubject.map { true }
        .mergeWith(
            claimCode.map { false }
        )

    val claimCodeSuccess = claimCode.successes()
    val claimCodeError = claimCode.errors()

    val submitButtonEnabled = onCodeTextChangedSubject.map { it.length >= 4 }
    val submitButtonVisible = isLoading.map { !it }
    val loadingIndicator = isLoading
    /**
     * Editing the text hides a shown error, and a failed claim shows it again.
     */
    val errorTextVisible = onCodeTextChangedSubject.map { false }
        .mergeWith(
            claimCodeError
                .map { true }
        )

    fun onCodeTextChanged(code: String) {
        onCodeTextChangedSubject.onNext(code)
    }

    fun onSubmitClicked() {
        onCodeSubmitSubject.onNext(Unit)
    }

    companion object
}
