package io.wondrous.sns.ui

import io.wondrous.sns.di.SnsInjector

/**
 * Injector of MyDatesBottomSheetFragment. The sheet has no injected members of its own (the dates
 * list it hosts, DatesFragment, injects itself), so there is nothing to set.
 */
class MyDatesInjector : SnsInjector<MyDatesBottomSheetFragment> {

    override fun inject(component: MyDatesBottomSheetFragment) = Unit
}
