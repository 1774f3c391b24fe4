// Stand-in for androidx.databinding:databinding-ktx (its AAR is not served): the one helper that
// generated bindings call to observe a StateFlow/Flow field, doing what the library's does.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    private val CREATE_STATE_FLOW_LISTENER = CreateWeakListener { viewDataBinding, localFieldId, referenceQueue ->
        StateFlowListener(viewDataBinding, localFieldId, referenceQueue).getListener()
    }

    /** Registers [observable] as the binding's field [localFieldId]: each value it emits while the
     *  binding's lifecycle owner is started marks the field changed, so the binding runs again. */
    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean {
        viewDataBinding.mInStateFlowRegisterObserver = true
        try {
            return viewDataBinding.updateRegistration(localFieldId, observable, CREATE_STATE_FLOW_LISTENER)
        } finally {
            viewDataBinding.mInStateFlowRegisterObserver = false
        }
    }

    private class StateFlowListener(
        binder: ViewDataBinding?,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>,
    ) : ObservableReference<Flow<Any?>> {
        private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
        private var observerJob: Job? = null
        private val listener = WeakListener<Flow<Any?>>(binder, localFieldId, this, referenceQueue)

        override fun getListener(): WeakListener<Flow<Any?>> = listener

        override fun addListener(target: Flow<Any?>?) {
            val owner = lifecycleOwnerRef?.get() ?: return
            if (target != null) startCollection(owner, target)
        }

        override fun removeListener(target: Flow<Any?>?) {
            observerJob?.cancel()
            observerJob = null
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            if (lifecycleOwnerRef?.get() === lifecycleOwner) return
            observerJob?.cancel()
            if (lifecycleOwner == null) {
                lifecycleOwnerRef = null
                return
            }
            lifecycleOwnerRef = WeakReference(lifecycleOwner)
            val target = listener.target
            if (target != null) startCollection(lifecycleOwner, target)
        }

        private fun startCollection(owner: LifecycleOwner, flow: Flow<Any?>) {
            observerJob?.cancel()
            observerJob = owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect {
                        listener.binder?.handleFieldChange(listener.mLocalFieldId, listener.target, 0)
                    }
                }
            }
        }
    }
}
