/*
 * Sealed base of the announcement models, so a when over announcement items can cover every
 * subclass.
 */
package io.wondrous.sns.api.tmg.announcement.model

sealed class TmgAnnouncement
