/*
 * Holds one profile photo as it is read from the network, and can be serialized both with kotlinx
 * serialization and with Java serialization. Integer codes in approvalStatus are compared against
 * private companion constants, so callers test approval through isApproved and isPending rather
 * than the raw number.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
class ProfilePhoto : java.io.Serializable {

    companion object {
        /**
         * These are the approval codes matched against approvalStatus. A new photo starts at 0, so
         * it counts as neither approved nor pending.
         */
        private var APPROVAL_STATUS_NONE: Int = 0
        private var APPROVAL_STATUS_PENDING: Int = 1
        private var APPROVAL_STATUS_APPROVED: Int = 2

        /**
         * Caption codes put approved before pending, unlike the approval codes, so 1 and 2 mean
         * different things in the two status fields.
         */
        private var CAPTION_STATUS_NOT_SUBMITTED: Int = 0
        private var CAPTION_STATUS_APPROVED: Int = 1
        private var CAPTION_STATUS_PENDING: Int = 2
        private var CAPTION_STATUS_REJECTED: Int = 3
    }

    var userId: String? = null
    var id: String? = null
    var uri: String? = null
    var isPrimary: Boolean = false
    var isPrimaryCapable: Boolean = false
    var ordinal: Int = 0
    private var lastModified: String? = null
    var caption: String? = null
    var approvalStatus: Int = 0
    var totalPhotoCommentsCount: Int = 0
    var totalPhotoLikesCount: Int = 0

    var captionApprovalStatus: Int = 0

    var isLikedByUser: Boolean = false

    val likesCount: Int
        get() = 0

    fun isApproved(): Boolean {
        return approvalStatus == APPROVAL_STATUS_APPROVED
    }

    fun isPending(): Boolean {
        return approvalStatus == APPROVAL_STATUS_PENDING
    }

    override fun toString(): String {
        return "ProfilePhoto{" +
                "getId=" + id +
                ", uri=" + uri +
                ", isPrimary=" + isPrimary +
                ", isPrimaryCapable=" + isPrimaryCapable +
                ", caption=" + caption +
                ", approvalStatus=" + approvalStatus +
                ", captionApprovalStatus=" + captionApprovalStatus +
                ", totalPhotoCommentsCount=" + totalPhotoCommentsCount +
                ", totalPhotoLikesCount=" + totalPhotoLikesCount +
                '}'
    }
}
