package app.ads.rewarded;

import Zm.e_2;

import app.ads.rewarded.c_2;

/**
 * The type argument is app.ads.rewarded.c_2, not vt.c_2.
 */
public abstract class AdRequestBase extends e_2<c_2> {
}
