package com.brivotor.core

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.notification.PushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.NewsApiStandIn

/** A push message handed to the messaging service: the received report, the push dialog, the notification's tap. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    @Test
    fun messageIsReportedShownAndOpensItsTarget() = NewsApiStandIn.start().useForApp().use { api ->
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        val target = "API_LINK:v2/link/canliskor"
        val message = Intent(app.activity, PushMessagingService::class.java)
            .putExtra("title", "Derbi başladı").putExtra("description", "Canlı anlatım için dokunun")
            .putExtra("img", api.url() + "/img/derbi.png").putExtra("pid", "42").putExtra("external", target)
        // create() then startCommand(0, 1) runs the service's onCreate and onStartCommand with
        // flags 0 and start id 1, handing it the message Intent directly.
        Robolectric.buildService(PushMessagingService::class.java, message).create().startCommand(0, 1)

        assertTrue(app.until { api.pushReports().any { it.startsWith("received?") } })

        // The app is open: the push dialog shows the message; its Show button opens the target.
        assertTrue(app.until { "Derbi başladı" in app.texts() && "Canlı anlatım için dokunun" in app.texts() })
        val args = App.instance.mainNavController.currentBackStackEntry!!.arguments!!
        assertEquals(api.url() + "/img/derbi.png", args.getString("img"))
        assertEquals(target, args.getString("external"))
        app.click("Göster")
        assertTrue(app.until { app.route() == "categories/{apiLink}" })

        // The notification's tap starts the app at the message's target.
        val notification = shadowOf(app.activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Derbi başladı", notification.extras.getString(Notification.EXTRA_TITLE))
        // Counts only open reports that carry this message's pid 42. Taking the count before the
        // tap means the later check passes only on a new report, not on one already sent.
        val openReports = { api.pushReports().count { it.startsWith("device/open?") && "redirection=42" in it } }
        val before = openReports()
        val opened = AppRun(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(opened.until { opened.route() == "categories/{apiLink}" && opened.texts().any { it.contains("Kırmızı Spor") } })
        assertTrue(api.pushReports().toString(), opened.until { openReports() > before })
    }
}
