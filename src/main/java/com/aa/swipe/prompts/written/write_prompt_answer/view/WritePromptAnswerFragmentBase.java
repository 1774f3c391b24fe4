/*
 * Base fragment that injects CaptureWrittenPromptsFragment when it attaches and gives out contexts
 * that can find the fragment's component. Both onAttach overloads build a single wrapper around
 * the host context and then call inject(). getContext() returns that wrapper instead of the raw
 * host context. onGetLayoutInflater clones the inflater around a fragment-aware wrapper so that
 * inflated views resolve the same component.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WritePromptAnswerFragmentBase extends BaseFragment {
    /**
     * Stays null until the first attach, or until getContext() runs with a host present; after
     * that it is reused for the life of the fragment.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built, and decides whether getContext()
     * reports null while the fragment is detached.
     */
    private boolean disableGetContextFix;

    // Wraps the host context once so the fragment resolves its own component.
    private void attachComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a re-attach, the existing wrapper must belong to the same activity; a fragment moved
        // to a different activity fails this state check before any rewrapping.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment without a host returns null like a plain Fragment; with
        // it disabled, the call falls through to the wrapper path.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        attachComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the parent inflater's settings while swapping in a context that knows this
        // fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Both onAttach overloads call inject(), and one attach can run both, so this flag stops a
     * second injection.
     */
    private boolean injected = false;

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // The casts require this instance to be a CaptureWrittenPromptsFragment and a component
        // holder.
        injected = true;
        ((WritePromptAnswerFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((CaptureWrittenPromptsFragment) UnsafeCasts.unsafeCast(this));
    }
}
