/*
 * Turns a HasChildren answer into its localized profile label by resolving the matching
 * ProfileStrings resource with the given Context. The two "yes" answers, with me or elsewhere, get
 * separate strings.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.data.model.HasChildren

open class SnsHasChildrenDefaultFormatter : SnsHasChildrenFormatter {

    override fun formatHasChildren(context: Context, hasChildren: HasChildren): CharSequence? = context.getString(
        when (hasChildren) {
            HasChildren.YES_LIVE_WITH_ME -> ProfileStrings.sns_profile_has_children_yes_with_me
            HasChildren.YES_LIVES_ELSEWHERE -> ProfileStrings.sns_profile_has_children_yes_elsewhere
            HasChildren.NO -> ProfileStrings.sns_profile_has_children_no
        }
    )
}
