/*
 * Contract for reading and writing a persisted integer sort order.
 */
package com.aa.swipe.v3.swly.data.store

interface SortPreferenceStore {
    suspend fun getSortOrder(): Int?
    suspend fun setSortOrder(sortOrder: Int)
}
