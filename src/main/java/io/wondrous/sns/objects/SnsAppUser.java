/*
 * Describes an app user's chat ability, bio text and interest icons; profile completion and
 * verification report false unless an implementation overrides them.
 */
package io.wondrous.sns.objects;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.util.List;

public interface SnsAppUser {

    boolean canReceiveChats();

    String getBioText();

    @Nullable
    List<String> getInterestIconPaths();

    @Deprecated
    List<Drawable> getInterestIcons();

    default boolean isProfileCompleted() {
        return false;
    }

    default boolean isVerified() {
        return false;
    }
}
