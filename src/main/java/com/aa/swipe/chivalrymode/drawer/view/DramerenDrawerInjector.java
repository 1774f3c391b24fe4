package com.aa.swipe.chivalrymode.drawer.view;

/**
 * HiltDramerenDrawerFragment casts its generated component to this type to inject
 * DramerenModeDrawerFragment.
 */
public interface DramerenDrawerInjector {
    void injectDramerenDrawerView(DramerenModeDrawerFragment view);
}
