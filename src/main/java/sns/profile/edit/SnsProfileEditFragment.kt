/*
 * Shows the profile editor as a column of child fragments, one per module. onCreate must run
 * first: it reads the SnsEditProfileArgs that onViewCreated later needs and passes their source to
 * the view model. onViewCreated subscribes to the view model's module list on the main thread. For
 * each emission it asks the adapter for a fragment per module and adds them all in one child
 * transaction, each in its own new FrameLayout. onDestroyView clears the subscription. The
 * companion show helper adds the screen only when its target container is empty.
 */
package sns.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.utils.rxjava.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialFragment
import javax.inject.Inject
import sns.profile.edit.main.SnsEditProfileArgs
import sns.profile.edit.main.SnsProfileEditViewModel

class SnsProfileEditFragment @Inject constructor(
    snsTheme: SnsTheme,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val adapter: SnsProfileEditModuleAdapter,
) : SnsMaterialFragment() {

    private val theme: SnsTheme = snsTheme


    private lateinit var containerView: ViewGroup

    private val viewModel by viewModels<SnsProfileEditViewModel> { viewModelFactory }

    private val disposables = CompositeDisposable()

    private lateinit var args: SnsEditProfileArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold SnsEditProfileArgs stored with toParcelableDataArgs, as show
        // does; the cast fails on any other type.
        val extras = (requireArguments().getParcelableDataExtra() as SnsEditProfileArgs)
        args = extras

        viewModel.publishSource(extras.source)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_profile_edit_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerView = view.findViewById<ViewGroup>(R.id.sns_profile_edit_modules_container)

        val params = ModuleParams(args.extras, args.source)
        disposables += viewModel.modules.observeOn(AndroidSchedulers.mainThread()).subscribe { modules ->
            val fragments = ArrayList<Fragment>()
            // The adapter gets each module's index and the whole list so it can judge position. A
            // null result skips that module, so fewer fragments than modules may be added.
            modules.forEachIndexed { i, module ->
                val fragment = adapter.createFragment(requireContext(), module, i, modules, params)
                if (fragment != null) fragments.add(fragment)
            }
            addFragments(fragments)
        }
    }

    private fun addFragments(fragments: List<Fragment>) {
        childFragmentManager.beginTransaction().apply {
            fragments.forEach { fragment -> addFragmentToTransaction(fragment) }
        }.commit()
    }

    // Each module fragment gets its own container with a generated id.
    private fun FragmentTransaction.addFragmentToTransaction(fragment: Fragment) {
        // A fresh id lets each FrameLayout be a separate target. The layout is attached before add
        // so the id is already in the view hierarchy when the transaction commits.
        val id = ViewCompat.generateViewId()
        containerView.addView(FrameLayout(requireContext()).apply { setId(id) })
        add(id, fragment)
    }

    override fun resolveTheme(): SnsTheme  {
        return theme
    }

    override fun onDestroyView() {
        // Clearing here, before the view goes away, stops later emissions from reaching
        // containerView. The CompositeDisposable stays usable for a new view.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        fun show(fm: FragmentManager, @IdRes containerId: Int, args: SnsEditProfileArgs) {
            // The check skips the add when any fragment already holds containerId, so repeat calls
            // do not stack a second copy.
            if (fm.findFragmentById(containerId) == null) fm.beginTransaction()
                .add(containerId, SnsProfileEditFragment::class.java, args.toParcelableDataArgs())
                .commit()
        }
    }
}
