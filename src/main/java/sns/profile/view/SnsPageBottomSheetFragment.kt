/*
 * Abstract base for page-style bottom sheets. onCreateDialog swaps in SnsPageBottomSheetDialog,
 * onCreateView inflates a page layout with header, content and footer slots, and onViewCreated
 * binds those slots to lateinit fields. Subclasses overriding onViewCreated must call super first,
 * since reading the fields before then throws.
 */
package sns.profile.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentContainerView
import profileview.BottomSheetIds
import profileview.BottomSheetLayouts
import io.wondrous.sns.theme.material.SnsMaterialBottomSheetDialogFragment

abstract class SnsPageBottomSheetFragment : SnsMaterialBottomSheetDialogFragment() {

    lateinit var headerContainer: FragmentContainerView
    lateinit var contentContainerView: CardView
    lateinit var footerContainer: FragmentContainerView

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerContainer = view.findViewById(BottomSheetIds.sns_bs_page_header_container)
        contentContainerView = view.findViewById(BottomSheetIds.sns_bs_page_content_container)
        footerContainer = view.findViewById(BottomSheetIds.sns_bs_page_footer_container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The value of i2() is passed as the dialog's theme resource id.
        return SnsPageBottomSheetDialog(
            requireContext(),
            i2()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            BottomSheetLayouts.sns_bottom_sheet_page_fragment,
            /* root = */ container,
            /* attachToRoot = */ false
        )
    }
}
