/*
 * Drives the thermometer module the way its host does. openDeviceManager creates
 * DeviceManagerActivity and starts the OMTThermometer singleton on it with a temperature unit and
 * a Host listener. The tests then power on, plug in or measure with device objects while waitFor
 * runs the main looper, and Host writes each connection and reading as a string into host for the
 * tests to search. The module keeps its state in statics, so endProcess resets them after each
 * test and midway through the saved-device tests, where only what ThermoSharedPref stored carries
 * over. The driver test feeds raw packets straight to each driver through a Recorder.
 */
package vn.renlerio.thermometer;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import thermometerdevices.BleThermometerDevice;
import thermometerdevices.ClassicThermometerDevice;
import thermometerdevices.UsbThermometerDevice;
import vn.renlerio.anhtt.R;
import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.thermometer.bClassicThermometers.QIOBaseThermometer;
import vn.renlerio.thermometer.bleThermometers.AICareBaseThermometer;
import vn.renlerio.thermometer.bleThermometers.AITempBaseThermometer;
import vn.renlerio.thermometer.bleThermometers.BTuTuBaseThermometer;
import vn.renlerio.thermometer.bleThermometers.BaseBleThermometer;
import vn.renlerio.thermometer.bleThermometers.BeurerBaseThermometer;
import vn.renlerio.thermometer.bleThermometers.BleThermoBridge;
import vn.renlerio.thermometer.bleThermometers.JnrLinkBaseThermometer;
import vn.renlerio.thermometer.bleThermometers.MaymengBaseThermometer;
import vn.renlerio.thermometer.bleThermometers.UKeeperBaseThermometer;
import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.ui.deviceManager.DeviceManagerActivity;
import vn.renlerio.thermometer.ui.rename.BleRenameDialog;
import vn.renlerio.thermometer.utils.ThermoSharedPref;

/**
 * The thermometer module driven from DeviceManagerActivity, with the module started on it as its
 * host (the camera screen) starts it, and stand-in thermometers from stubs/thermometerdevices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UsbThermometerDevice.SerialLine.class, ClassicThermometerDevice.Inquiry.class})
public class ThermometerTest {
    // Rows in the device list are found by comparing these values with the text of txt_mac.
    private static final String BLE_MAC = "C4:7F:51:0A:12:01";
    private static final String CLASSIC_MAC = "00:1A:7D:DA:71:02";

    // The Robolectric application, used for permissions, system services and devices that need a
    // Context.
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the host is told, e.g. "BLUETOOTH connected" and "BLUETOOTH 97.7 F". */
    private final List<String> host = new CopyOnWriteArrayList<>();

    @Before
    public void setUpPhone() {
        // On Android utilcode's own start-up provider does this for each process.
        AppTestSupport.startProviders();
        // Grants every permission a scan may ask for and turns Bluetooth and location on, so each
        // test starts from a phone ready to scan; bluetoothOffIsReported switches the adapter off
        // again for its own case.
        shadowOf(app).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Any sound the module plays gets media info with a 300 ms length and no preparation
        // delay, which ShadowMediaPlayer needs before it can play a source.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /**
     * The module keeps its state in statics, which live as long as the app's process; this ends
     * that process (each test is a new one).
     */
    @After
    public void endProcess() {
        // omtThermometer is null when a test never started the module, as in the driver test, and
        // then there is nothing to destroy.
        OMTThermometer module = OMTThermometer.omtThermometer;
        if (module != null) {
            // A process that ends runs no more callbacks, so the thermometers are cut off first.
            for (BaseThermometer thermometer : module.thermometers) thermometer.setListener(null);
            module.destroy();
        }
        // Clearing the static singleton makes the next getInstance build a new module, as a new
        // process would.
        OMTThermometer.omtThermometer = null;
        // EventBus, BleManager and ThermoSharedPref keep themselves in static fields. Nulling them
        // forces fresh instances, and ThermoSharedPref then reads its saved devices again from
        // storage, which Robolectric keeps for the whole test.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(BleManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ThermoSharedPref.class, "sharedPreferences", null);
        ReflectionHelpers.setStaticField(ThermoSharedPref.class, "bluetoothItems", null);
    }

    @Test
    public void bleThermometerIsFoundConnectedAndRead() throws Exception {
        BleThermometerDevice thermometer = new BleThermometerDevice(BLE_MAC, "Difz T1");
        // The device is powered on before the screen opens, so the module's first scan can find
        // it.
        thermometer.powerOn();
        DeviceManagerActivity activity = openDeviceManager(TempUnit.F);

        // A visible connect button means the device is listed but not yet connected.
        waitFor("the thermometer listed", () -> shown(row(activity, BLE_MAC), R.id.btn_connect));
        row(activity, BLE_MAC).findViewById(R.id.btn_connect).performClick();
        waitFor("connected", () -> shown(row(activity, BLE_MAC), R.id.tv_connected));
        // The host message starts with the connection type, which is BLUETOOTH for this device.
        assertTrue(host.contains("BLUETOOTH connected"));

        thermometer.measure(36.5f);
        // In Fahrenheit mode 36.5 °C becomes 36.5 × 9 / 5 + 32 = 97.7, which Host prints as 97.7.
        waitFor("36.5 °C read as 97.7 °F", () -> host.contains("BLUETOOTH 97.7 F"));
    }

    @Test
    public void classicThermometerIsFoundConnectedAndRead() throws Exception {
        ClassicThermometerDevice thermometer = new ClassicThermometerDevice(CLASSIC_MAC, "QIO-My-0002");
        thermometer.powerOn(app);
        DeviceManagerActivity first = openDeviceManager(TempUnit.C);
        waitFor("the thermometer listed", () -> shown(row(first, CLASSIC_MAC), R.id.btn_connect));

        // A device manager opened after that scan, as the connect dialog's BLUETOOTH button opens
        // it, lists the thermometer when the module's next discovery finds it again.
        DeviceManagerActivity activity = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        // This manager is built without openDeviceManager, so it relies on the module that was
        // already started for the first one.
        waitFor("the thermometer listed again", () -> shown(row(activity, CLASSIC_MAC), R.id.btn_connect));
        row(activity, CLASSIC_MAC).findViewById(R.id.btn_connect).performClick();
        // Success is judged from what the host hears, not from the row.
        waitFor("connected", () -> host.contains("BLUETOOTH connected"));

        thermometer.measure(36.6f);
        // The unit here is Celsius, so the measured value reaches the host unchanged.
        waitFor("36.6 °C read", () -> host.contains("BLUETOOTH 36.6 C"));
    }

    @Test
    public void usbThermometerIsPluggedInAndRead() throws Exception {
        // The module is started before the device is plugged in; no row or connect click is
        // involved, because the USB thermometer connects on its own.
        openDeviceManager(TempUnit.F);
        UsbThermometerDevice thermometer = new UsbThermometerDevice("/dev/bus/usb/001/002", "K3 Pro");
        thermometer.plugIn(app);
        waitFor("connected", () -> host.contains("USB connected"));
        // Connecting also posts a notification whose text names the device.
        assertTrue(notified("Connected to USB thermometer K3 Pro"));

        thermometer.measure(36.5f);
        waitFor("36.5 °C read as 97.7 °F", () -> host.contains("USB 97.7 F"));
    }

    @Test
    public void savedThermometerIsRenamed() throws Exception {
        BleThermometerDevice thermometer = new BleThermometerDevice(BLE_MAC, "Difz T1");
        thermometer.powerOn();
        DeviceManagerActivity activity = openDeviceManager(TempUnit.C);
        waitFor("the thermometer listed", () -> shown(row(activity, BLE_MAC), R.id.btn_connect));
        // Ticking auto-connect saves the device, so it outlives the endProcess call that follows.
        row(activity, BLE_MAC).findViewById(R.id.cb_auto_connect).performClick();
        endProcess();

        // The module is started anew after the reset, and the saved device must reconnect without
        // a click.
        DeviceManagerActivity later = openDeviceManager(TempUnit.C);
        waitFor("the saved thermometer connected by itself, with rename offered",
                () -> shown(row(later, BLE_MAC), R.id.tv_connected) && shown(row(later, BLE_MAC), R.id.btn_rename));
        row(later, BLE_MAC).findViewById(R.id.btn_rename).performClick();
        // The rename dialog is the most recently shown dialog.
        BleRenameDialog dialog = (BleRenameDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Desk T2");
        dialog.findViewById(R.id.btn_rename).performClick();
        // The wait needs all three: the dialog closed, the device connected again, and the row
        // showing the new name.
        waitFor("renamed and connected again", () -> !dialog.isShowing()
                && shown(row(later, BLE_MAC), R.id.tv_connected)
                && "Desk T2".equals(text(row(later, BLE_MAC), R.id.txt_name)));
    }

    @Test
    public void savedThermometerIsRemoved() throws Exception {
        ClassicThermometerDevice thermometer = new ClassicThermometerDevice(CLASSIC_MAC, "QIO-My-0002");
        thermometer.powerOn(app);
        DeviceManagerActivity activity = openDeviceManager(TempUnit.C);
        waitFor("the thermometer listed", () -> shown(row(activity, CLASSIC_MAC), R.id.btn_connect));
        row(activity, CLASSIC_MAC).findViewById(R.id.cb_auto_connect).performClick();
        endProcess();
        // The device is powered off after the reset, so the later scan cannot find it and its row
        // can come only from the saved list.
        thermometer.powerOff();

        DeviceManagerActivity later = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        waitFor("the saved thermometer", () -> row(later, CLASSIC_MAC) != null);
        assertEquals("QIO-My-0002", text(row(later, CLASSIC_MAC), R.id.txt_name));
        // A saved device that is not found shows Out of range in place of its connection state.
        assertEquals("Out of range", text(row(later, CLASSIC_MAC), R.id.tv_connected));
        row(later, CLASSIC_MAC).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming with the positive button must remove the row.
        waitFor("the row gone", () -> row(later, CLASSIC_MAC) == null);
        // A second reset shows the removal was stored, not only taken off the screen.
        endProcess();

        DeviceManagerActivity again = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        // One idle lets the new manager load whatever is saved before the row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(row(again, CLASSIC_MAC));
    }

    @Test
    public void bluetoothOffIsReported() {
        // Bluetooth is switched off before the module starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DeviceManagerActivity activity = openDeviceManager(TempUnit.C);
        shadowOf(Looper.getMainLooper()).idle();

        // The module asks the user to turn Bluetooth on with the standard enable request, started
        // for a result, and posts a notification that nothing is connected.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        assertTrue(notified("No thermometer connected"));
    }

    @Test
    public void driversTurnTheirBytesIntoTemperatures() throws Exception {
        // Each driver gets one raw packet, and read returns its first report as Recorder formats
        // it: either the value to two decimals with its unit, or a read error's name such as
        // TOO_HIGH.
        assertEquals("36.60 C", read(new AICareBaseThermometer(), bytes(0xBC, 0x03, 0, 0, 0x6E, 0x01, 0x01, 0)));
        assertEquals("97.88 F", read(new AICareBaseThermometer(), bytes(0xBC, 0x03, 0, 0, 0x6E, 0x01, 0x21, 0)));
        assertEquals("36.60 C", read(new AITempBaseThermometer(), "temp:36.6C".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("TOO_HIGH", read(new AITempBaseThermometer(), "Hi".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("36.60 C", read(new BTuTuBaseThermometer(), bytes(0xAA, 0x01, 0x6E, 0x02, 0x01, 0xBB)));
        assertEquals("97.80 F", read(new BTuTuBaseThermometer(), bytes(0xAA, 0x03, 0xD2, 0x01, 0x01, 0xBB)));
        assertEquals("36.60 C", read(new BeurerBaseThermometer(), bytes(0x00, 0x6E, 0x01, 0x00, 0xFF)));
        assertEquals("36.60 C", read(new BeurerBaseThermometer(), bytes(0x02, 0x6E, 0x01, 0x00, 0xFF, 0xE8, 0x07, 1, 15, 8, 30, 0)));
        assertEquals("36.60 C", read(new JnrLinkBaseThermometer(), bytes(0xFE, 0x01, 0x01, 0x01, 0, 0, 0, 0, 0, 0x01, 0x4C, 0x0E, 0)));
        assertEquals("97.88 F", read(new JnrLinkBaseThermometer(), bytes(0xFE, 0x01, 0x01, 0x02, 0, 0, 0, 0, 0, 0x01, 0x3C, 0x26)));
        assertEquals("36.60 C", read(new MaymengBaseThermometer(), bytes(0xFE, 0xFD, 0x1A, 0x01, 0x01, 0x6E, 0x0D, 0x0A)));
        assertEquals("TOO_HIGH", read(new MaymengBaseThermometer(), bytes(0xFE, 0xFD, 0x1A, 0x81, 0x00, 0x01, 0x0D, 0x0A)));
        assertEquals("36.60 C", read(new UKeeperBaseThermometer(), bytes(0x06, 0x54, 0, 0, 36, 6, 1)));

        // This driver takes the packet together with its length; the test expects no reading from
        // the first frame and one reading once the same frame arrives again.
        QIOBaseThermometer qio = new QIOBaseThermometer();
        List<String> readings = new CopyOnWriteArrayList<>();
        qio.setListener(new Recorder(readings));
        byte[] frame = bytes(0, 0, 0, 0, 0, 0, 0, 5, 0, 0x6A, 0x0E, 0);
        qio.onCharacteristicChanged(frame, frame.length);
        assertTrue(readings.isEmpty());
        qio.onCharacteristicChanged(frame, frame.length);
        assertEquals("[36.90 C]", readings.toString());

        // A Fahrenheit frame without a number is dropped, and the next frame is read.
        AITempBaseThermometer aiTemp = new AITempBaseThermometer();
        readings.clear();
        aiTemp.setListener(new Recorder(readings));
        // The exception from the bad frame reaches the caller and records nothing, yet the driver
        // still reads the frame after it.
        assertThrows(NumberFormatException.class, () -> aiTemp.onCharacteristicChanged("temp:F".getBytes(StandardCharsets.US_ASCII)));
        aiTemp.onCharacteristicChanged("temp:97.9F".getBytes(StandardCharsets.US_ASCII));
        assertEquals("[97.90 F]", readings.toString());
    }

    /**
     * Opens the device manager by intent; the module is started on it as its host does.
     */
    private DeviceManagerActivity openDeviceManager(TempUnit unit) {
        // Only create runs before the module starts, as with a host that starts the module during
        // its own creation; start, resume and visible follow.
        ActivityController<DeviceManagerActivity> screen = Robolectric.buildActivity(DeviceManagerActivity.class,
                new Intent(app, DeviceManagerActivity.class)).create();
        // getInstance keeps a single module in the static omtThermometer, which endProcess clears.
        OMTThermometer thermometer = OMTThermometer.getInstance(screen.get());
        thermometer.setTempUnit(unit);
        thermometer.setThermometerListener(new Host());
        thermometer.start();
        return screen.start().resume().visible().get();
    }

    /**
     * Runs the main looper, while the module's threads work, until the condition holds.
     */
    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Long enough for the module's next discovery, 10 s after the last.
        for (int i = 0; i < 600; i++) {
            // Each pass advances the main looper's clock by 25 ms and sleeps 25 ms of real time
            // for the module's own threads, so 600 passes give 15 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        // The failure message names what was awaited and lists every host message heard so far.
        fail("Timed out waiting for " + what + "; the host heard " + host);
    }

    // Only the rows the RecyclerView currently holds as children are searched; the method returns
    // null when none of them shows the given address.
    private static View row(DeviceManagerActivity activity, String mac) {
        RecyclerView list = activity.findViewById(R.id.rv_devices);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (mac.equals(text(row, R.id.txt_mac))) return row;
        }
        return null;
    }

    // A missing row counts as not shown.
    private static boolean shown(View row, int id) {
        return row != null && row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // Looks for a posted notification whose text equals the given text; String.valueOf turns a
    // missing text into "null", which none of the texts checked here equals.
    private boolean notified(String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) return true;
        }
        return false;
    }

    // Lets packets be written as ints such as 0xBC. The cast keeps the low eight bits, so values
    // above 127 become negative bytes: 0xBC, which is 188, becomes 188 − 256 = −68.
    private static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) data[i] = (byte) values[i];
        return data;
    }

    /**
     * The driver's report for one packet; some drivers report from their own timer thread.
     */
    private static String read(BaseBleThermometer driver, byte[] data) throws InterruptedException {
        List<String> readings = new CopyOnWriteArrayList<>();
        driver.setListener(new Recorder(readings));
        driver.onCharacteristicChanged(data);
        for (int i = 0; i < 100 && readings.isEmpty(); i++) Thread.sleep(20);
        return readings.isEmpty() ? "" : readings.get(0);
    }

    // Records body temperatures and read errors as strings in a shared thread-safe list; the other
    // bridge calls do nothing.
    private static class Recorder implements BleThermoBridge {
        private final List<String> readings;

        Recorder(List<String> readings) {
            this.readings = readings;
        }

        @Override
        public void onBodyTempReceived(float value, TempUnit tempUnit) {
            // Locale.US keeps the decimal point, so 36.6 °C is written as 36.60 C.
            readings.add(String.format(Locale.US, "%.2f %s", value, tempUnit));
        }

        @Override
        public void onReadError(ReadError readError) {
            readings.add(readError.name());
        }

        @Override
        public void onAmbientTempReceived(float value, TempUnit tempUnit) {
        }

        @Override
        public void sendData(byte[] data) {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public void onRenameDone() {
        }
    }

    /**
     * The host's listener, as the camera screen sets it.
     */
    private class Host implements ThermometerListener {
        @Override
        public void onThermometerConnected(Thermometer thermometer) {
            // getConnectionType gives the prefix, BLUETOOTH or USB, that appears in the tests'
            // expected messages.
            host.add(thermometer.getConnectionType() + " connected");
        }

        @Override
        public void onBodyTempReceived(Thermometer thermometer, float bodyTemp, TempUnit unit, boolean alert) {
            // The float is appended through its own toString, so 97.7 shows as 97.7 and not as
            // 97.70.
            host.add(thermometer.getConnectionType() + " " + bodyTemp + " " + unit);
        }

        @Override
        public void onAmbientTempReceived(Thermometer thermometer, float ambientTemp, TempUnit unit) {
        }

        @Override
        public void onReadError(Thermometer thermometer, ReadError error) {
        }

        @Override
        public void onThermometerDisconnected(Thermometer thermometer) {
        }

        @Override
        public void onThermometerConnectError(Thermometer thermometer, Exception connectException) {
        }
    }
}
