package io.wondrous.sns

import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.broadcast.BroadcastFragmentViewModel
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * The fragment Broadcast.Component injects (no file held this class; written from Broadcast.kt): it
 * gets the fragment-scoped BroadcastFragmentViewModel that Broadcast.Module provides.
 */
class BroadcastFragment : SnsDaggerFragment<BroadcastFragment>() {

    @Inject
    @ViewModel
    lateinit var viewModel: BroadcastFragmentViewModel

    override fun createInjector() = SnsInjector<BroadcastFragment> {
        buildFragmentComponent().broadcastComponent().inject(it)
    }
}
