/*
 * Declares the profile-edit dependency graph built from Module and ModuleBinds, and the fragment
 * factory is the only thing it exposes. Callers take the builder from builder(), hand in their own
 * formatters, theme, adapters and repositories, and then call build. Values marked @FromBuilder
 * are bound as given, nullable ones included, and Module turns each null into a default.
 */
package sns.profile.edit

import com.meetme.util.androidx.fragment.SnsFragmentFactory
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.theme.SnsTheme
import dagger.BindsInstance
import dagger.Component
import sns.profile.view.formatter.SnsBodyTypeFormatter
import sns.profile.view.formatter.SnsCovidVaxStatusFormatter
import sns.profile.view.formatter.SnsEducationFormatter
import sns.profile.view.formatter.SnsEthnicityFormatter
import sns.profile.view.formatter.SnsHasChildrenFormatter
import sns.profile.view.formatter.SnsHeightFormatter
import sns.profile.view.formatter.SnsInterestFormatter
import sns.profile.view.formatter.SnsInterestedInFormatter
import sns.profile.view.formatter.SnsLookingForFormatter
import sns.profile.view.formatter.SnsReligionFormatter
import sns.profile.view.formatter.SnsSmokerFormatter

@Component(
    modules = [Module::class, ModuleBinds::class]
)
interface SnsProfileEditComponent {

    /**
     * This is the only object callers can take out of the graph, and every other binding is
     * reached only through it.
     */
    fun fragmentFactory(): SnsFragmentFactory

    @Component.Builder
    interface Builder {

        /**
         * The nullable formatter setters accept null, and Module then substitutes the default
         * formatter for that field.
         */
        @BindsInstance
        fun bodyTypeFormatter(@FromBuilder formatter: SnsBodyTypeFormatter?): Builder

        @BindsInstance
        fun configRepository(configRepository: ConfigRepository): Builder

        @BindsInstance
        fun educationFormatter(@FromBuilder formatter: SnsEducationFormatter?): Builder

        @BindsInstance
        fun ethnicityFormatter(@FromBuilder formatter: SnsEthnicityFormatter?): Builder

        @BindsInstance
        fun interestFormatter(@FromBuilder formatter: SnsInterestFormatter?): Builder

        @BindsInstance
        fun hasChildrenFormatter(@FromBuilder formatter: SnsHasChildrenFormatter?): Builder

        @BindsInstance
        fun heightFormatter(@FromBuilder formatter: SnsHeightFormatter?): Builder

        @BindsInstance
        fun interestedInFormatter(@FromBuilder formatter: SnsInterestedInFormatter?): Builder

        @BindsInstance
        fun lookingForFormatter(@FromBuilder formatter: SnsLookingForFormatter?): Builder

        @BindsInstance
        fun religionFormatter(@FromBuilder formatter: SnsReligionFormatter?): Builder

        @BindsInstance
        fun smokerFormatter(@FromBuilder formatter: SnsSmokerFormatter?): Builder

        @BindsInstance
        fun covidVaxStatusFormatter(@FromBuilder formatter: SnsCovidVaxStatusFormatter?): Builder

        @BindsInstance
        fun theme(@FromBuilder theme: SnsTheme?): Builder

        /**
         * A null list is bound as it is and handed to SnsProfileEditInternalModuleAdapter together
         * with the default adapter.
         */
        @BindsInstance
        fun moduleAdapters(@FromBuilder adapters: List<SnsProfileEditModuleAdapter>?): Builder

        /**
         * This setter is non-null, so unlike the nullable setters it must be called before build.
         * Module exposes the repository wrapped in CachedSnsProfileRepository.
         */
        @BindsInstance
        fun profileRepository(@FromBuilder profileRepository: SnsProfileRepository): Builder

        fun build(): SnsProfileEditComponent
    }

    companion object {

        @JvmStatic
        fun builder(): Builder {
            // JvmStatic lets Java code call SnsProfileEditComponent.builder() directly on the
            // interface.
            return DaggerSnsProfileEditComponent.builder()
        }
    }
}
