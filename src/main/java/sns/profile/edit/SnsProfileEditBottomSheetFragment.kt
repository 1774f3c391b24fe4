/*
 * A bottom sheet that hosts the profile editor. The injected theme is returned from resolveTheme.
 * Once the view exists, the sheet reads the edit arguments from its own arguments and shows
 * SnsProfileEditFragment inside its content container.
 */
package sns.profile.edit

import android.os.Bundle
import android.view.View
import com.meetme.util.android.os.getParcelableDataExtra
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import sns.profile.edit.main.SnsEditProfileArgs
import sns.profile.view.SnsPageBottomSheetFragment

class SnsProfileEditBottomSheetFragment @Inject constructor(private var theme: SnsTheme) : SnsPageBottomSheetFragment() {

    companion object

    override fun resolveTheme() = theme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the sheet was created without an arguments bundle.
        val args = requireArguments().getParcelableDataExtra<SnsEditProfileArgs>()

        SnsProfileEditFragment.show(childFragmentManager, contentContainer.id, args)
    }
}
