/*
 * Declares a Room database; Room generates the code behind the three DAO getters, and the empty
 * companion object gives other code a place to attach extension members.
 */
package com.e2p.feature.telmelix.data.db

import androidx.room.RoomDatabase
import app.upload.ManagePhotoDao
import app.upload.OnboardingUploadDao
import app.upload.UploadBatchDao

abstract class TelmeLixDatabase : RoomDatabase() {
    abstract fun getProjectDao(): ManagePhotoDao
    abstract fun getPresetDao(): UploadBatchDao
    abstract fun getAssetDao(): OnboardingUploadDao

    companion object
}
