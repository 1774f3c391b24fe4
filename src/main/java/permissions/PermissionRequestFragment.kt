/*
 * Requests runtime permissions through a fragment with no view, which the Builder adds to a
 * fragment manager with its settings packed into the arguments. On first creation it checks which
 * permissions are missing. If none are missing, all-granted results are delivered at once. If the
 * system wants a rationale for any of them, a dialog is shown and its OK makes the request;
 * otherwise the request is made directly. Every result is forwarded to the hosting activity under
 * the request code before the fragment removes itself, while cancelling the rationale removes it
 * with no result.
 */
package permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.android.app.SnsAlertDialogBuilder

/**
 * A headless fragment that asks for runtime permissions under a request code. When the system
 * wants a rationale for any of them, the title and message are shown first and the request is made
 * on OK. The result goes to the hosting activity's onRequestPermissionsResult with the request code,
 * and the fragment then removes itself.
 * Written from its users (GuestNavigationFragment, NextGuestNavigationFragment, ViewerNextDateHelper).
 */
class PermissionRequestFragment : Fragment() {

    /**
     * Read from the arguments on each access, so it survives recreation; a missing array gives an
     * empty one.
     */
    private val permissions: Array<String> get() = requireArguments().getStringArray(ARG_PERMISSIONS) ?: emptyArray()

    private val requestCode: Int get() = requireArguments().getInt(ARG_REQUEST_CODE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation these checks are skipped, so the user is not asked a second time.
        if (savedInstanceState != null) return

        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        when {
            missing.isEmpty() -> {
                // Example: two granted permissions give the results GRANTED, GRANTED, which go
                // straight to the handler that forwards them and removes the fragment.
                val results = IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }
                onRequestPermissionsResult(requestCode, permissions, results)
            }
            // Only the missing permissions are tested for a rationale, but each request, made here
            // or after OK, covers the full list.
            missing.any { shouldShowRequestPermissionRationale(it) } -> showRationale()
            else -> requestPermissions(permissions, requestCode)
        }
    }

    private fun showRationale() {
        val args = requireArguments()
        SnsAlertDialogBuilder.createBuilder(requireContext())
            .setTitle(args.getInt(ARG_TITLE))
            .setMessage(args.getCharSequence(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok) { _, _ -> requestPermissions(permissions, requestCode) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> remove() }
            .setOnCancelListener { remove() }
            .show()
    }

    /**
     * Forwards the result to the activity and then removes the fragment; when no activity is
     * attached the result is dropped, but the fragment is still removed.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        activity?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        remove()
    }

    private fun remove() {
        // commitAllowingStateLoss lets the removal go through even when the result arrives after
        // the host's state was saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    class Builder {
        private var permissions: Array<out String> = emptyArray()
        private var requestCode = 0
        @StringRes
        private var title = 0
        private var message: CharSequence? = null

        fun permissions(vararg permissions: String) = apply { this.permissions = permissions }

        fun requestCode(requestCode: Int) = apply { this.requestCode = requestCode }

        fun title(@StringRes title: Int) = apply { this.title = title }

        fun message(message: CharSequence?) = apply { this.message = message }

        /**
         * Another name for message; whichever of the two is called last wins.
         */
        fun rationale(rationale: CharSequence?) = message(rationale)

        /**
         * Packs the values set so far, which default to no permissions and request code 0, into
         * the arguments and adds the fragment under the tag; its onCreate then starts the flow.
         */
        fun show(fragmentManager: FragmentManager): PermissionRequestFragment {
            return PermissionRequestFragment().also {
                it.arguments = Bundle().apply {
                    putStringArray(ARG_PERMISSIONS, arrayOf(*permissions))
                    putInt(ARG_REQUEST_CODE, requestCode)
                    putInt(ARG_TITLE, title)
                    putCharSequence(ARG_MESSAGE, message)
                }
                fragmentManager.beginTransaction().add(it, TAG).commitAllowingStateLoss()
            }
        }
    }

    companion object {
        private val TAG = PermissionRequestFragment::class.java.simpleName
        private const val ARG_PERMISSIONS = "arg_permissions"
        private const val ARG_REQUEST_CODE = "arg_request_code"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"

        @JvmStatic
        fun builder() = Builder()
    }
}
