/*
 * Exposes an injected gender and an optional avatar URL as one-item streams, passes an on/off flag
 * to the cooldown use case, and extends the cooldown when the ViewModel is cleared.
 */
package io.wondrous.sns.liveonboarding.viewer

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase
import javax.inject.Inject
import javax.inject.Named
import org.funktionale.option.Option
import org.funktionale.option.toOption

class ViewerFirstGiftViewModel @Inject constructor(
    @Named("viewer-first-gift-gender") gender: Gender,
    @Named("viewer-first-gift-avatar-url") avatarUrl: String?,
    private val cooldownUseCase: ViewerFirstGiftCooldownUseCase
) : ViewModel() {

    /**
     * A null URL becomes an empty Option, because RxJava 2's Observable.just rejects null values.
     */
    val avatarUrl: Observable<Option<String>> = Observable.just(avatarUrl.toOption())
    val gender: Observable<Gender> = Observable.just(gender)

    fun setCooldownEnabled(enabled: Boolean) {
        cooldownUseCase.criteriaEnabled = enabled
    }

    override fun onCleared() {
        cooldownUseCase.extendCooldown()
        super.onCleared()
    }
}
