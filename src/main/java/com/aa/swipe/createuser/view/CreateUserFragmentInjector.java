package com.aa.swipe.createuser.view;

/**
 * CreateUserBaseFragment.inject() casts its component to this interface and passes the fragment
 * itself.
 */
public interface CreateUserFragmentInjector {
    /**
     Injects the members of {@code com.aa.swipe.createuser.view.CreateUserFragment}
     */
    void injectCreateUserFragment(CreateUserFragment fragment);
}
