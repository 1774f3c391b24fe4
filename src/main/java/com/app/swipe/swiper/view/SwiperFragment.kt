package com.app.swipe.swiper.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Every nested supplier resolves its target when invoked rather than when constructed, so building
 * one before the fragment is attached does not fail.
 */
class SwiperFragment : Fragment() {

    companion object {
        fun create(): SwiperFragment {
            return SwiperFragment()
        }
    }

// Suppliers backing the activity-scoped and fragment-scoped view model delegates.
class ActivityFactorySupplier(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // this only once the fragment has an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

class ActivityStoreSupplier(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The store belongs to the activity, so view models kept in it outlive this fragment and
        // are shared with other fragments of that activity.
        return fragment.requireActivity().viewModelStore
    }
}

class ActivityExtrasSupplier(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // The caller's producer wins. The activity's default extras apply only when no producer
        // was passed, because a non-null producer cannot return null.
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class ActivityFactoryLookup(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

class ActivityStoreLookup(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

class ActivityExtrasLookup(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class ActivityFactoryResolver(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

class ActivityExtrasFetcher(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class ActivityFactoryFetcher(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

class ActivityStoreFetcher(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

class ActivityExtrasGetter(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class ActivityFactoryGetter(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

class ActivityStoreGetter(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

class ActivityExtrasReader(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class ActivityFactoryReader(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

class FragmentOwnerFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory. Owners without one fall back to the fragment's own
        // default factory. Reading the Lazy here resolves the owner.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

class FragmentSupplier(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
    /**
     * Always returns the fragment it was built with.
     */
    override fun invoke(): Fragment = fragment
}

class OwnerProducerSupplier(
    private val ownerProducer: kotlin.jvm.functions.Function0<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer on every invoke; nothing is cached here.
        return ownerProducer.invoke()
    }
}

class OwnerStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading ownerDelegate.value resolves the owner. The store returned belongs to that
        // owner, not necessarily to this fragment.
        return ownerDelegate.value.viewModelStore
    }
}

class OwnerExtrasSupplier(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A producer result returns early, so in that case the owner Lazy is never read.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // Owners without defaults yield CreationExtras.Empty rather than the fragment's extras,
        // unlike the factory fallback, which uses the fragment.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

class FragmentOwnerFactoryLookup(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

class FragmentLookup(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

class OwnerProducerLookup(
    private val ownerProducer: kotlin.jvm.functions.Function0<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}

class OwnerStoreLookup(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

class OwnerExtrasLookup(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

class FragmentOwnerFactoryGetter(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

class FragmentGetter(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

}
