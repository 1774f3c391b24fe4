/*
 * Empty final class implementing AdDefaults; AdDefaults.DEFAULT holds one instance.
 */
package app.ads.rewarded;

public final class DefaultAdDefaults implements AdDefaults {

}
