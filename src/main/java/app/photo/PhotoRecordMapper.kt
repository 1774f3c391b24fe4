/*
 * Converts upload queue rows to domain items and back. Each crop spec is stored as four nullable
 * columns: toRecord flattens a spec into them, and fromRecord rebuilds a spec only when at least
 * one column is non-null. Status is stored as the enum name and read back with valueOf.
 */
package app.photo

import app.telmelix.upload.UploadCropSpec
import app.telmelix.upload.UploadQueueItem
import app.telmelix.upload.UploadStatus
import app.upload.UploadQueueItemEntity

/**
 * Maps between [UploadQueueItemEntity] (storage) and [UploadQueueItem] (domain).
 */
class PhotoRecordMapper {

  /**
   * UploadStatus.valueOf throws IllegalArgumentException if the stored status string matches no
   * constant, so one bad row fails the whole fromRecordList call.
   */
  fun fromRecord(entity: UploadQueueItemEntity): UploadQueueItem = UploadQueueItem(
    id = entity.id,
    fileName = entity.fileName,
    fileSize = entity.fileSize,
    contentType = entity.contentType,
    status = UploadStatus.valueOf(entity.status),
    progress = entity.progress,
    attempts = entity.attempts,
    lastAttempt = entity.lastAttempt,
    error = entity.error,
    createdAt = entity.createdAt,
    cdnUrl = entity.cdnUrl,
    serverPhotoId = entity.serverPhotoId,
    localPath = entity.localPath,
    cropSpec =
      if (entity.cropSpecHeight != null ||
        entity.cropSpecLeft != null ||
        entity.cropSpecTop != null ||
        entity.cropSpecWidth != null
      ) {
        // A partly filled row still yields a spec: if only width is 200.0, the spec has width
        // 200.0 and null height, left and top. With all four columns null, cropSpec is null.
        UploadCropSpec(
          height = entity.cropSpecHeight,
          left = entity.cropSpecLeft,
          top = entity.cropSpecTop,
          width = entity.cropSpecWidth,
        )
      } else null,
    cropSpecSquare =
      if (entity.cropSpecSquareHeight != null ||
        entity.cropSpecSquareLeft != null ||
        entity.cropSpecSquareTop != null ||
        entity.cropSpecSquareWidth != null
      ) {
        // The square crop is rebuilt from its own four columns, so it can be present while
        // cropSpec is null, and the reverse.
        UploadCropSpec(
          height = entity.cropSpecSquareHeight,
          left = entity.cropSpecSquareLeft,
          top = entity.cropSpecSquareTop,
          width = entity.cropSpecSquareWidth,
        )
      } else null,
    caption = entity.caption,
    isPrimary = entity.isPrimary,
  )

  fun fromRecordList(entities: List<UploadQueueItemEntity>): List<UploadQueueItem> =
    entities.map { fromRecord(it) }

  /**
   * A null cropSpec or cropSpecSquare writes four null columns, which fromRecord reads back as a
   * null spec, so null specs survive the round trip.
   */
  fun toRecord(item: UploadQueueItem): UploadQueueItemEntity = UploadQueueItemEntity(
    id = item.id,
    fileName = item.fileName,
    fileSize = item.fileSize,
    contentType = item.contentType,
    status = item.status.name,
    progress = item.progress,
    attempts = item.attempts,
    lastAttempt = item.lastAttempt,
    error = item.error,
    createdAt = item.createdAt,
    cdnUrl = item.cdnUrl,
    serverPhotoId = item.serverPhotoId,
    localPath = item.localPath,
    cropSpecHeight = item.cropSpec?.height,
    cropSpecLeft = item.cropSpec?.left,
    cropSpecTop = item.cropSpec?.top,
    cropSpecWidth = item.cropSpec?.width,
    cropSpecSquareHeight = item.cropSpecSquare?.height,
    cropSpecSquareLeft = item.cropSpecSquare?.left,
    cropSpecSquareTop = item.cropSpecSquare?.top,
    cropSpecSquareWidth = item.cropSpecSquare?.width,
    caption = item.caption,
    isPrimary = item.isPrimary,
  )

  fun toRecordList(items: List<UploadQueueItem>): List<UploadQueueItemEntity> =
    items.map { toRecord(it) }
}
