/*
 * Deprecated feedback module settings; by default the module is disabled, English-only and uses a
 * fixed email.
 */
package io.wondrous.sns.data.config;

import androidx.annotation.Nullable;

@Deprecated
public interface FeedbackConfig {
    @Deprecated
    default boolean isLiveFeedbackModuleOnlyForEnglish() {
        return true;
    }
    @Deprecated
    default boolean isLiveFeedbackModuleEnabled() {
        return false;
    }
    @Deprecated
    @Nullable
    default String getLiveFeedbackModuleEmail() {
        return "livefeedback@mail.example";
    }
}
