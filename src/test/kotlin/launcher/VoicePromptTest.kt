package launcher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.media.MediaRecorder
import android.os.SystemClock
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.R
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity
import com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The profile editor's voice prompt, from the signed-in home: the empty voice slot opens the prompt selection, whose
 * prompt opens the recorder; a recording stopped before it captured anything is dropped and Done stays off; the next
 * one goes up with Done and is served by the stub, and the editor shows the prompt and plays the stub's recording.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class,
    shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class, ShadowDeviceMediaRecorder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoicePromptTest : AppStubTest() {
    @Test
    fun `a voice prompt recorded from the profile editor is uploaded to the stub and played there`() {
        server.featureConfig["profilePromptsEnabled"] = true
        server.prompts[201] = "Listen to my laugh"
        val member = server.addMember("5550320")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val played = mutableListOf<DataSource>() // the device's player plays what it is given
        ShadowMediaPlayer.setMediaInfoProvider { source -> played += source; ShadowMediaPlayer.MediaInfo(3000, 0) }
        val editor = openProfileEditor(signInToHome(server, member, Launcher("voiceprompt")))

        val slot = await { editor.findViewById<View>(R.id.noVoicePromptContainer)?.takeIf { it.isShown } }
        assertNotNull("no empty voice prompt slot", slot)
        slot!!.performClick()
        val selecting = await { shadowOf(editor).nextStartedActivity }!!
        val select = Robolectric.buildActivity(SelectPromptActivity::class.java, selecting).setup().get()
        val prompt = await { findShownText(select.window.decorView, "Listen to my laugh") }
        assertNotNull("the prompt is not offered", prompt)
        prompt!!.performClick()
        val recording = await(clockStepMs = 100) { shadowOf(select).nextStartedActivity }!!
        assertEquals(RecordPromptAnswerActivity::class.java.name, recording.component!!.className)
        val record = Robolectric.buildActivity(RecordPromptAnswerActivity::class.java, recording).setup().get()
        assertNotNull(await { findShownText(record.window.decorView, "Listen to my laugh") })
        val recordStop = record.requireViewById<View>(R.id.recordStopPlayBtn)
        val done = record.requireViewById<View>(R.id.doneBtn)

        // Stopped at once, the recorder has captured nothing: the screen is ready to record again, Done stays off
        recordStop.performClick()
        ShadowLooper.idleMainLooper()
        recordStop.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(record.requireViewById<View>(R.id.tapToRecord).isShown)
        assertFalse(done.isEnabled)

        recordStop.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        recordStop.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(done.isEnabled)
        recordActivityScreen(record, "voiceprompt", "recorded")
        done.performClick()
        val url = await { server.voicePromptUrl(member, 201) }
        assertArrayEquals(ShadowDeviceMediaRecorder.AUDIO, URL(url).readBytes())
        assertEquals(Activity.RESULT_OK, await { shadowOf(record).resultCode.takeIf { record.isFinishing } })

        // The answer goes back through the selection to the editor, which shows its prompt and plays the stub's recording
        shadowOf(select).receiveResult(recording, shadowOf(record).resultCode, shadowOf(record).resultIntent)
        shadowOf(editor).receiveResult(selecting, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertNotNull("the voice prompt is not shown", await { findShownText(editor.window.decorView, "Listen to my laugh") })
        assertTrue("the editor does not play the stub's recording", DataSource.toDataSource(url) in played)
        recordActivityScreen(editor, "voiceprompt", "saved")
    }
}

/**
 * The device's recorder (Robolectric's writes nothing): its microphone's level, and the audio it writes to the output
 * file when stopped; stopped within its first 100 ms, it has captured nothing and fails, as a device's does.
 */
@Implements(MediaRecorder::class)
class ShadowDeviceMediaRecorder : ShadowMediaRecorder() {
    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = SystemClock.elapsedRealtime()
    }

    @Implementation
    fun getMaxAmplitude(): Int = ((SystemClock.elapsedRealtime() - startedAt) % 1000).toInt() * 20

    @Implementation
    override fun stop() {
        super.stop()
        if (SystemClock.elapsedRealtime() - startedAt < 100) throw RuntimeException("stop failed: nothing captured")
        File(outputPath).writeBytes(AUDIO)
    }

    companion object {
        val AUDIO = "the device's recording of a laugh".toByteArray()
    }
}
