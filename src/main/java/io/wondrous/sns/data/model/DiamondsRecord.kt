/*
 * One user's diamond score in a currency over a period.
 */
package io.wondrous.sns.data.model

data class DiamondsRecord(
        val networkUserId:String,
        val currency:String,
        val period:String,
        val score: Long
)
