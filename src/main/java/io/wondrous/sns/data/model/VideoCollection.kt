package io.wondrous.sns.data.model

/**
 * A page of broadcasts from a normalized feed answer: the videos ("objects"), the metadata of some of
 * them ("metaData", matched by video id) and the next page's cursor ("score"; null or "0" at the end).
 */
class VideoCollection(map: Map<String, Any?>) {
    val objects: List<SnsVideo> = (map["objects"] as List<*>?).orEmpty().filterIsInstance<SnsVideo>()
    val metaData: List<VideoMetadata> = (map["metaData"] as List<*>?).orEmpty().filterIsInstance<VideoMetadata>()
    val nextCursor: String? = map["score"]?.toString()
}
