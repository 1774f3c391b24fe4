/*
 * Converts photo responses from the generated profile API models into the app's photo domain
 * models, and turns a domain reorder request into the generated request. Collection mapping reuses
 * the single-photo mapper for each item, so both map photos the same way.
 */
package app.photos.mapping

import com.aa.swipe.network.domains.photos.model.UserPhotosV2CollectionResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.e2p.network._openapigen.profile._api.ReorderUserPhotosPutRequest

/**
 * Missing approval statuses default to 0, and lastModified is carried as its string form, or null
 * when absent.
 */
fun com.e2p.network._openapigen.profile._api.UserPhotosV2GetResponse.toUserPhotoResponse(): com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse =
    com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse(
        userId = this.userId,
        id = this.id,
        uri = this.uri,
        isPrimary = this.isPrimary,
        isPrimaryCapable = this.isPrimaryCapable,
        ordinal = this.ordinal,
        lastModified = this.lastModified?.toString(),
        caption = this.caption,
        approvalStatus = this.approvalStatus?.value ?: 0,
        captionApprovalStatus = this.captionApprovalStatus?.value ?: 0,
        contextTrackingId = this.contextTrackingId,
    )

/**
 * A null items list becomes an empty list, while the counts are copied as they are.
 */
fun com.e2p.network._openapigen.profile._api.UserPhotosV2CollectionResponse.toUserPhotosCollectionResponse(): com.aa.swipe.network.domains.photos.model.UserPhotosV2CollectionResponse =
    com.aa.swipe.network.domains.photos.model.UserPhotosV2CollectionResponse(
        maxResults = this.maxResults,
        totalItems = this.totalItems,
        items = this.items?.map { it.toUserPhotoResponse() } ?: emptyList(),
    )

/**
 * Primary and secondary image ids pass through unchanged.
 */
fun com.aa.swipe.network.domains.photos.model.ReorderUserPhotosPutRequest.toReorderRequest(): ReorderUserPhotosPutRequest =
    ReorderUserPhotosPutRequest(
        primaryPhotoImageId = this.primaryPhotoImageId,
        secondaryPhotoImageIds = this.secondaryPhotoImageIds,
    )
