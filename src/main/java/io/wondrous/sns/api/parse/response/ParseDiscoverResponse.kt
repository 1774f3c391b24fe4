/*
 * Declares an empty singleton object with no members.
 */
package io.wondrous.sns.api.parse.response

object ParseDiscoverResponse
