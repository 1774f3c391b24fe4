/*
 * Event-logging contract in which every default overload funnels into one of two abstract track
 * methods. String names are wrapped in SimpleEvent. Builder-function overloads build a Bundle
 * first. Implementers only write those two methods and trackException.
 */
package io.wondrous.sns.logger;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;

import com.meetme.util.android.BundleBuilder;

public interface SnsLogger {

    default void track(@NonNull String event) {
        track(new SimpleEvent(event));
    }

    default void track(@NonNull String event, @NonNull Bundle params) {
        track(new SimpleEvent(event), params);
    }

    void track(@NonNull SnsLoggedEvent event);

    default void track(@NonNull SnsLoggedEvent event, @NonNull Function<BundleBuilder.Builder, BundleBuilder.Builder> contents) {
        // The function receives a fresh builder and must return a builder. Whatever builder it
        // returns is the one that gets built into the logged Bundle.
        BundleBuilder.Builder builder = contents.apply(BundleBuilder.create());

        track(event, builder.build());
    }

    void track(@NonNull SnsLoggedEvent event, @NonNull Bundle params);

    default void track(@NonNull String event, @NonNull Function<BundleBuilder.Builder, BundleBuilder.Builder> contents) {
        track(new SimpleEvent(event), contents);
    }

    void trackException(@NonNull Throwable throwable);
}
