/*
 * Rewrites an existing upload_queue row from an UploadQueueItemEntity. b returns an UPDATE
 * statement that sets all 23 columns and finds the row by id, and a binds the entity into its 24
 * placeholders. The binding order must follow the SET list exactly, and the id is bound once more
 * at the end for the WHERE clause.
 */
package app.upload

import androidx.room.e_2
import app.sqlite.SQLiteStatement2

class UploadQueueUpdateAdapter : e_2<UploadQueueItemEntity>() {
    /**
     * OR ABORT makes a constraint violation stop this statement and undo its changes. If no row
     * has the given id, nothing is updated and no error is raised.
     */
    override fun b(): String = "UPDATE OR ABORT `upload_queue` SET `id` = ?,`fileName` = ?,`fileSize` = ?,`contentType` = ?,`status` = ?,`progress` = ?,`attempts` = ?,`lastAttempt` = ?,`error` = ?,`createdAt` = ?,`cdnUrl` = ?,`serverPhotoId` = ?,`localPath` = ?,`cropSpecHeight` = ?,`cropSpecLeft` = ?,`cropSpecTop` = ?,`cropSpecWidth` = ?,`cropSpecSquareHeight` = ?,`cropSpecSquareLeft` = ?,`cropSpecSquareTop` = ?,`cropSpecSquareWidth` = ?,`caption` = ?,`isPrimary` = ? WHERE `id` = ?"

    /**
     * Indices 1 to 23 follow the SET list in order, and index 24 belongs to the WHERE clause.
     */
    override fun a(statement: SQLiteStatement2, entity: UploadQueueItemEntity) {
        // Position 1 writes the id back into the row found through position 24, so this adapter
        // cannot change an item's id. For id "a", the row whose id is "a" gets "a" again.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.fileName)
        statement.bindLong(3, entity.fileSize.toLong())
        statement.bindText(4, entity.contentType)
        statement.bindText(5, entity.status)
        statement.bindDouble(6, entity.progress)
        statement.bindLong(7, entity.attempts.toLong())
        // An absent nullable value is written as NULL, so updating with a null error or cdnUrl
        // clears the stored value.
        if (entity.lastAttempt == null) statement.bindNull(8) else statement.bindLong(8, entity.lastAttempt)
        if (entity.error == null) statement.bindNull(9) else statement.bindText(9, entity.error)
        statement.bindLong(10, entity.createdAt)
        if (entity.cdnUrl == null) statement.bindNull(11) else statement.bindText(11, entity.cdnUrl)
        if (entity.serverPhotoId == null) statement.bindNull(12) else statement.bindText(12, entity.serverPhotoId)
        statement.bindText(13, entity.localPath)
        if (entity.cropSpecHeight == null) statement.bindNull(14) else statement.bindDouble(14, entity.cropSpecHeight)
        if (entity.cropSpecLeft == null) statement.bindNull(15) else statement.bindDouble(15, entity.cropSpecLeft)
        if (entity.cropSpecTop == null) statement.bindNull(16) else statement.bindDouble(16, entity.cropSpecTop)
        if (entity.cropSpecWidth == null) statement.bindNull(17) else statement.bindDouble(17, entity.cropSpecWidth)
        if (entity.cropSpecSquareHeight == null) statement.bindNull(18) else statement.bindDouble(18, entity.cropSpecSquareHeight)
        if (entity.cropSpecSquareLeft == null) statement.bindNull(19) else statement.bindDouble(19, entity.cropSpecSquareLeft)
        if (entity.cropSpecSquareTop == null) statement.bindNull(20) else statement.bindDouble(20, entity.cropSpecSquareTop)
        if (entity.cropSpecSquareWidth == null) statement.bindNull(21) else statement.bindDouble(21, entity.cropSpecSquareWidth)
        if (entity.caption == null) statement.bindNull(22) else statement.bindText(22, entity.caption)
        // true is written as 1 and false as 0, the same as in the insert adapter.
        statement.bindLong(23, if (entity.isPrimary) 1L else 0L)
        // WHERE `id` = ?
        statement.bindText(24, entity.id)
    }
}
