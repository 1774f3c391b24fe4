/*
 * Supplies the profile-edit dependencies, mostly by pairing each optional value that the caller
 * bound through the component builder, tagged @FromBuilder, with a fallback. Formatters and the
 * theme pass the caller's value through when it is present and build a default otherwise, so a
 * null from the builder never reaches consumers. The profile repository has no fallback and is
 * wrapped in a caching layer. The module adapter merges the caller's adapters with one named
 * default. Fragment and view-model bindings come from the two included modules.
 */
package sns.profile.edit

import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Named
import dagger.Provides
import sns.profile.edit.internal.CachedSnsProfileRepository
import sns.profile.edit.internal.SnsProfileEditFragmentModule
import sns.profile.edit.internal.SnsProfileEditViewModelModule
import sns.profile.edit.internal.adapter.SnsProfileEditInternalModuleAdapter
import sns.profile.view.formatter.SnsBodyTypeDefaultFormatter
import sns.profile.view.formatter.SnsBodyTypeFormatter
import sns.profile.view.formatter.SnsCovidVaxStatusDefaultFormatter
import sns.profile.view.formatter.SnsCovidVaxStatusFormatter
import sns.profile.view.formatter.SnsEducationDefaultFormatter
import sns.profile.view.formatter.SnsEducationFormatter
import sns.profile.view.formatter.SnsEthnicityDefaultFormatter
import sns.profile.view.formatter.SnsEthnicityFormatter
import sns.profile.view.formatter.SnsHasChildrenDefaultFormatter
import sns.profile.view.formatter.SnsHasChildrenFormatter
import sns.profile.view.formatter.SnsHeightDefaultFormatter
import sns.profile.view.formatter.SnsHeightFormatter
import sns.profile.view.formatter.SnsInterestDefaultFormatter
import sns.profile.view.formatter.SnsInterestFormatter
import sns.profile.view.formatter.SnsInterestedInDefaultFormatter
import sns.profile.view.formatter.SnsInterestedInFormatter
import sns.profile.view.formatter.SnsLookingForDefaultFormatter
import sns.profile.view.formatter.SnsLookingForFormatter
import sns.profile.view.formatter.SnsReligionDefaultFormatter
import sns.profile.view.formatter.SnsReligionFormatter
import sns.profile.view.formatter.SnsSmokerDefaultFormatter
import sns.profile.view.formatter.SnsSmokerFormatter

@sns.dagger.Module(includes = [SnsProfileEditFragmentModule::class, SnsProfileEditViewModelModule::class])
object Module {

    /**
     * The caller's list, which may be null, and the default adapter both go into
     * SnsProfileEditInternalModuleAdapter. Consumers therefore get that wrapper rather than either
     * input directly, and the wrapper decides how the two are ordered or combined.
     */
    @Provides
    fun provideModuleAdapter(
        @FromBuilder adapters: List<SnsProfileEditModuleAdapter>?,
        @Named("default") adapter: SnsProfileEditModuleAdapter
    ): SnsProfileEditModuleAdapter =
        SnsProfileEditInternalModuleAdapter(adapter, adapters)

    /**
     * A null theme, which the builder allows, falls back to createDefaultTheme, the profile-edit
     * overlay theme.
     */
    @Provides
    fun provideTheme(@FromBuilder theme: SnsTheme?): SnsTheme = theme ?: createDefaultTheme()

    /**
     * Unlike the other inputs, this one is non-null, so the builder must receive a repository.
     * Consumers of this binding get the CachedSnsProfileRepository wrapper, not the raw
     * repository.
     */
    @Provides
    fun provideProfileRepository(@FromBuilder repository: SnsProfileRepository): SnsProfileRepository {
        return CachedSnsProfileRepository(repository)
    }

    /**
     * Every formatter provider below follows one rule: the caller's formatter wins, and a null
     * yields a fresh default formatter for that field.
     */
    @Provides
    fun provideBodyTypeFormatter(@FromBuilder formatter: SnsBodyTypeFormatter?): SnsBodyTypeFormatter = formatter ?: SnsBodyTypeDefaultFormatter()

    @Provides
    fun provideEducationFormatter(@FromBuilder formatter: SnsEducationFormatter?): SnsEducationFormatter = formatter ?: SnsEducationDefaultFormatter()

    @Provides
    fun provideEthnicityFormatter(@FromBuilder formatter: SnsEthnicityFormatter?): SnsEthnicityFormatter = formatter ?: SnsEthnicityDefaultFormatter()

    @Provides
    fun provideHasChildrenFormatter(@FromBuilder formatter: SnsHasChildrenFormatter?): SnsHasChildrenFormatter = formatter ?: SnsHasChildrenDefaultFormatter()

    @Provides
    fun provideHeightFormatter(@FromBuilder formatter: SnsHeightFormatter?): SnsHeightFormatter = formatter ?: SnsHeightDefaultFormatter()

    @Provides
    fun provideInterestFormatter(@FromBuilder formatter: SnsInterestFormatter?): SnsInterestFormatter = formatter ?: SnsInterestDefaultFormatter()

    @Provides
    fun provideInterestedInFormatter(@FromBuilder formatter: SnsInterestedInFormatter?): SnsInterestedInFormatter = formatter ?: SnsInterestedInDefaultFormatter()

    @Provides
    fun provideLookingForFormatter(@FromBuilder formatter: SnsLookingForFormatter?): SnsLookingForFormatter = formatter ?: SnsLookingForDefaultFormatter()

    @Provides
    fun provideReligionFormatter(@FromBuilder formatter: SnsReligionFormatter?): SnsReligionFormatter = formatter ?: SnsReligionDefaultFormatter()

    @Provides
    fun provideSmokerFormatter(@FromBuilder formatter: SnsSmokerFormatter?): SnsSmokerFormatter = formatter ?: SnsSmokerDefaultFormatter()

    @Provides
    fun provideCovidVaxStatusFormatter(@FromBuilder formatter: SnsCovidVaxStatusFormatter?): SnsCovidVaxStatusFormatter = formatter ?: SnsCovidVaxStatusDefaultFormatter()
}
