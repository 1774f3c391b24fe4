package app.ui2

import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager

import androidx.core.view.WindowCompat

/**
 * Should be called when edge-to-edge is not handled automatically, prior to SDK 35
 */
fun Window.makeEdgeToEdge() {
    // Since SDK 35 edge-to-edge is enforced
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Lets content draw behind the system bars; views must apply insets themselves.
        WindowCompat.setDecorFitsSystemWindows(this, false);
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Stops the system adding a contrast scrim behind the transparent navigation bar;
            // available from API 29.
            setNavigationBarContrastEnforced(false);
        }
    }
}
