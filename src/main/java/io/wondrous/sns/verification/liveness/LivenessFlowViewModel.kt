/*
 * Exposes liveness verification state as LiveData: the repository config loads on the io
 * scheduler, the flow type arrives through setFlowType, and infoText recombines the two whenever
 * either changes. setFlowType may be called before anything observes, because the BehaviorSubject
 * keeps its latest value for later subscribers.
 */
package io.wondrous.sns.verification.liveness

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.util.androidx.lifecycle.toLiveDataStreamFromObservable
import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.model.VerificationFlowType
import io.wondrous.sns.data.config.VerificationConfig
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.util.extensions.letIfBothNonNull
import javax.inject.Inject

class LivenessFlowViewModel @Inject constructor(repository: VerificationRepository) : ViewModel() {

    val config = repository.getConfig()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .toLiveData()

    private val flowTypeSubject = io.reactivex.subjects.BehaviorSubject.create<VerificationFlowType>()

    val flowType = flowTypeSubject
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .toLiveDataStreamFromObservable()

    internal val infoText: LiveData<InfoTextData> = CompositeLiveData.combineTwo(
        true,
        flowType,
        config,
        CompositeLiveData.OnAnyChanged2 { flowType: VerificationFlowType?, config: VerificationConfig? ->
            letIfBothNonNull(flowType, config) { f, c -> InfoTextData(f, c.rewardAmount) }
        }
    )

    fun setFlowType(flowType: VerificationFlowType) {
        flowTypeSubject.onNext(flowType)
    }

    /**
     * Reads the current LiveData value, so it returns null until a flow type has reached flowType.
     */
    fun getFlowTypeFlag() = flowType.value?.dismissible
}
