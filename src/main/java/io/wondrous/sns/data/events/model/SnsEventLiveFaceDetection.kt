/*
 * Reports a broadcast's face detection settings together with the observed face share and whether
 * a face was missing. Gson writes each private field under its annotated key.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so instances compare by identity and get no generated
 * copy or toString.
 */
class SnsEventLiveFaceDetection(

    @SerializedName("broadcast_id")
    private val broadcastId: String,

    @SerializedName("no_face")
    private val noFace: Boolean,

    @SerializedName("minimum_face_percentage_inframe")
    private val minimumFacePrecentageInFrame: Int,

    @SerializedName("face_frame_sample_rate")
    private val faceFrameSampleRate: Int,

    @SerializedName("consecutive_sampled_frames_without_face")
    private val consecutiveSampledFramesWithoutFace: Int,

    @SerializedName("min_sampled_frames_with_face_to_resume")
    private val minSampledFramesWithFaceToResume: Int,

    @SerializedName("observed_face_percentage_in_frame")
    private val observedFacePercentageInFrame: Int
) : TmgEventBody(SCHEMA) {
    companion object {
        /**
         * This is version 1 of the streamer face detection schema.
         */
        val SCHEMA = TmgEventSchema(eventName = "s_tmg_streamer_face_detection", version = 1)
    }
}
