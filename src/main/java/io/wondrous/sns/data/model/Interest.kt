/*
 * Fixed set of interest categories a profile can list.
 */
package io.wondrous.sns.data.model

enum class Interest {
    BOOKS,
    FAMILY,
    GAMES,
    MOVIES,
    MUSIC,
    PARTY_ANIMAL,
    PETS,
    PLAYING_SPORTS,
    RESTAURANTS,
    TV,
    WATCHING_SPORTS
}
