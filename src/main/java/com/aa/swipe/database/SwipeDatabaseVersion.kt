/*
 * Holds the database schema version number as a compile-time constant.
 */
package com.aa.swipe.database

object SwipeDatabaseVersion {
    const val DB_VERSION: Int = 5
}
