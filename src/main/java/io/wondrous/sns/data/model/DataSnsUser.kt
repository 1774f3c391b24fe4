/*
 * Plain implementation of SnsUser holding only an object ID.
 */
package io.wondrous.sns.data.model

data class DataSnsUser(
    override val objectId: String
) : SnsUser {
}
