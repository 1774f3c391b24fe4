/*
 * A single shared object with no fields, registered as the default subtype for unrecognized type
 * labels.
 */
package io.wondrous.sns.api.tmg.announcement.model

object TmgUnsupportedAnnouncement : TmgAnnouncement()
