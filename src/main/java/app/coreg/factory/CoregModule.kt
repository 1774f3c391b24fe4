/*
 * Builds the briravik collaborators by plain constructor calls, with no caching or scoping here.
 * BriravikEligibility (from a SessionStore) and BriravikPreparer (from AppPreferences) are the
 * shared inputs: eligibility goes into the dialog launcher, the availability checker and the
 * manager, and the preparer goes into the checker, the launcher and the manager. Build them first,
 * then the checker and the dialog launcher, then the BriravikLauncher that needs both.
 */
package app.coreg.factory

import com.aa.swipe.coreg.CoregAvailabilityChecker
import com.aa.swipe.coreg.BriravikDialogLauncher
import com.aa.swipe.coreg.BriravikEligibility
import com.aa.swipe.coreg.BriravikLauncher
import com.aa.swipe.coreg.BriravikPreparer
import com.aa.swipe.coreg.MercuryCoregManager
import com.aa.swipe.piertopier.domain.EngineListener
import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository
import com.elvodex.network.id.SessionStore
import com.aa.swipe.util.AppPreferences
import app.mercury.MercuryOperations
import app.coroutine.scope.CoroutineScopeProvider
import mercury.ui.CoregDialogProvider

/**
 * Factory functions for the briravik objects. Each call constructs a new instance, so any
 * sharing across consumers is up to the caller.
 */
object CoregModule {
    /**
     * Pairs the eligibility object with the dialog provider; the result is the getDialog argument
     * of provideShouldShowFacade.
     */
    fun provideBriravikDialog(
        isEnrolled: BriravikEligibility,
        briravikDialogFactory: CoregDialogProvider
    ): BriravikDialogLauncher {
        return BriravikDialogLauncher(isEnrolled, briravikDialogFactory)
    }

    fun provideIsEnrolled(userIdProvider: SessionStore): BriravikEligibility {
        return BriravikEligibility(userIdProvider)
    }

    /**
     * Pass the same preparer to every later factory if the consumers are meant to share
     * preference-backed state.
     */
    fun providePrepareFacade(prefs: AppPreferences): BriravikPreparer {
        return BriravikPreparer(prefs)
    }

    /**
     * Needs the checker from providePrewarmFacade and the launcher from
     * provideBriravikDialog, so those must be built first.
     */
    fun provideShouldShowFacade(
        shouldShow: CoregAvailabilityChecker,
        getDialog: BriravikDialogLauncher,
        prepareFacade: BriravikPreparer,
        scopeManager: CoroutineScopeProvider
    ): BriravikLauncher {
        return BriravikLauncher(shouldShow, getDialog, prepareFacade, scopeManager)
    }    
    
    /**
     * Needs the eligibility and preparer built above, plus a coroutine scope provider; its
     * prewarmFacade parameter is an EngineListener.
     */
    fun provideBriravikRepositoryFacade(
        userIdProvider: SessionStore,
        isEnrolled: BriravikEligibility,
        briravikRepository: MercuryOperations,
        pierToPierRepository: PiertopierConsentRepository,
        prewarmFacade: EngineListener,
        prepareFacade: BriravikPreparer,
        scope: CoroutineScopeProvider
    ): MercuryCoregManager {
        return MercuryCoregManager(
            userIdProvider,
            isEnrolled,
            briravikRepository,
            pierToPierRepository,
            prewarmFacade,
            prepareFacade,
            scope
        )
    }

    /**
     * The result is the shouldShow argument of provideShouldShowFacade.
     */
    fun providePrewarmFacade(
        userIdProvider: SessionStore,
        isEnrolled: BriravikEligibility,
        prepareFacade: BriravikPreparer
    ): CoregAvailabilityChecker {
        return CoregAvailabilityChecker(userIdProvider, isEnrolled, prepareFacade)
    }

}
