/*
 * Notifies a callback when a fragment is created for a given tab position.
 */
package io.wondrous.sns.util.fragments.tabs;

import androidx.fragment.app.Fragment;

public interface SectionTitlesAdapter$Callback {
    void onFragmentCreated(int position, Fragment fragment);
}
