/*
 * Follower counts, lifetime and current, each read as 0 when the field is absent.
 */
package io.wondrous.sns.api.parse.model;

import com.parse.ParseClassName;

@ParseClassName("SNSFavorite")
public class ParseSnsFavorite extends BaseSnsObject {

    public int getLifetimeFollowers() {
        return getIntOrZero("lifetimeFollowers");
    }

    public int getTotalFollowers() {
        return getIntOrZero("totalFollowers");
    }
}
