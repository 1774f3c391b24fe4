package io.wondrous.sns.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.toObservableResult
import com.meetme.utils.rxjava.toSingleResult
import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.model.FaceMapScanResult
import com.selvetor.verification.model.IdScanResult
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.response.VerificationResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.config.VerificationConfig
import javax.inject.Inject

/**
 * Shared [ViewModel] for handling passing face map results across Liveliness fragments.
 */

class VerificationViewModel @Inject constructor(
    private val repository: VerificationRepository
) : ViewModel() {

    // Access to the config parameters, ex: enrollment enabled, age estimation enabled
    val config: Observable<VerificationConfig> = repository.getConfig()

    /**
     * Holds every validation subscription so that pending requests can be tied to this ViewModel's
     * lifetime.
     */
    private val disposables = CompositeDisposable()

    // Broadcast the face map validation results across LivelinessFragments
    private val faceMapSubject = PublishSubject.create<VerificationResponse>()
    /**
     * A PublishSubject keeps no value, so a result emitted before anything subscribes is not
     * delivered by the subject.
     */
    val faceMapResults: LiveData<VerificationResponse> = LiveDataUtils.toLiveDataStreamFromObservable(faceMapSubject)

    // Broadcast any errors that occur during validation
    private val errorSubject = PublishSubject.create<Throwable>()
    val errors: LiveData<Throwable> = LiveDataUtils.toLiveDataStreamFromObservable(errorSubject)

    // Signals that a liveness token was validated successfully
    private val livenessSubject = PublishSubject.create<Unit>()
    /**
     * Typed as Observable so callers can observe results but cannot emit into the subject.
     */
    val livenessResults: Observable<Unit> = livenessSubject

    // Broadcast the results of ID validation
    private val idSubject = PublishSubject.create<VerificationResponse>()
    val idResults: Observable<VerificationResponse> = idSubject

    // Get the session token, wrapped in a Result
    fun getSessionToken() = repository.getSessionToken()
        .toSingleResult()
        .subscribeOn(Schedulers.io())

    /**
     * Sends an ID scan result to be validated
     */
    fun validateId(
        idScanResult: IdScanResult,
        flowType: VerificationFlowType
    ) {
        // Each call starts a separate request. Repeated calls are not merged, and each one emits
        // its own result or error.
        val d = repository.validateId(
            faceMapBase64 = idScanResult.faceMapScanResult.faceMapBase64,
            auditTrailBase64 = idScanResult.faceMapScanResult.auditTrail,
            type = flowType,
            idScanBase64 = idScanResult.idScanBase64,
            idFrontBase64 = idScanResult.frontIdBase64,
            idBackBase64 = idScanResult.backIdBase64
        )
            .toSingleResult()
            .subscribeOn(Schedulers.io())
            .subscribe { result ->
                if (result.isSuccess) {
                    idSubject.onNext(result.data)
                } else {
                    // Failures go to the shared errors stream, so idResults only ever carries
                    // successful responses.
                    errorSubject.onNext(result.error)
                }
            }

        disposables += d
    }

    /**
     * Sends a scan result to be validated for liveness and also enrolls the user, if enabled in the config
     */
    fun validateFaceMap(
        scan: FaceMapScanResult,
        flowType: VerificationFlowType
    ) {
        // The enrollment and age-estimation flags sent with the liveness request come from config.
        val d = config.switchMapSingle {
            repository.validateLiveness(
                faceMapBase64 = scan.faceMapBase64,
                auditTrailBase64 = scan.auditTrail,
                type = flowType,
                enroll = it.enrollEnbled,
                estimateAge = it.ageEstimationEnabled
            )
        }
            .toObservableResult()
            .subscribeOn(Schedulers.io())
            .subscribe {
                if (it.isSuccess) {
                    faceMapSubject.onNext(it.data)
                } else {
                    // As with ID validation, faceMapResults carries only successes and errors are
                    // sent to the shared stream.
                    errorSubject.onNext(it.error)
                }
            }

        disposables += d
    }

    /**
     * Validates a liveness token
     */
    fun validateLivenessToken(token: String) {
        // On success, Unit is emitted on livenessResults; on failure, the Throwable goes to the
        // shared errors stream.
        val disp = repository.validateLivenessToken(token)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    livenessSubject.onNext(Unit)
                },
                {
                    errorSubject.onNext(it)
                }
            )
        disposables += disp
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
