/*
 * Resolves each verification dependency by preferring the nullable instance bound on
 * VerificationComponent's builder and otherwise supplying a default. No method carries a scope, so
 * each request reruns the elvis check.
 */
package io.wondrous.sns.di

import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.VerificationRepositoryImpl
import com.selvetor.verification.navigation.VerificationNavigator
import com.selvetor.verification.navigation.VerificationNavigatorImpl
import com.selvetor.verification.permission.VerificationDefaultPermission
import com.selvetor.verification.permission.VerificationPermission
import dagger.Module
import dagger.Provides

@Module
object VerificationModule {

    @Provides
    @JvmStatic
    fun provideRepository(@FromBuilder fromBuilder: VerificationRepository?): VerificationRepository {
        // Non-null builder value wins; otherwise VerificationRepositoryImpl.create() runs on every
        // request.
        return fromBuilder ?: VerificationRepositoryImpl.create()
    }

    @Provides
    @JvmStatic
    fun provideNavigator(@FromBuilder fromBuilder: VerificationNavigator?): VerificationNavigator {
        return fromBuilder ?: VerificationNavigatorImpl.create()
    }

    @Provides
    @JvmStatic
    fun providePermission(@FromBuilder fromBuilder: VerificationPermission?): VerificationPermission {
        // Falls back to the VerificationDefaultPermission object.
        return fromBuilder ?: VerificationDefaultPermission
    }
}
