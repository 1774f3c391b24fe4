package com.aa.swipe.swlyalc.alcbomb.view;

/**
 * generatedComponent() of an AlcBombInjectable view must implement this, or the cast in
 * BaseAlcBombLayout.inject fails.
 */
public interface AlcBombComponent {
    void inject(AlcBombInjectable alcBombInjectable);
}
