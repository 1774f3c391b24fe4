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
     * Set up once per view model instance, so every observer reads the same stream.
     */
    val notifications = videoCallRepository.userNotifications()
            .r0(VideoCallCallMessage::class.java)
            .T0(io.reactivex.schedulers.Schedulers.io())
            .p0(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .k0(::LiveDataEvent)
            .w0 { _ -> Flowable.N() }
            .toLiveData()
}
