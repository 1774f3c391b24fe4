/*
 * Top-level Dagger component for the verification UI, assembled from two modules plus the
 * VerificationComponent dependency. Callers get a builder from builder(), bind a Context, an
 * optional logger and tracker, and the dependency component, then build. The component hands out
 * builders for the activity and fragment subcomponents, exposes the navigator, repository,
 * tracker, permission, app info and badge-intro preference, and injects members into the three
 * badge screens.
 */
package io.wondrous.sns.verification

import android.content.Context
import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.appinfo.VerificationAppInfo
import com.selvetor.verification.navigation.VerificationNavigator
import com.selvetor.verification.permission.VerificationPermission
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.di.VerificationComponent
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.verification.badge.SolicitVerificationActivity
import io.wondrous.sns.verification.badge.SolicitVerificationFragment
import io.wondrous.sns.verification.badge.VerificationBadgeExplanationDialogFragment
import io.wondrous.sns.verification.badge.VerificationBadgeIntroLastSeenPreference
import io.wondrous.sns.verification.badge.VerificationBadgeIntroModule
import io.wondrous.sns.verification.tracking.VerificationUiTracker
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        VerificationUiModule::class,
        VerificationBadgeIntroModule::class,
    ],
    dependencies = [
        VerificationComponent::class
    ]
)
interface VerificationUiComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        /**
         * A null logger is accepted here; the binding carries the FromBuilder qualifier, so
         * injection sites must request it with that qualifier, and the same holds for the tracker
         * below.
         */
        @BindsInstance
        fun logger(@FromBuilder loggeer: SnsLogger?): Builder

        @BindsInstance
        fun tracker(@FromBuilder tracker: VerificationUiTracker?): Builder

        /**
         * Required dependency: build() fails if it was not supplied.
         */
        fun verificationComponent(verificationComponent: VerificationComponent): Builder

        fun build(): VerificationUiComponent
    }

    fun activityComponent(): VerificationUiActivityComponent.Builder

    fun fragmentComponent(): VerificationUiFragmentComponent.Builder

    fun navigator(): VerificationNavigator

    fun repository(): VerificationRepository

    fun tracker(): VerificationUiTracker

    fun permission(): VerificationPermission

    fun appInfo(): VerificationAppInfo

    fun badgeIntroLastSeenPreference(): VerificationBadgeIntroLastSeenPreference

    fun inject(activity: SolicitVerificationActivity)

    fun inject(fragment: SolicitVerificationFragment)

    fun inject(fragment: VerificationBadgeExplanationDialogFragment)

    companion object {
        // JvmStatic exposes this as a static method to Java callers.
        @JvmStatic
        fun builder(): Builder = DaggerVerificationUiComponent.builder()
    }
}
