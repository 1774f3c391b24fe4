/*
 * Decides once per process, by checking the device ABIs against a fixed list, whether
 * BitmapBlurrer may create a RenderScript context.
 */
package sns.renderscript

import android.os.Build

class RenderScriptGuard {

    companion object {
        val canUseRenderScript = lazy { isSupportedAbi() }
        val supportedAbis = listOf("arm64-v8a", "armeabi-v7a", "x86", "mips")

        fun isRenderScriptUsable(): Boolean = canUseRenderScript.value

        // RenderScript is only used when the device reports one of the supported ABIs
        private fun isSupportedAbi(): Boolean {
            // From Lollipop on, any ABI in SUPPORTED_ABIS qualifies; older devices pass if CPU_ABI
            // matches, or failing that if CPU_ABI2 does.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Build.SUPPORTED_ABIS.any { it -> supportedAbis.contains(it) }
            } else if (!supportedAbis.contains(Build.CPU_ABI)) {
                supportedAbis.contains(Build.CPU_ABI2)
            } else {
                true
            }
        }
    }
}
