/*
 * A callback invoked when a connection is picked, carrying the tapped view and that connection's
 * data.
 */
package com.aa.swipe.connections;

import android.view.View;

import com.aa.swipe.model.Match;
import com.aa.swipe.onboarding.gender.model.Gender;

public interface NewConnectionInteractor {
    void onConnectionSelected(View targetView, String clientId, String token, Match match, boolean isMatch, Gender gender);
}
