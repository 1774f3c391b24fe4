/*
 * Declares the Dagger subcomponent that injects the reasons and details fragments with the
 * bindings from Module.
 */
package io.wondrous.sns.broadcast.reportStream

import dagger.Subcomponent

interface ReportStream {

    @Subcomponent(modules = [
        Module::class
    ])
    interface Component {

        fun inject(reportReasonsFragment: ReportStreamReasonsFragment)

        fun inject(reportStreamDetailsFragment: ReportStreamDetailsFragment)
    }

}
