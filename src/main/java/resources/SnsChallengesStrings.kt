/*
 * Names the challenge string resource ids as constants, each a copy of the R.string field of the
 * same name. Callers still have to resolve them to text through a Context or stringResource.
 */
package resources

import com.aa.swipe.R

/** The challenges feature's texts, by their string resources. */
object SnsChallengesStrings {
    const val sns_challenges_challenge_complete = R.string.sns_challenges_challenge_complete
    const val sns_challenges_complete_the_challenge = R.string.sns_challenges_complete_the_challenge
    const val sns_challenges_lets_open_the_extras = R.string.sns_challenges_lets_open_the_extras
    const val sns_challenges_menu = R.string.sns_challenges_menu
    const val sns_challenges_new_feature_challenges = R.string.sns_challenges_new_feature_challenges
    const val sns_challenges_open_your_challenges = R.string.sns_challenges_open_your_challenges
    /**
     * There are five time_left entries: days, hours, hours_and_minutes, minutes and seconds. This
     * object only names them and does not choose between them.
     */
    const val sns_challenges_time_left_days = R.string.sns_challenges_time_left_days
    const val sns_challenges_time_left_hours = R.string.sns_challenges_time_left_hours
    const val sns_challenges_time_left_hours_and_minutes = R.string.sns_challenges_time_left_hours_and_minutes
    const val sns_challenges_time_left_minutes = R.string.sns_challenges_time_left_minutes
    const val sns_challenges_time_left_seconds = R.string.sns_challenges_time_left_seconds
    const val sns_challenges_try_more_challenges = R.string.sns_challenges_try_more_challenges
    const val sns_challenges_will_refresh_often = R.string.sns_challenges_will_refresh_often
    const val sns_challenges_win_prizes = R.string.sns_challenges_win_prizes
    /**
     * sns_complete and sns_something_went_wrong_error lack the sns_challenges_ prefix but are kept
     * here with the others.
     */
    const val sns_complete = R.string.sns_complete
    const val sns_something_went_wrong_error = R.string.sns_something_went_wrong_error
}
