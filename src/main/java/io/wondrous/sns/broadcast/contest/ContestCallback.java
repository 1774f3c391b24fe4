package io.wondrous.sns.broadcast.contest;

import io.wondrous.sns.data.contests.SnsContest;

/**
 * Told which contest preview the user tapped (the contest of the preview on show).
 */
public interface ContestCallback {

    void onContestSelected(SnsContest contest);
}
