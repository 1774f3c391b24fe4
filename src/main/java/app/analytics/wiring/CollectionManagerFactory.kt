package app.analytics.wiring

import android.content.Context
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.consent.repo.ConsentRepository
import com.aa.swipe.datacollection.CollectionStateHolder
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.elvodex.network.id.SessionProvider
import com.aa.swipe.session.manager.SessionManager
import firebase.FirebasePerformanceChecker
import javax.inject.Provider

object CollectionManagerFactory {
    /**
     * Forwards each argument positionally to TrackingComplianceManager. ConsentRepository and
     * SessionManager are passed as Provider wrappers, not instances, so the manager decides when
     * to obtain them.
     */
    fun create(
        consentSettingsRepo: Provider<ConsentRepository>,
        session: Provider<SessionManager>,
        scopeManager: CoroutineScopeProvider,
        appIdProvider: SessionProvider,
        firebaseUseCase: FirebasePerformanceChecker,
        analyticsCollectionState: CollectionStateHolder,
        context: Context
    ): TrackingComplianceManager = TrackingComplianceManager(
        consentSettingsRepo,
        session,
        scopeManager,
        appIdProvider,
        firebaseUseCase,
        analyticsCollectionState,
        context
    )
}
