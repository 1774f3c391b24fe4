/*
 * Declares an interface whose shared DEFAULT constant is a DefaultAdDefaults instance.
 */
package app.ads.rewarded;

import androidx.annotation.NonNull;

public interface AdDefaults {

  @NonNull AdDefaults DEFAULT = new DefaultAdDefaults();
}
