/*
 * Room DAO for the member_profiles table that writes partial member rows by upsert, clears the
 * table and watches one member by user id. Each upsert first inserts with conflicts ignored and
 * then updates the rows whose insert was skipped. The partial types write only their own columns
 * into the TmgMember entity.
 */
package io.wondrous.sns.data.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.wondrous.sns.data.common.TmgMember
import io.wondrous.sns.data.common.TmgMemberExtPartial
import io.wondrous.sns.data.common.TmgMemberPartial
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
abstract class TmgMemberDao {
    @Update(entity = TmgMember::class)
    abstract fun update(item: TmgMemberExtPartial)

    @Insert(onConflict = OnConflictStrategy.IGNORE, entity = TmgMember::class)
    abstract fun insert(item: TmgMemberExtPartial): Long

    @Transaction
    open fun upsert(items: TmgMemberExtPartial) {
        // Room returns -1 when an IGNORE insert hits an existing row, so that row is updated
        // instead, and @Transaction makes the two steps atomic.
        if (insert(items) == -1L) {
            update(items)
        }
    }

    @Update(entity = TmgMember::class)
    abstract fun updateAll(items: List<TmgMemberPartial>)

    @Insert(onConflict = OnConflictStrategy.IGNORE, entity = TmgMember::class)
    abstract fun insertAll(item: List<TmgMemberPartial>): List<Long>

    @Transaction
    open fun upsertAll(items: List<TmgMemberPartial>) {
        val results = insertAll(items)

        val toUpdate: MutableList<TmgMemberPartial> = ArrayList()
        // Results line up with items by index, so results [5, -1, 7] send only items[1] to the
        // update.
        for (i in results.indices) {
            if (results[i] == -1L) {
                toUpdate.add(items[i])
            }
        }
        // The update call is skipped when no insert conflicted.
        if (toUpdate.isNotEmpty()) {
            updateAll(toUpdate)
        }
    }

    @Query("DELETE FROM member_profiles")
    abstract fun deleteAll(): Completable

    @Query("SELECT * FROM member_profiles WHERE user_id = :userId")
    abstract fun findByUserId(userId: String): Observable<TmgMember>
}
