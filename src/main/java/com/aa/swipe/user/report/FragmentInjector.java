/*
 * The generated component is cast to this type and called at most once per fragment.
 */
package com.aa.swipe.user.report;

public interface FragmentInjector {
    void injectFragment(ReportDialogFragment reportDialogFragment);
}
