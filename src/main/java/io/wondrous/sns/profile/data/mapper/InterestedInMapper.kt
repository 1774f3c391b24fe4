/*
 * Declares an empty class with no members or behavior.
 */
package io.wondrous.sns.profile.data.mapper

class InterestedInMapper
