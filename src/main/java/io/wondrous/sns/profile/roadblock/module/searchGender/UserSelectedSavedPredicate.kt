/*
 * Passes only non-empty Options, so an unset saved selection yields nothing and the profile value
 * is used.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.SearchGender
import org.funktionale.option.Option

internal object UserSelectedSavedPredicate : Predicate<Option<SearchGender>> {

    override fun test(option: Option<SearchGender>) = option.isDefined()
}
