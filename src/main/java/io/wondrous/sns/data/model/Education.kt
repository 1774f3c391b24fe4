/*
 * Education levels, listed from high school up to doctorate.
 */
package io.wondrous.sns.data.model

enum class Education {
    HIGH_SCHOOL, SOME_COLLEGE, ASSOCIATE_DEGREE, BACHELOR_DEGREE, MASTER_DEGREE, DOCTORATE_DEGREE
}
