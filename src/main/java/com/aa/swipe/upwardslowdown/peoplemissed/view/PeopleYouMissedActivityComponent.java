/*
 * Injects a PeopleYouMissedActivity; BasePeopleYouMissedActivity.inject casts its component to
 * this type.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.view;

public interface PeopleYouMissedActivityComponent {
    void injectPeopleYouMissedActivity(PeopleYouMissedActivity peopleYouMissedActivity);
}
