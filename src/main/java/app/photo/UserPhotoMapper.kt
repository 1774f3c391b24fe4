package app.photo

import app.telmelix.upload.ManagePhoto
import app.telmelix.upload.PhotoSource
import app.telmelix.upload.UploadCropSpec
import app.upload.ManagePhotoEntity
import com.e2p.network._openapigen.profile._api.UserPhotosV2GetResponse
import com.e2p.network._openapigen.profile._enum.AspectRatio
import com.e2p.network._openapigen.profile._enum.UserPhotoApprovalStatus
import com.e2p.network._openapigen.profile._enum.UserPhotoCaptionStatus

/**
 * Maps between the network DTO [UserPhotosV2GetResponse], the stored [ManagePhotoEntity] row and
 * the [ManagePhoto] domain model.
 *
 * All public functions are pure — no I/O, no hidden state.
 */
internal class UserPhotoMapper {

  /**
   * Maps a network DTO to a [ManagePhotoEntity] for storage.
   *
   * [sortOrder] is the item's index in the server response.
   * [fetchedAt] is a Unix ms timestamp marking when this sync ran.
   *
   * The column named [ManagePhotoEntity.cdnUrl] is fed from the DTO's [fullSizedUri] field, or
   * empty when the DTO has none.
   *
   * [ManagePhotoEntity.localPath] is left at its default and [ManagePhotoEntity.downloadStatus] is
   * set to "PENDING"; [mergeEntity] carries local state over from an existing row.
   */
  fun fromDto(
    dto: UserPhotosV2GetResponse,
    sortOrder: Int,
    fetchedAt: Long,
  ) = ManagePhotoEntity(
    photoId = dto.id,
    cdnUrl = dto.fullSizedUri ?: "",
    caption = dto.caption,
    userId = dto.userId,
    thumbnailUri = dto.thumbnailUri,
    isPrimary = dto.isPrimary,
    isPrimaryCapable = dto.isPrimaryCapable ?: false,
    isSelfieVerified = dto.isSelfieVerified,
    ordinal = dto.ordinal,
    sortOrder = sortOrder,
    lastModified = dto.lastModified?.toEpochMilliseconds(),
    approvalStatus = dto.approvalStatus?.name,
    captionApprovalStatus = dto.captionApprovalStatus?.name,
    contextTrackingId = dto.contextTrackingId,
    heightPx = dto.heightPx,
    widthPx = dto.widthPx,
    aspectRatio = dto.aspectRatio?.name,
    downloadStatus = "PENDING",
    fetchedAt = fetchedAt,
  )

  /**
   * Each row's sortOrder is its position in dtos, so the server's order survives storage; every
   * row in one call shares the same fetchedAt. An empty list gives an empty list.
   */
  fun fromDtoList(dtos: List<UserPhotosV2GetResponse>, fetchedAt: Long): List<ManagePhotoEntity> =
    dtos.mapIndexed { index, dto -> fromDto(dto, index, fetchedAt) }

  /**
   * Converts a stored [ManagePhotoEntity] to the canonical [ManagePhoto] domain model.
   *
   * The four crop-spec columns map to [UploadCropSpec] — null when every component is null,
   * otherwise the populated spec (with whichever components are present).
   * [ManagePhoto.isAvailableOffline] is derived (not stored): true when [ManagePhotoEntity.localPath]
   * is non-null AND [ManagePhotoEntity.downloadStatus] is "COMPLETED".
   */
  fun toDomain(entity: ManagePhotoEntity): ManagePhoto {
    // One non-null column is enough to build a spec, and the other components stay null. A spec
    // whose four components were all null is read back as null.
    val cropSpec = if (entity.cropSpecHeight != null ||
      entity.cropSpecLeft != null ||
      entity.cropSpecTop != null ||
      entity.cropSpecWidth != null
    ) {
      UploadCropSpec(
        height = entity.cropSpecHeight,
        left = entity.cropSpecLeft,
        top = entity.cropSpecTop,
        width = entity.cropSpecWidth,
      )
    } else null

    // Enum columns are stored by name. A name the current enum doesn't know maps to null instead
    // of throwing, so a row written with an older or newer value set still loads.
    return ManagePhoto(
      photoId = entity.photoId,
      cdnUrl = entity.cdnUrl,
      localPath = entity.localPath,
      caption = entity.caption,
      userId = entity.userId,
      thumbnailUri = entity.thumbnailUri,
      isPrimary = entity.isPrimary,
      isPrimaryCapable = entity.isPrimaryCapable,
      isSelfieVerified = entity.isSelfieVerified,
      ordinal = entity.ordinal,
      sortOrder = entity.sortOrder,
      lastModified = entity.lastModified,
      approvalStatus = entity.approvalStatus
        ?.let { runCatching { UserPhotoApprovalStatus.valueOf(it) }.getOrNull() },
      captionApprovalStatus = entity.captionApprovalStatus
        ?.let { runCatching { UserPhotoCaptionStatus.valueOf(it) }.getOrNull() },
      contextTrackingId = entity.contextTrackingId,
      heightPx = entity.heightPx,
      widthPx = entity.widthPx,
      aspectRatio = entity.aspectRatio?.let { name ->
        runCatching { AspectRatio.valueOf(name) }.getOrNull()
      },
      source = PhotoSource.SERVER,
      cropSpec = cropSpec,
      tileImageUri = entity.tileImageUri,
      isAvailableOffline = entity.localPath != null && entity.downloadStatus == "COMPLETED",
    )
  }

  /**
   * Keeps input order, which stored rows carry in sortOrder.
   */
  fun toDomainList(entities: List<ManagePhotoEntity>): List<ManagePhoto> =
    entities.map { toDomain(it) }

  /**
   * Merges [incoming] (from a fresh server sync) with [existing] (current stored row for the same
   * photoId), preserving local-only fields.
   *
   * Behavior:
   * - cdnUrl changed → [incoming] is returned unchanged.
   * - cdnUrl unchanged → [incoming] with localPath, downloadStatus, downloadedAt and tileImageUri
   *   taken from [existing].
   *
   * Pure function; no I/O; no suspend.
   */
  fun mergeEntity(
    incoming: ManagePhotoEntity,
    existing: ManagePhotoEntity,
  ): ManagePhotoEntity {
    // This is exact string comparison, so two empty cdnUrl values count as unchanged and local
    // state is kept. On a change, the download fields come from incoming as they are.
    if (incoming.cdnUrl != existing.cdnUrl) {
      return incoming
    }
    // Every server field comes from incoming; only these four local fields are taken from
    // existing.
    return incoming.copy(
      localPath = existing.localPath,
      downloadStatus = existing.downloadStatus,
      downloadedAt = existing.downloadedAt,
      tileImageUri = existing.tileImageUri,
    )
  }
}
