/*
 * Provider functions for the match screen's use cases and view model. Each one takes an Optional
 * override typed as an interface, plus a concrete default. It returns whatever
 * OptionalDefaults.resolve yields from the two, typed as that interface. The providers share no
 * state and don't depend on each other, so they can be called in any order.
 */
package com.aa.swipe.v3.itsamatch.di

import com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModel
import com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModelContract
import com.aa.swipe.v3.itsamatch.domain.usecase.AffinityCurrentUserUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.GetCurrentUserUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.GetMatchProfileUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.GetMatchSummaryUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.MatchMessageUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.MatchProfileUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.MatchSummaryUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.SendMatchMessageUseCase
import java.util.Optional
import app.util.OptionalDefaults

internal interface ItsAMatchUseCaseModule {
    companion object {
        /**
         * Supplies GetMatchProfileUseCase, with MatchProfileUseCase as the default.
         */
        fun provideGetMatchUseCase(
            override: Optional<GetMatchProfileUseCase>,
            default: MatchProfileUseCase,
        ): GetMatchProfileUseCase = OptionalDefaults.resolve(override, default)

        /**
         * Despite the photos name, this resolves a GetMatchSummaryUseCase, the type
         * ItsAMatchViewModel's getMatchPhotosUseCase expects.
         */
        fun provideGetMatchPhotosUseCase(
            override: Optional<GetMatchSummaryUseCase>,
            default: MatchSummaryUseCase,
        ): GetMatchSummaryUseCase = OptionalDefaults.resolve(override, default)

        /**
         * Here the default is SendMatchMessageUseCase, while the returned interface is
         * MatchMessageUseCase.
         */
        fun provideSendMatchMessageUseCase(
            override: Optional<MatchMessageUseCase>,
            default: SendMatchMessageUseCase,
        ): MatchMessageUseCase = OptionalDefaults.resolve(override, default)

        /**
         * Despite the dismiss name, this resolves a GetCurrentUserUseCase, with
         * AffinityCurrentUserUseCase as the default.
         */
        fun provideDismissMatchUseCase(
            override: Optional<GetCurrentUserUseCase>,
            default: AffinityCurrentUserUseCase,
        ): GetCurrentUserUseCase = OptionalDefaults.resolve(override, default)

        /**
         * Lets callers depend on ItsAMatchViewModelContract rather than on the concrete view
         * model.
         */
        fun provideItsAMatchViewModel(
            override: Optional<ItsAMatchViewModelContract>,
            default: ItsAMatchViewModel,
        ): ItsAMatchViewModelContract = OptionalDefaults.resolve(override, default)
    }
}
