/*
 * Holds the binding functions for the home feature's list and single-item use cases, its
 * repository and its hidden-item filter. Each function takes an Optional of the interface plus a
 * concrete default and returns the interface type. Callers therefore depend only on the interfaces
 * while the concrete classes stay replaceable.
 */
package com.aa.swipe.v3.home.di

import com.aa.swipe.v3.home.domain.repo.HomeRepository
import com.aa.swipe.v3.home.domain.repo.HomeRepositoryImpl
import com.aa.swipe.v3.home.domain.usecase.DefaultGetHomeNavItemUseCase
import com.aa.swipe.v3.home.domain.usecase.DefaultGetHomeNavItemsUseCase
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemUseCase
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemsUseCase
import com.aa.swipe.v3.home.domain.usecase.NavItemHiddenFilter
import com.aa.swipe.v3.home.domain.usecase.NoHiddenNavItemFilter
import app.util.resolve
import java.util.Optional

/**
 * Provides each home dependency from its override when one is present, else from its default.
 */
internal interface HomeModule {
    /**
     * The functions live on the companion object, so they can be called without an instance of the
     * interface.
     */
    companion object {

        /**
         * Despite its name, this binds the plural GetHomeNavItemsUseCase; the single-item use case
         * is bound by the next function.
         */
        fun provideHomeUseCase(
            override: Optional<GetHomeNavItemsUseCase>,
            default: DefaultGetHomeNavItemsUseCase
        ): GetHomeNavItemsUseCase = override.resolve(default)

        fun provideGetHomeNavItemUseCase(
            override: Optional<GetHomeNavItemUseCase>,
            default: DefaultGetHomeNavItemUseCase
        ): GetHomeNavItemUseCase = override.resolve(default)

        fun provideHomeRepository(
            override: Optional<HomeRepository>,
            default: HomeRepositoryImpl
        ): HomeRepository = override.resolve(default)

        /**
         * When no override is given, NoHiddenNavItemFilter is the filter used.
         */
        fun provideNavItemHiddenFilter(
            override: Optional<NavItemHiddenFilter>,
            default: NoHiddenNavItemFilter
        ): NavItemHiddenFilter = override.resolve(default)
    }
}
