/*
 * Walks a LocationClient through a permission prompt on a Robolectric activity. Denied status
 * starts false and stays false after a result for an unrelated permission. It turns true once both
 * location permissions come back denied, and clears when the coarse permission is granted. So the
 * client both remembers a denial reported through handlePermissionsResult and re-checks the real
 * grant state.
 */
package com.aa.swipe.location

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationClientTest {

    @Test
    fun aDeniedPromptCountsAsDeniedUntilThePermissionIsGranted() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // setup() moves the activity through create, start and resume, giving a live Activity for
        // the permission checks.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val client = LocationClient(application)
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        assertFalse(client.isLocationPermissionDenied(activity))
        // Other permissions' answers are not location answers.
        client.handlePermissionsResult(activity, 1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(client.isLocationPermissionDenied(activity))

        // Both location permissions are denied under the same request code as the unrelated camera
        // result above.
        client.handlePermissionsResult(activity, 1, permissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertTrue(client.isLocationPermissionDenied(activity))
        assertTrue(client.needsLocationPermission(activity))

        // Only the coarse permission is granted, yet hasLocationPermission becomes true and the
        // remembered denial no longer counts.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertFalse(client.isLocationPermissionDenied(activity))
        assertTrue(client.hasLocationPermission(activity))
    }
}
