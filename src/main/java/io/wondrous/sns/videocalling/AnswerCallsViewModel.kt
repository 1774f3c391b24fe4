/*
 * Exposes incoming call messages from the video-call repository to the UI as LiveData.
 */
package io.wondrous.sns.videocalling

import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.videocall.VideoCallCallMessage
import io.reactivex.Flowable
import javax.inject.Inject

class AnswerCallsViewModel @Inject constructor(
    videoCallRepository: VideoCallRepository
): ViewModel() {

    /**
     * Keeps only VideoCallCallMessage items, works on the IO scheduler and delivers on the main
     * thread, wrapping each item in a LiveDataEvent. An upstream error completes the stream
     * quietly instead of reaching the LiveData.
     */
    val notifications = videoCallRepository.userNotifications()
            .ofType(VideoCallCallMessage::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map(::LiveDataEvent)
            .onErrorResumeNext { _: Throwable -> Flowable.empty() }
            .toLiveData()
}
