package launcher

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dispatchers.DefaultDispatcherProvider
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.BlkApplication
import com.aa.swipe.model.Image
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import com.aa.swipe.onboarding.location.CaptureLocationFragment
import com.aa.swipe.onboarding.photo.CapturePhotoFragment
import com.aa.swipe.photo.PhotoCropActivity
import com.aa.swipe.photo.picker.FileImageAdapter
import com.aa.swipe.photo.picker.view.PhotoPickerActivity
import com.aa.swipe.photo.upload.PhotoUploadService
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import uploads.UploadTask

/**
 * The older onboarding from the splash: a signed-in member without a photo starts the app; the splash opens
 * OnboardingActivity, which loads the member (GET /api/user/me) and shows its photo step. Its device source opens the
 * in-app picker on the device's albums; the picture picked is cropped, uploaded to the stub, and the onboarding moves on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyOnboardingTest : AppStubTest() {
    @Test
    fun `a member without a photo gets the older onboarding's photo step, whose device picture is cropped, uploaded and passed`() {
        val member = server.addMember("2015550140", photoUrls = emptyList())
        logIn(server, member)
        grantLocationPermission()
        // The device holds a picture in its media store and has let the app read it; no other app picks pictures
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        devicePicture("7", 600, 900)
        // The device binds the photo step to the app's upload service
        val uploads = Robolectric.buildService(PhotoUploadService::class.java).create().get()
        val service = Intent(app, PhotoUploadService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.component, uploads.onBind(service))
        val launcher = Launcher("legacy-onboarding")
        val onboarding = launcher.launch() as OnboardingActivity
        val step = waitFor(onboarding) { onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CapturePhotoFragment }
        idle(500)
        launcher.record(onboarding)
        val add = step.requireView().findViewById<View>(R.id.capture_photo_upload_button)!!
        assertTrue(add.isShown)

        // The device source opens the picker, which lists the device's album, then its pictures
        add.performClick()
        waitFor(onboarding) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.listView.performItemClick(null, 1, 1)
        val pick = waitFor(onboarding) { shadowOf(onboarding).peekNextStartedActivityForResult()?.intent }
        assertEquals(PhotoPickerActivity::class.java.name, pick.component!!.className)
        val picker = start(launcher, pick)
        val grid = picker.requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor(picker) { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        waitFor(picker) { grid.takeIf { it.adapter is FileImageAdapter }?.findViewHolderForAdapterPosition(0) }.itemView.performClick()

        // The picture is cropped (a centred 4:6 box) and saved, which starts its upload
        val cropping = waitFor(picker) { shadowOf(picker).peekNextStartedActivityForResult()?.intent }
        assertEquals(PhotoCropActivity::class.java.name, cropping.component!!.className)
        val crop = start(launcher, cropping)
        waitFor(crop) { crop.requireViewById<View>(R.id.photocrop_save).takeIf { it.isShown } }.performClick()
        // The device hands the started upload service its intent (the photo step's binding is the other one)
        val upload = waitFor(crop) { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component == service.component && it.extras != null } }
        uploads.onStartCommand(upload, 0, 1)
        waitFor(crop) { crop.takeIf { it.isFinishing } }
        shadowOf(picker).receiveResult(cropping, shadowOf(crop).resultCode, null)
        shadowOf(onboarding).receiveResult(pick, shadowOf(picker).resultCode, null)

        // The stub keeps the picture cut to the crop, and the onboarding goes past its photo step
        val image = waitFor(onboarding) { server.photoUrls(member).firstOrNull()?.let(server::uploadedPhoto) }
        assertEquals(320 to 480, BitmapFactory.decodeByteArray(image, 0, image.size).let { it.width to it.height })
        // The next step, the location step, shows (its injected members set)
        waitFor(onboarding) { (onboarding.supportFragmentManager.findFragmentById(R.id.contentPanel) as? CaptureLocationFragment)?.view?.takeIf { it.isShown } }
        launcher.record(onboarding)
    }

    @Test
    fun `after an upload fails, the upload service's next subscriber hears of the next upload`() {
        // The uploads run as they are queued, tracked by a manager with no trackers
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        EventTrackingManager(emptySet(), DefaultDispatcherProvider())
        val uploads = Robolectric.buildService(PhotoUploadService::class.java).create().get()
        fun task(result: Observable<ApiResponse<Image>>) = object : UploadTask() {
            override fun execute(context: Context) = result
            override fun cleanup() {}
        }
        val first = uploads.imageUploadCompleteSubject.test()
        uploads.enqueueTask(task(Observable.error(IOException("Upload Timeout"))))
        first.assertError(IOException::class.java)

        // The photo step subscribes again when it binds again, and the next upload succeeds
        val next = uploads.imageUploadCompleteSubject.test()
        val photo = Image(id = "p2")
        uploads.enqueueTask(task(Observable.just(ApiResponse.success(photo, 200))))
        next.assertValue(photo)

        // An upload past its time limit is dropped; its late result leaves the next upload running
        val late = PublishSubject.create<ApiResponse<Image>>()
        val stuck = task(late)
        uploads.enqueueTask(stuck)
        stuck.startTime = 1
        uploads.uploadStatus
        val running = uploads.imageUploadCompleteSubject.test()
        uploads.enqueueTask(task(PublishSubject.create()))
        late.onNext(ApiResponse.success(Image(id = "p3"), 200))
        running.assertNoValues()
        assertEquals(1, uploads.uploadStatus.count)
    }
}
