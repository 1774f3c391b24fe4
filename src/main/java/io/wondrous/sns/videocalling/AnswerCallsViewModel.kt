package io.wondrous.sns.videocalling

import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.videocall.VideoCallCallMessage
import nj.c_2
import javax.inject.Inject

class AnswerCallsViewModel @Inject constructor(
    videoCallRepository: VideoCallRepository
): ViewModel() {

    /**
     * Set up once per view model instance, so every observer reads the same stream.
     */
    val notifications = videoCallRepository.userNotifications()
            .r0(VideoCallCallMessage::class.java)
            .T0(ok.a_2.c())
            .p0(qj.a_2.a())
            .k0(::LiveDataEvent)
            .w0 { _ -> c_2.N() }
            .toLiveData()
}
