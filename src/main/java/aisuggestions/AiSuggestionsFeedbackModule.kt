package aisuggestions

import app.network.ApiRegistry
import com.aa.swipe.network.domains.aisuggestionsfeedback.api.AiSuggestionsFeedbackApi
import com.aa.swipe.network.domains.aisuggestionsfeedback.service.AiSuggestionsFeedbackService
import javax.inject.Provider
import retrofit2.Retrofit
import service.RetrofitServiceProvider
import service.ServiceProvider

object AiSuggestionsFeedbackModule {

    /**
     * Creates the service provider for [AiSuggestionsFeedbackApi].
     *
     * @param retrofit provider of the Retrofit instance to reference.
     */
    fun createFeedbackApi(retrofit: Provider<Retrofit>):
        ServiceProvider<*> {
        // Retrofit is passed as a Provider, so the instance is resolved by RetrofitServiceProvider
        // rather than here. The lambda wraps what it is given as the feedback service.
        return RetrofitServiceProvider(
            retrofit,
            AiSuggestionsFeedbackApi::class.java,
        ) { provider -> AiSuggestionsFeedbackService(provider) }
    }

    /**
     * Retrieve the [AiSuggestionsFeedbackService] from the [ApiRegistry].
     *
     * @param networkClient the registry where services are stored.
     * @return the matching [AiSuggestionsFeedbackService].
     * @throws IllegalStateException if not found.
     * @throws NullPointerException if the stored service is null.
     */
    fun getFeedbackService(
        networkClient: ApiRegistry,
    ): AiSuggestionsFeedbackService {
        // The map is read once, so the presence check and the lookup below use the same map
        // reference.
        val map = networkClient.services.value
        if (!map.containsKey(AiSuggestionsFeedbackService::class.java)) {
            throw IllegalStateException(
                "${AiSuggestionsFeedbackService::class.java.simpleName} is missing.",
            )
        }
        // The check above proves only that the key exists. An entry of another type makes this
        // cast throw ClassCastException.
        return map[AiSuggestionsFeedbackService::class.java] as AiSuggestionsFeedbackService
    }
}
