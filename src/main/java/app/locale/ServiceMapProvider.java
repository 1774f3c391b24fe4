/*
 * Picks a LoginSource out of a string-keyed map through MapFallbackLookup.DEFAULT, using the given
 * fallback key, and rejects a null result before returning it.
 */
package app.locale;

import java.util.Map;

import login.LoginSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceMapProvider implements Factory<LoginSource> {
    public static LoginSource lookupProvider(
            Map<String, LoginSource> entries,
            String fallbackKey
    ) {
        return Preconditions.checkNotNullFromProvides(MapFallbackLookup.DEFAULT.resolve(entries, fallbackKey));
    }
}
