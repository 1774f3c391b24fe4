/*
 * Empty class with an injectable no-argument constructor; it has no state or methods.
 */
package sns.renderscript

import javax.inject.Inject

class BitmapScaler @Inject constructor()
