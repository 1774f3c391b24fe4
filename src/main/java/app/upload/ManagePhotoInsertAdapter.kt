/*
 * Binds one ManagePhotoEntity to a 26-placeholder INSERT OR REPLACE statement on manage_photos. b
 * supplies the SQL text with its column list, and a fills the placeholders in that same column
 * order, writing SQL NULL for each nullable field that has no value. Booleans are stored as the
 * integers 1 or 0, and numeric fields are bound as long or double.
 */
package app.upload

import androidx.room.f_2
import app.sqlite.SQLiteStatement2

/**
 * Typed insert adapter for ManagePhotoEntity.
 * Uses INSERT OR REPLACE to achieve upsert semantics — new rows are inserted,
 * existing rows (matched by PK) are fully replaced.
 */
class ManagePhotoInsertAdapter : f_2<ManagePhotoEntity>() {
    /**
     * The 26 column names and the 26 placeholders must stay in the same order as the bind indexes
     * in a; adding a column means updating the column list, the placeholders and the binds
     * together.
     */
    override fun b(): String =
        "INSERT OR REPLACE INTO `manage_photos` (" +
            "`id`,`cdnUrl`,`localPath`,`caption`,`userId`,`thumbnailUri`," +
            "`isPrimary`,`isPrimaryCapable`,`isSelfieVerified`,`ordinal`,`sortOrder`,`lastModified`," +
            "`approvalStatus`,`captionApprovalStatus`,`contextTrackingId`," +
            "`heightPx`,`widthPx`,`aspectRatio`," +
            "`cropSpecHeight`,`cropSpecLeft`,`cropSpecTop`,`cropSpecWidth`," +
            "`tileImageUri`,`downloadStatus`,`fetchedAt`,`lastModifiedAt`" +
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Bind indexes are 1-based, and index n fills the nth column named in b.
     */
    override fun a(s: SQLiteStatement2, entity: ManagePhotoEntity) {
        // id fills the `id` primary key that REPLACE matches on.
        s.bind_text(1, entity.id)
        s.bind_text(2, entity.cdnUrl)
        // Each nullable column follows this pattern: bind the value when present, otherwise
        // bindNull, so the stored column is NULL.
        if (entity.localPath != null) s.bind_text(3, entity.localPath) else s.bindNull(3)
        if (entity.caption != null) s.bind_text(4, entity.caption) else s.bindNull(4)
        s.bind_text(5, entity.userId)
        if (entity.thumbnailUri != null) s.bind_text(6, entity.thumbnailUri) else s.bindNull(6)
        // Non-null booleans are written as 1 for true and 0 for false.
        s.bind_long(7, if (entity.isPrimary) 1L else 0L)
        s.bind_long(8, if (entity.isPrimaryCapable) 1L else 0L)
        // isSelfieVerified is a nullable Boolean, so it maps to three stored states: 1, 0, or
        // NULL.
        val selfieInt = entity.isSelfieVerified?.let { if (it) 1L else 0L }
        if (selfieInt != null) s.bind_long(9, selfieInt) else s.bindNull(9)
        s.bind_long(10, entity.ordinal.toLong())
        s.bind_long(11, entity.sortOrder.toLong())
        if (entity.lastModified != null) s.bind_long(12, entity.lastModified) else s.bindNull(12)
        if (entity.approvalStatus != null) s.bind_text(13, entity.approvalStatus) else s.bindNull(13)
        if (entity.captionApprovalStatus != null) s.bind_text(14, entity.captionApprovalStatus) else s.bindNull(14)
        if (entity.contextTrackingId != null) s.bind_text(15, entity.contextTrackingId) else s.bindNull(15)
        // The integer pixel sizes are widened to long for binding, while aspectRatio below is
        // bound as text rather than a number.
        if (entity.heightPx != null) s.bind_long(16, entity.heightPx.toLong()) else s.bindNull(16)
        if (entity.widthPx != null) s.bind_long(17, entity.widthPx.toLong()) else s.bindNull(17)
        if (entity.aspectRatio != null) s.bind_text(18, entity.aspectRatio) else s.bindNull(18)
        // Each of the four crop columns is bound as a double, or as NULL when that value is
        // absent.
        if (entity.cropSpecHeight != null) s.bind_double(19, entity.cropSpecHeight) else s.bindNull(19)
        if (entity.cropSpecLeft != null) s.bind_double(20, entity.cropSpecLeft) else s.bindNull(20)
        if (entity.cropSpecTop != null) s.bind_double(21, entity.cropSpecTop) else s.bindNull(21)
        if (entity.cropSpecWidth != null) s.bind_double(22, entity.cropSpecWidth) else s.bindNull(22)
        if (entity.tileImageUri != null) s.bind_text(23, entity.tileImageUri) else s.bindNull(23)
        // downloadStatus and fetchedAt are non-null and always bound directly, while
        // lastModifiedAt may be stored as NULL.
        s.bind_text(24, entity.downloadStatus)
        s.bind_long(25, entity.fetchedAt)
        if (entity.lastModifiedAt != null) s.bind_long(26, entity.lastModifiedAt) else s.bindNull(26)
    }
}
