/*
 * Immutable value holding two Boolean flags, selfGender and seekGender.
 */
package app.similarity

data class UserSimilarities(
    val selfGender: Boolean,
    val seekGender: Boolean,
)
