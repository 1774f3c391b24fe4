/*
 * Reports a broadcaster through the video repository. The live config's block-enabled flag decides
 * whether the report also blocks. isBlockEnabled is a stream taken from the config and subscribed
 * on the io scheduler. report turns each flag it emits into one repository call.
 */
package io.wondrous.sns.broadcast

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ReportBroadcasterUseCase @Inject constructor(
        configRepository: ConfigRepository,
        private val videoRepository: VideoRepository
) {

    val isBlockEnabled = configRepository.liveConfig
            .map { it.reportStreamConfig.blockEnabled }
            .subscribeOn(Schedulers.io())

    fun report(reportData: ReportBroadcastData) : Observable<Boolean> {
        // Emits the flag on success, so true means the report went through with blocking. Any
        // repository error becomes false, which looks the same as a successful report without
        // blocking. A new report is sent for every flag emission.
        return isBlockEnabled.flatMapSingle { blockUser -> videoRepository.reportBroadcaster(reportData, blockUser)
                .map { blockUser }
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
        }
    }


}
