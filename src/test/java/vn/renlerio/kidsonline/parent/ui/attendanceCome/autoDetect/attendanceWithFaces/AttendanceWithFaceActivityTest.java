/*
 * Runs the face-attendance screen end to end under Robolectric against the school server from
 * AppTestSupport and an AWS stub. logIn grants permissions, turns Bluetooth and GPS on and indexes
 * one face for student 101. stop then clears the static singletons that the thermometer, event bus
 * and BLE libraries keep, so the second test builds its own. Each test taps a Home module through
 * open and hands the camera a generated bitmap through takePicture. It then answers whatever
 * dialog follows. The helpers poll the latest dialog and the views instead of sleeping, so a step
 * runs only once the screen shows the state it checks.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.services.rekognition.model.IndexFacesRequest;
import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;
import com.sandrios.sandriosCamera.internal.ui.CameraActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.function.Consumer;

import awsstub.AwsStubServer;
import schoolserver.SchoolServer;
import thermometerdevices.BleThermometerDevice;
import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.FaceTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.prefs.preference.SharedPreferenceUtils;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dialogAttendanceSuccess.AttendanceSuccessDialog;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.faceUtils.AWSUtils;
import vn.renlerio.thermometer.OMTThermometer;
import vn.renlerio.thermometer.ui.connect.ConnectDialog;
import vn.renlerio.thermometer.ui.connect.DialogRequestTemperature;
import vn.renlerio.thermometer.utils.ThermoSharedPref;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceWithFaceActivityTest {

    /** Home's modules in the order the seeded school shows them. */
    private static final int ARRIVAL = 0, LEAVE = 1, TEMPERATURE = 2;

    /**
     * A fresh stub per test, stopped in stop; its endpoint goes into the app's root preferences
     * under aws_endpoint before login.
     */
    private AwsStubServer aws;
    /**
     * Read back with a student id, the current time in seconds and a type: 1 after an arrival and
     * 2 after a leave, as this test queries them.
     */
    private SchoolServer server;
    /**
     * The screen the login returns; open taps its module list and builds the screen from the
     * intent it starts.
     */
    private HomeAttendanceActivity home;

    /**
     * The endpoint and permissions are set before login so the screens opened later find them, and
     * the face is indexed after login because the collection name is derived from the current
     * school.
     */
    @Before
    public void logIn() throws Exception {
        aws = AwsStubServer.start();
        SharedPreferenceUtils.getRootPref(RuntimeEnvironment.getApplication()).edit()
                .putString("aws_endpoint", aws.getEndpoint()).apply();
        // Granted up front so no runtime permission request stops the camera or the thermometer's
        // Bluetooth scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Bluetooth and location on, and the thermometer's beep playable.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location =
                (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Any sound the app loads reports a 300 ms duration and no preparation delay, so the beep
        // can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The returned server is kept to read back what the app saved.
        server = AppTestSupport.useServer();
        home = AppTestSupport.logIn("teacher", "123456");
        // Student 101 (Nguyễn Minh Anh, Lớp Mầm 1) has a registered face.
        School school = ((Application) home.getApplication()).getComponent().getDataManager().getCurrentSchool();
        // The collection is created before indexFaces adds to it; the picture indexed is built
        // with the same arguments the tests later pass to takePicture, which is why those pictures
        // match student 101.
        AWSUtils.getOrCreateFacesCollection(school);
        AWSUtils.getAmazonRekognition().indexFaces(new IndexFacesRequest()
                .withCollectionId(AWSUtils.getFacesCollectionName(school))
                .withExternalImageId(AWSUtils.getStudentExternalId("101", 0))
                .withImage(new Image().withBytes(ByteBuffer.wrap(CommonUtils.bitmapToByteArray(FaceTestSupport.face(480, 400, 150, 60, false))))));
    }

    /**
     * Process-wide objects outlive the activities, so without this the second test would reuse the
     * first test's thermometer module, event bus and BLE manager.
     */
    @After
    public void stop() {
        // Cleared so no later camera start picks up this test's picture file.
        System.clearProperty(CameraActivity.PICTURE_PROPERTY);
        // The endpoint the app holds is dropped together with the stub that served it.
        Constants.AWS_ENDPOINT = null;
        aws.stop();
        // The thermometer module lives as long as the app's process, which ends with the test.
        OMTThermometer module = ReflectionHelpers.getStaticField(OMTThermometer.class, "omtThermometer");
        if (module != null) module.destroy();
        // Nulling each library's static instance makes the next test's first use build a new one
        // instead of one still holding this test's destroyed screens and listeners.
        ReflectionHelpers.setStaticField(OMTThermometer.class, "omtThermometer", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(BleManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ThermoSharedPref.class, "sharedPreferences", null);
    }

    /**
     * One student goes through all three modules on the same day: arrival, leave, then a
     * temperature that lands on the arrival record; each step is checked on screen and on the
     * server.
     */
    @Test
    public void registeredChildArrivesLeavesAndIsMeasured() throws Exception {
        // The exact question the accept panel must show before accept taps, built from the same
        // resource the screen uses.
        String title = home.getString(R.string.ask_sure_student, "Nguyễn Minh Anh", "Lớp Mầm 1");
        // Seconds since the epoch, passed to server.attendance to find today's record.
        long now = System.currentTimeMillis() / 1000;

        AttendanceWithFaceActivity screen = open(ARRIVAL);
        takePicture(screen, FaceTestSupport.face(480, 400, 150, 60, false));
        accept(screen, title);
        TextView welcome = successText();
        assertTrue(welcome.getText().toString().startsWith("Welcome Nguyễn Minh Anh"));
        // The record can exist before its photo is attached, so the wait also requires the image
        // field.
        AppTestSupport.waitUntil(() -> server.attendance(101, now, 1) != null
                && server.attendance(101, now, 1).has("image"));

        screen = open(LEAVE);
        takePicture(screen, FaceTestSupport.face(480, 400, 150, 60, false));
        accept(screen, title);
        // No pick-up person is registered. The teacher first declines, so the camera opens again
        // (its thermometer offer closed), and the next picture can be accepted and confirmed
        // without one.
        alertTitle();
        // button2 is the alert's negative button, the decline.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        takePicture(screen, FaceTestSupport.face(480, 400, 150, 60, false), camera -> {
            // The connect dialog opens over the camera; closing it with ic_close lets the capture
            // go on without a thermometer.
            AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConnectDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            // The window focus moves as Android moves it between the camera and the dialog.
            camera.onWindowFocusChanged(false);
            ShadowDialog.getLatestDialog().findViewById(R.id.ic_close).performClick();
            camera.onWindowFocusChanged(true);
        });
        View leaveAccept = screen.findViewById(R.id.iv_accept);
        // accept waits only for the panel and its title, so this extra wait keeps the tap from
        // landing before the button is enabled.
        AppTestSupport.waitUntil(leaveAccept::isEnabled);
        accept(screen, title);
        answerYes();
        assertTrue(successText().getText().toString().startsWith("Goodbye Nguyễn Minh Anh"));
        // Type 2 is the leave record this step must have produced.
        AppTestSupport.waitUntil(() -> server.attendance(101, now, 2) != null);

        // Powered on before the screen opens so the device is in range when the camera's connect
        // dialog scans.
        BleThermometerDevice thermometer = new BleThermometerDevice("C4:7F:51:0A:12:01", "Difz T1");
        thermometer.powerOn();
        screen = open(TEMPERATURE);
        takePicture(screen, FaceTestSupport.face(480, 400, 150, 60, false), camera -> {
            // None is connected yet, so the module's connect dialog lists the one in range; once
            // connected, the camera asks for the measurement, with no Skip as one is required.
            Dialog prompt = connectAndPrompt();
            assertEquals(home.getString(R.string.please_measure_the_temperature),
                    ((TextView) prompt.findViewById(R.id.tv_request_temp)).getText().toString());
            assertEquals(View.GONE, prompt.findViewById(R.id.tv_skip).getVisibility());
            // The prompt closes once the app receives this reading, which the wait below relies
            // on.
            thermometer.measure(37.9f);
            AppTestSupport.waitUntil(() -> !prompt.isShowing());
        });
        TextView reading = screen.findViewById(R.id.temperature);
        AppTestSupport.waitUntil(() -> reading.getVisibility() == View.VISIBLE);
        // The reading shows with one decimal and the unit: 37.9f becomes "37.9 °C".
        assertEquals("37.9 °C", reading.getText().toString());
        accept(screen, title);
        // This module ends in a toast rather than the success dialog used by arrival and leave.
        AppTestSupport.waitUntil(() -> home.getString(R.string.attendance_success).equals(ShadowToast.getTextOfLatestToast()));
        // The temperature is stored on the existing arrival record (type 1), not a new one, and is
        // compared within 0.001.
        JsonObject arrival = server.attendance(101, now, 1);
        assertEquals(37.9f, arrival.get("temperature").getAsFloat(), 0.001f);
    }

    /**
     * Covers both failure alerts: a picture the collection does not match, then one with no face
     * at all.
     */
    @Test
    public void unknownFaceAndNoFaceAreSaid() throws Exception {
        AttendanceWithFaceActivity screen = open(ARRIVAL);
        // Same arguments as the registered face but with the last flag set; the test expects the
        // can't-recognise alert for it.
        takePicture(screen, FaceTestSupport.face(480, 400, 150, 60, true));
        assertEquals(home.getString(R.string.cant_reconigte_student), alertTitle());
        answerYes();

        // A flat single-colour bitmap, so there is nothing for face detection to find.
        Bitmap wall = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        wall.eraseColor(Color.rgb(120, 140, 170));
        // The first picture brought no reading, so the camera now connects a thermometer on its own;
        // the teacher skips the measurement and the picture goes without a reading.
        new BleThermometerDevice("C4:7F:51:0A:12:01", "Difz T1").powerOn();
        takePicture(screen, wall, camera -> connectAndPrompt().findViewById(R.id.tv_skip).performClick());
        assertEquals(home.getString(R.string.cant_detect_face), alertTitle());
    }

    /** Taps one of Home's modules and starts the screen it opens. */
    private AttendanceWithFaceActivity open(int module) {
        RecyclerView modules = home.findViewById(R.id.rv_modules);
        // The module row may not be laid out when Home first shows, so the wait comes before the
        // click.
        AppTestSupport.waitUntil(() -> modules.findViewHolderForAdapterPosition(module) != null);
        modules.findViewHolderForAdapterPosition(module).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the screen is built
        // here from that intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(AttendanceWithFaceActivity.class, intent).setup().get();
    }

    /**
     * Same as the full overload with nothing to do while the camera is open.
     */
    private void takePicture(AttendanceWithFaceActivity screen, Bitmap picture) throws Exception {
        takePicture(screen, picture, camera -> {
        });
    }

    /**
     * Points the camera at the picture, does what the camera waits for, and hands the camera's
     * answer back to the screen.
     */
    private void takePicture(AttendanceWithFaceActivity screen, Bitmap picture,
                             Consumer<CameraActivity> meanwhile) throws Exception {
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the bitmap's pixels exactly; the quality argument has no effect on it.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the camera activity is built so it returns this file as its picture.
        System.setProperty(CameraActivity.PICTURE_PROPERTY, file.getPath());
        // The screen may start the camera only after some work, so the pending request is polled
        // for; getNext below then consumes it.
        AppTestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request).setup().get();
        // Runs while the camera is open and before its finishing is awaited, so dialogs the camera
        // shows can be answered.
        meanwhile.accept(camera);
        AppTestSupport.waitUntil(camera::isFinishing);
        // Passing the camera's result code and intent back under the original request stands in
        // for Android returning to the screen.
        shadowOf(screen).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Connects the thermometer that the connect dialog lists and returns the camera's prompt. */
    private Dialog connectAndPrompt() {
        // The device list fills only after a scan, so the button is polled for.
        AppTestSupport.waitUntil(() -> connectButton() != null);
        connectButton().performClick();
        // Connecting replaces the connect dialog with the temperature request, which is what gets
        // returned.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogRequestTemperature
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The connect button of the first thermometer the connect dialog shows, or null. */
    private static View connectButton() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null instead of failing, so it can be polled inside waitUntil.
        if (!(dialog instanceof ConnectDialog) || !dialog.isShowing()) return null;
        RecyclerView list = dialog.findViewById(R.id.rv_devices);
        View button = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.btn_connect);
        // A hidden button counts as absent.
        return button != null && button.getVisibility() == View.VISIBLE ? button : null;
    }

    /**
     * Waits until the panel shows this exact question, so a panel left over from an earlier
     * picture is not accepted by mistake.
     */
    private static void accept(AttendanceWithFaceActivity screen, String title) {
        View panel = screen.findViewById(R.id.layout_accept);
        TextView text = screen.findViewById(R.id.tv_accept_title);
        AppTestSupport.waitUntil(() -> panel.getVisibility() == View.VISIBLE && title.equals(text.getText().toString()));
        screen.findViewById(R.id.iv_accept).performClick();
    }

    /**
     * Waits for the success dialog to show and returns its text view, which holds the greeting.
     */
    private static TextView successText() {
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AttendanceSuccessDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.text);
    }

    private static String alertTitle() {
        // getLayout stays null until the title has been laid out, and the height check below needs
        // it.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.title) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.title)).getLayout() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.R.id.title);
        // The whole question shows, however many lines it takes.
        assertTrue(title.getLayout().getHeight() <= title.getHeight());
        return title.getText().toString();
    }

    /**
     * Reuses alertTitle's wait and height check, then presses button1, the alert's positive
     * button.
     */
    private static void answerYes() {
        alertTitle();
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(android.R.id.button1).performClick();
    }

}
