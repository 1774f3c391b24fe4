/*
 * Room DAO for the manage_photos table, with suspend and Flow reads by id or id list, a bulk
 * upsert through REPLACE, single-column updates keyed by id, and deletes. The reorder helper is a
 * default interface method built on updateSortOrder, so an ordered list of ids becomes consecutive
 * sortOrder values starting at 0.
 */
package app.upload

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ManagePhotoDao {

    /**
     * Room re-runs this query and emits a fresh list whenever manage_photos changes, sorted by
     * sortOrder ascending.
     */
    @Query("SELECT * FROM manage_photos ORDER BY sortOrder ASC")
    fun observeAll(): Flow<List<ManagePhotoEntity>>

    @Query("SELECT * FROM manage_photos ORDER BY sortOrder ASC")
    suspend fun loadAll(): List<ManagePhotoEntity>

    /**
     * Unlike loadAll there is no ORDER BY, so the row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM manage_photos")
    suspend fun getAll(): List<ManagePhotoEntity>

    @Query("SELECT * FROM manage_photos WHERE id = :id")
    suspend fun getById(id: String): ManagePhotoEntity?

    @Query("SELECT id FROM manage_photos WHERE id IN (:ids)")
    suspend fun selectExistingIds(ids: List<String>): List<String>

    @Query("SELECT * FROM manage_photos WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<ManagePhotoEntity>

    /**
     * With REPLACE, a row whose primary key already exists is deleted and the new entity is
     * inserted in its place, so every column takes the new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ManagePhotoEntity>)

    @Query("UPDATE manage_photos SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateSortOrder(id: String, sortOrder: Int)

    /**
     * Passing null clears the tile URI; all other columns of the row are left unchanged.
     */
    @Query("UPDATE manage_photos SET tileImageUri = :tileImageUri WHERE id = :id")
    suspend fun updateTileImageUri(id: String, tileImageUri: String?)

    @Query("DELETE FROM manage_photos WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM manage_photos WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    @Query("DELETE FROM manage_photos")
    suspend fun clearAll()

    /**
     * The path and the download status are written in one statement, so a row never gets one
     * without the other from this call.
     */
    @Query("UPDATE manage_photos SET localPath = :localPath, downloadStatus = :status WHERE id = :id")
    suspend fun updateLocalPath(id: String, localPath: String, status: String)

    /**
     * Caption and lastModifiedAt change together, so callers supply the edit timestamp themselves.
     */
    @Query("UPDATE manage_photos SET caption = :caption, lastModifiedAt = :modifiedAt WHERE id = :id")
    suspend fun updateCaption(id: String, caption: String?, modifiedAt: Long)

    @Query("UPDATE manage_photos SET approvalStatus = :status WHERE id = :id")
    suspend fun updateApprovalStatus(id: String, status: String)

    @Query("UPDATE manage_photos SET downloadStatus = :status WHERE id = :id")
    suspend fun updateDownloadStatus(id: String, status: String)

    /**
     * Overwrites sortOrder for each [idsInOrder] item with its list index (0..n-1).
     * NOT atomic.
     */
    suspend fun reorderPhotos(idsInOrder: List<String>) {
        // Example: ["c","a"] sets c to 0 and a to 1; ids not in the table update nothing, and rows
        // absent from the list keep their previous sortOrder.
        idsInOrder.forEachIndexed { index, id ->
            updateSortOrder(id, index)
        }
    }
}
