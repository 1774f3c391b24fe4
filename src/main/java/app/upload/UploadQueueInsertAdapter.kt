/*
 * Writes an UploadQueueItemEntity into the upload_queue table. b returns an INSERT OR REPLACE
 * statement with 23 placeholders, and a binds the entity's properties into them in the same column
 * order. The two must be changed together, because a column added to one but not the other shifts
 * every later binding onto the wrong column.
 */
package app.upload

import androidx.room.f_2
import app.sqlite.SQLiteStatement2

class UploadQueueInsertAdapter : f_2<UploadQueueItemEntity>() {
    /**
     * With OR REPLACE, a new row that collides with an existing row on a unique or primary-key
     * constraint makes SQLite delete the old row and insert this one, instead of failing.
     */
    override fun b(): String = "INSERT OR REPLACE INTO `upload_queue` (`id`,`fileName`,`fileSize`,`contentType`,`status`,`progress`,`attempts`,`lastAttempt`,`error`,`createdAt`,`cdnUrl`,`serverPhotoId`,`localPath`,`cropSpecHeight`,`cropSpecLeft`,`cropSpecTop`,`cropSpecWidth`,`cropSpecSquareHeight`,`cropSpecSquareLeft`,`cropSpecSquareTop`,`cropSpecSquareWidth`,`caption`,`isPrimary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholders are numbered from 1 in the order the columns are listed, so index 13 is
     * localPath and index 23 is isPrimary.
     */
    override fun a(statement: SQLiteStatement2, entity: UploadQueueItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.fileName)
        // Int counts are widened to Long for the integer bind, which loses no value.
        statement.bindLong(3, entity.fileSize.toLong())
        statement.bindText(4, entity.contentType)
        statement.bindText(5, entity.status)
        statement.bindDouble(6, entity.progress)
        statement.bindLong(7, entity.attempts.toLong())
        // A nullable property is written as SQL NULL when it is absent and otherwise with the bind
        // call for its type, so an item with no attempt yet stores NULL in lastAttempt.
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
        // The Boolean is stored as an integer: true becomes 1 and false becomes 0.
        statement.bindLong(23, if (entity.isPrimary) 1L else 0L)
    }
}
