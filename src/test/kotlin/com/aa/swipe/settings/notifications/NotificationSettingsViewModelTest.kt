/*
 * Builds NotificationSettingsViewModel over a real repository and service whose three dependencies
 * are proxies that throw on any call. The test calls updateNotificationSetting once with a null
 * notification type and once with a null value. Both times the state must stay Loaded without a
 * request being made.
 */
package com.aa.swipe.settings.notifications

import app.notifications.NotificationScreenState
import app.notify.settings.NotificationSettingsRepository
import com.aa.swipe.network.domains.notify.model.UserNotificationType
import com.aa.swipe.settings.notifications.model.ConsentType
import com.app.swipe.network.domains.notify.service.NotificationSettingsService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {
    // No request is expected, so every API call fails the test.
    private inline fun <reified T> noCalls(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("unexpected call ${m.name}")
        } as T

    @Test
    fun aSettingWithoutItsTypeLeavesTheScreenLoaded() {
        // Each of the three service dependencies is a throwing proxy, so any request the view
        // model started would raise an AssertionError naming the method.
        val viewModel = NotificationSettingsViewModel(
            NotificationSettingsRepository(NotificationSettingsService(noCalls(), noCalls(), noCalls()))
        )
        // An email consent with no notification type.
        viewModel.updateNotificationSetting(ConsentType.EMAIL, null, false)
        assertEquals(NotificationScreenState.Loaded, viewModel.state.value)

        // A push consent with a type but a null value.
        viewModel.updateNotificationSetting(ConsentType.PUSH, UserNotificationType.Likes, null)
        assertEquals(NotificationScreenState.Loaded, viewModel.state.value)
    }
}
