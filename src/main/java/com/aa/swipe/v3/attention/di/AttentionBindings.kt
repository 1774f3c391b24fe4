/*
 * Supplies the attention feature's dependency bindings as companion functions. One returns the
 * process-wide lifecycle owner. Each of the others maps an interface to an optional override or a
 * concrete default, all through OptionalDefaults.resolve. Some defaults are classes that
 * AttentionModule constructs, such as AttentionRepositoryImpl and SendInteractionUseCase. Each
 * binding is resolved on its own, so one implementation can be swapped without touching the
 * others.
 */
package com.aa.swipe.v3.attention.di

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.attention.AttentionProvider
import com.aa.swipe.v3.attention.data.AttentionRepositoryImpl
import com.aa.swipe.v3.attention.domain.usecases.LikeAnalytic
import com.aa.swipe.v3.attention.domain.usecases.OriginEligibility
import com.aa.swipe.v3.attention.domain.usecases.SendInteractionUseCase
import com.aa.swipe.v3.attention.domain.usecases.SendLikeUseCase
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCase
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCaseImpl
import com.aa.swipe.v3.attention.domain.usecases.SwipeAnalyticsTracker
import com.aa.swipe.v3.attention.domain.usecases.SwipeLimitPolicyImpl
import com.app.swipe.v3.common.usecases.SuperLikeUpsellCopyProvider
import com.app.swipe.v3.common.usecases.SuperLikeUpsellCopyUseCase
import app.util.OptionalDefaults
import java.util.Optional

interface AttentionBindings {
    // Each binding uses the override when one is present, else the default implementation.
    companion object {
        /**
         * Returns the lifecycle owner of the whole app process rather than of any one activity or
         * fragment, so observers tied to it follow the app's foreground and background state.
         */
        fun provideProcessLifecycleOwner(): LifecycleOwner {
            return ProcessLifecycleOwner.get()
        }

        fun bindAttentionRepository(
            override: Optional<AttentionProvider>,
            default: AttentionRepositoryImpl,
        ): AttentionProvider = OptionalDefaults.resolve(override, default)

        fun bindSuperLikeUpsellCopyProvider(
            override: Optional<SuperLikeUpsellCopyProvider>,
            default: SuperLikeUpsellCopyUseCase,
        ): SuperLikeUpsellCopyProvider = OptionalDefaults.resolve(override, default)

        /**
         * The swipe limit policy is the default origin check, so its modal cap and interval rules
         * apply unless an override is bound.
         */
        fun bindOriginEligibility(
            override: Optional<OriginEligibility>,
            default: SwipeLimitPolicyImpl,
        ): OriginEligibility = OptionalDefaults.resolve(override, default)

        fun bindSendLikeUseCase(
            override: Optional<SendLikeUseCase>,
            default: SendInteractionUseCase,
        ): SendLikeUseCase = OptionalDefaults.resolve(override, default)

        fun bindLikeAnalytic(
            override: Optional<LikeAnalytic>,
            default: SwipeAnalyticsTracker,
        ): LikeAnalytic = OptionalDefaults.resolve(override, default)

        /**
         * Like the other bindings, this one takes the override as an Optional and the default as
         * its concrete class.
         */
        fun bindSwipeActionUseCase(
            override: Optional<SwipeActionUseCase>,
            default: SwipeActionUseCaseImpl,
        ): SwipeActionUseCase = OptionalDefaults.resolve(override, default)
    }
}
