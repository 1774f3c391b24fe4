package io.wondrous.sns.announcements

import io.wondrous.sns.announcements.contest.ContestAnnouncement
import io.wondrous.sns.announcements.show.ShowAnnouncement
import dagger.Subcomponent

/**
 * Component giving access to the contest and show announcement components.
 */
interface Announcement {

    /**
     * Subcomponent through which the contest and show announcement components are reached.
     */
    @Subcomponent
    interface Component {

        fun contestComponent(): ContestAnnouncement.Component

        fun showComponent(): ShowAnnouncement.Component
    }
}
