package io.wondrous.sns.broadcast.unsupported

import io.reactivex.Observable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import javax.inject.Inject

/**
 * The base of the dialogs shown for a broadcast feature this app can't play: injected from the
 * live component with the host's specifics and the use case that rates a feature type.
 */
abstract class UnsupportedBroadcastTarget : SnsDialogDaggerFragment<UnsupportedBroadcastTarget>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var incompatibleFeatureUseCase: IncompatibleFeatureUseCase

    /** The feature's compatibility as [IncompatibleFeatureUseCase.execute] rates it (1, 2 or 3). */
    protected fun compatibility(featureType: String): Observable<Int> = incompatibleFeatureUseCase.execute(featureType)

    override fun createInjector(): SnsInjector<UnsupportedBroadcastTarget> = SnsInjector { liveComponent.inject(it) }
}
