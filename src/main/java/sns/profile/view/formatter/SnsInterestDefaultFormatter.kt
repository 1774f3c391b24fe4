/*
 * Converts an Interest value into its localized label by picking the matching ProfileStrings
 * resource and resolving it with the supplied Context. Because getString returns a String, the
 * result is not null despite the nullable CharSequence type.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.data.model.Interest

open class SnsInterestDefaultFormatter : SnsInterestFormatter {

    override fun formatInterest(context: Context, interest: Interest): CharSequence? = context.getString(
        when (interest) {
            Interest.WATCHING_SPORTS -> ProfileStrings.sns_profile_interests_watching_sports
            Interest.GAMES -> ProfileStrings.sns_profile_interests_games
            Interest.FAMILY -> ProfileStrings.sns_profile_interests_family
            Interest.MOVIES -> ProfileStrings.sns_profile_interests_movies
            Interest.TV -> ProfileStrings.sns_profile_interests_tv
            Interest.RESTAURANTS -> ProfileStrings.sns_profile_interests_restaurants
            Interest.PETS -> ProfileStrings.sns_profile_interests_pets
            Interest.MUSIC -> ProfileStrings.sns_profile_interests_music
            Interest.PLAYING_SPORTS -> ProfileStrings.sns_profile_interests_playing_sports
            Interest.BOOKS -> ProfileStrings.sns_profile_interests_books
            Interest.PARTY_ANIMAL -> ProfileStrings.sns_profile_interests_party_animal
        }
    )
}
