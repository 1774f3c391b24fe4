package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;

public interface SnsUserDetails extends SnsUserDetailsKt {
    /**
     * Delegates to the Kotlin DefaultImpls body so Java implementors inherit it.
     */
    @Override
    @NonNull
    default String getTmgUserId() {
        return SnsUserDetailsKt.DefaultImpls.getTmgUserId(this);
    }
}
