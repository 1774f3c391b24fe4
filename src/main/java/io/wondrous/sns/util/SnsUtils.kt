/*
 * Null-safe accessors that read a video's object id, its user details, and that user's tmgUserId
 * and object id; each returns null when the video or its user details are null.
 */
package io.wondrous.sns.util

import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo

object SnsUtils {
    @JvmStatic
    fun getObjectId(video: SnsVideo?): String? {
        return video?.objectId
    }

    @JvmStatic
    fun getUserDetails(video: SnsVideo?): SnsUserDetails? {
        return video?.userDetails
    }

    @JvmStatic
    fun getTmgUserId(video: SnsVideo?): String? {
        return video?.userDetails?.tmgUserId
    }

    @JvmStatic
    fun getUserObjectId(video: SnsVideo?): String? {
        return video?.userDetails?.objectId
    }
}
