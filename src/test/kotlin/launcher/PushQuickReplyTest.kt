package launcher

import android.app.NotificationManager
import android.app.RemoteInput
import android.app.job.IJobCallback
import android.app.job.IJobService
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.push.message.QuickReplyService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * A match push's quick reply: the registry's match handler (PushNotificationHandler, quick reply on) gives the
 * notification QuickReplyService's reply action; the answer typed into it goes through QuickReplyReceiver and the
 * service's job to the server as a message, and the match's notification is taken down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class PushQuickReplyTest : AppStubTest() {
    @Test
    fun `a match push's reply action sends the answer to the match`() {
        val app = ApplicationProvider.getApplicationContext<BlkApplication>()
        val member = server.addMember("5550121", firstName = "Jo")
        val sam = server.addMember("5550122", firstName = "Sam")
        logIn(server, member)
        val notification = deliverPush("It's a match!", mapOf(
            "notification_type_id" to "mutual_match_connection",
            "content_title" to "It's a match!",
            "message" to "You and Sam liked each other",
            "encrypted_sender_user_id" to sam,
            "senderhandle" to "Sam",
        ))
        val shade = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(notification, shade.getNotification(sam, 8923847))
        val reply = notification.actions.single()
        assertEquals("Notification quick reply", reply.title.toString())

        // The device's notification shade: the typed answer added as the action's RemoteInput results
        val answer = Intent()
        RemoteInput.addResultsToIntent(reply.remoteInputs, answer, Bundle().apply { putCharSequence(reply.remoteInputs.single().resultKey, "Hi Sam!") })
        reply.actionIntent.send(app, 0, answer)
        shadowOf(app.mainLooper).idle()
        val sent = shadowOf(app).broadcastIntents.last { it.action == QuickReplyService.QUICK_REPLY_ACTION }
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single { it.service.className == QuickReplyService::class.java.name }
        runJob(job.id, sent)

        assertEquals(listOf("Hi Sam!"), await { server.messagesFrom(member, sam).ifEmpty { null } })
        // The reply sent, the match's notification (tagged with the match's id) is taken down
        assertEquals(true, await { (shade.getNotification(sam, 8923847) == null).takeIf { it } })
    }

    /** The system's job scheduler: binds the job service and starts job [jobId], handing it [work] as its one work item. */
    private fun runJob(jobId: Int, work: Intent) {
        val items = ArrayDeque(listOf(JobWorkItem(work)))
        val callback = Binder()
        val scheduler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IJobCallback::class.java)) { _, method, _ ->
            when (method.name) {
                "dequeueWork" -> items.removeFirstOrNull()
                "asBinder" -> callback
                "completeWork" -> true
                else -> null
            }
        }
        callback.attachInterface(scheduler as IInterface, IJobCallback::class.java.name)
        val service = Robolectric.buildService(QuickReplyService::class.java).create().get()
        IJobService.Stub.asInterface(service.onBind(Intent())).startJob(
            JobParameters(callback, null, jobId, null, null, null, 0, false, false, false, null, null, null))
        shadowOf(service.mainLooper).idle()
    }
}
