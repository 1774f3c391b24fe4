/*
 * Dagger component for verification that draws shared bindings from SnsDataComponent and lets
 * callers override the repository, navigator and permission. Nullable overrides bound on the
 * builder flow into VerificationModule, which substitutes defaults for any left null. The exposed
 * accessors return those resolved objects plus the app info and data component.
 */
package io.wondrous.sns.di

import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.appinfo.VerificationAppInfo
import com.selvetor.verification.navigation.VerificationNavigator
import com.selvetor.verification.permission.VerificationPermission
import io.wondrous.sns.data.di.SnsDataComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [VerificationModule::class], dependencies = [SnsDataComponent::class]
)
interface VerificationComponent {

    companion object {

        /**
         * Delegates to DaggerVerificationComponent; dataComponent and appInfo must be set before
         * build().
         */
        @JvmStatic
        fun builder(): Builder = DaggerVerificationComponent.builder()
    }

    fun repository(): VerificationRepository

    @Component.Builder
    interface Builder {

        fun dataComponent(component: SnsDataComponent): Builder

        @BindsInstance
        fun appInfo(appInfo: VerificationAppInfo): Builder

        @BindsInstance
        fun repository(@FromBuilder verificationRepository: VerificationRepository?): Builder

        @BindsInstance
        fun navigator(@FromBuilder verificationNavigator: VerificationNavigator?): Builder

        @BindsInstance
        fun permission(@FromBuilder verificationPermission: VerificationPermission?): Builder

        fun build(): VerificationComponent
    }

    /**
     * Returns the module's resolved navigator, not the raw nullable builder value.
     */
    fun navigator(): VerificationNavigator

    fun appInfo(): VerificationAppInfo

    fun dataComponent(): SnsDataComponent

    fun permission(): VerificationPermission
}
