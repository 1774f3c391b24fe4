/*
 * Builds a Gson TypeAdapterFactory that picks the concrete TmgAnnouncement subclass from each
 * item's "type" field. Four labels are registered, one each for the web-link, show, user and
 * contest models. TmgUnsupportedAnnouncement is registered as the default subtype for any other
 * label. The factory must be registered with the Gson that parses TmgAnnouncementResponse, or its
 * sealed list items cannot be built.
 */
package io.wondrous.sns.api.tmg.announcement

import com.google.gson.TypeAdapterFactory
import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgContestAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgShowAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgUnsupportedAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgUserAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgWebLinkAnnouncement
import kotlin.jvm.JvmStatic
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

object TmgAnnouncementTypeAdapterFactory {

    @JvmStatic
    fun createTypeAdapterFactory(): TypeAdapterFactory =
        RuntimeTypeAdapterFactory.of(TmgAnnouncement::class.java, "type", true)
            .registerSubtype(TmgWebLinkAnnouncement::class.java, "announcement")
            .registerSubtype(TmgShowAnnouncement::class.java, "show")
            .registerSubtype(TmgUserAnnouncement::class.java, "user")
            .registerSubtype(TmgContestAnnouncement::class.java, "contest")
            .registerDefaultSubtype(TmgUnsupportedAnnouncement::class.java)

}
