package app.ui.res;

/**
 * Final class with no fields or methods, so it holds no state.
 */
public final class ReservedV {
}
