/*
 * Carries one answer to one question, with display text and a liked flag.
 */
package io.wondrous.sns.data.model.toppicks

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the constructor properties.
 */
@Parcelize
data class TopPicksAnswer(
        val questionId: String,
        val questionText: String,
        val answerId: String,
        val answerText: String,
        val answerDisplay: String,
        val liked: Boolean
) : Parcelable
