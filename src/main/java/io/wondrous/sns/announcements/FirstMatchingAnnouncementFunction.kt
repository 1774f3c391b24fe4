/*
 * Rx mapping step that returns the first announcement matching the predicate, cast to T; when
 * nothing matches, first throws NoSuchElementException.
 */
package io.wondrous.sns.announcements

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.announcement.Announcement

class FirstMatchingAnnouncementFunction<T>(private val predicate: (Announcement) -> Boolean) :
    Function<List<Announcement>, T> {

    override fun apply(announcements: List<Announcement>): T {
        return announcements.first { predicate.invoke(it) } as T
    }
}
