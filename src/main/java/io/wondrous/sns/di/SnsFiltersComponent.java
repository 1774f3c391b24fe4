/*
 * Injection hook: an implementation supplies the dependencies of the given filters fragment.
 */
package io.wondrous.sns.di;

import h.d.a.SnsFiltersFragment;

public interface SnsFiltersComponent {
    void inject(SnsFiltersFragment fragment);
}
