/*
 * A Room insert adapter that writes one upload result row, replacing any row that conflicts on a
 * unique key.
 */
package app.upload

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class UploadResultInserter : EntityInsertAdapter<UploadResultEntity>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `upload_result` (`uploadId`,`result`,`reason`,`resolvedAt`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: UploadResultEntity) {
        statement.bindText(1, entity.uploadId)
        statement.bindText(2, entity.result)
        // The nullable reason is copied to a local so the check and the bind see one value. A null
        // reason is stored as SQL NULL.
        val _tmpReason: String? = entity.reason
        if (_tmpReason == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpReason)
        }
        statement.bindLong(4, entity.resolvedAt)
    }
}
