/*
 * Finds, connects and reads body-temperature devices over Bluetooth LE, classic Bluetooth and USB
 * serial, as one shared instance per process. When an activity starts, it gets an activity-result
 * launcher and runs start(). That runs the enable and permission flow, which ends in a timer that
 * restarts the BLE and classic scans every 10 seconds. Each supported scan result is posted on
 * EventBus and shown in the connect dialog, and it may be auto-connected when its address was
 * saved before. The listener classes at the bottom add connected devices to the thermometers list,
 * remove them on disconnect or error, and pass readings through publishTemp to the app's
 * ThermometerListener. rxBleClient is created only in changeContext, so BLE scanning and BLE
 * connects need getInstance to have been called with an Activity at least once.
 */
package vn.renlerio.thermometer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.bClassicThermometers.BaseClassicThermometer;
import vn.renlerio.thermometer.bleThermometers.BaseBleThermometer;
import vn.renlerio.thermometer.model.BluetoothClassicItem;
import vn.renlerio.thermometer.model.BluetoothItem;
import vn.renlerio.thermometer.model.BluetoothLEItem;
import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.model.event.Events;
import vn.renlerio.thermometer.ui.connect.BluetoothItemAdapter;
import vn.renlerio.thermometer.ui.connect.ConnectDialog;
import vn.renlerio.thermometer.utils.BetterActivityResult;
import vn.renlerio.thermometer.utils.BleUtils;
import vn.renlerio.thermometer.utils.BluetoothClassicUtils;
import vn.renlerio.thermometer.utils.CustomProber;
import vn.renlerio.thermometer.utils.ThermoNotificationUtils;
import vn.renlerio.thermometer.utils.ThermoPermissionUtils;
import vn.renlerio.thermometer.utils.ThermoSharedPref;
import vn.renlerio.thermometer.utils.ThermoSoundUtils;
import vn.renlerio.thermometer.utils.ThermometerUtils;

public class OMTThermometer {
    /**
     * Held weakly so this process-wide instance does not keep a destroyed activity alive;
     * getContext falls back to the application once it is cleared.
     */
    WeakReference<Context> contextWeakReference;
    /**
     * The running BLE scan, or null when none runs; startScanBle checks for null so a second
     * subscription is never opened while one is active.
     */
    Disposable scanSubscription;
    /**
     * The connect dialog currently built, or null. Scan results, connect callbacks, USB attach and
     * the GPS gate each update, refresh or dismiss it.
     */
    ConnectDialog connectDialog;
    /**
     * The periodic scan timer, or null when scanning has not started or was stopped. The READY
     * state handler and openConnectDialog both use null as their cue to start scanning.
     */
    Timer scanBleTimer;
    RxBleClient rxBleClient;
    /**
     * Bound to the most recently started activity-result caller. It is reset to null on a context
     * change or when an activity is destroyed, and enableBluetooth and the GPS settings button do
     * nothing while it is null.
     */
    BetterActivityResult<Intent, ActivityResult> activityLauncher;
    /**
     * Created only on the first changeContext call; later calls replace rxBleClient but keep this
     * subscription.
     */
    Disposable stateSubscription;
    NotificationManager notificationManager;
    AlertDialog gpsAlertDialog;

    ThermometerListener thermometerListener;
    /**
     * Holds connected devices only: entries are added in each listener's onThermometerConnected
     * and removed by removeThermometer on disconnect or connect error.
     */
    List<BaseThermometer> thermometers = new ArrayList<>();

    private BroadcastReceiver usbConnectBroadcastReceiver;
    /**
     * Body readings whose Celsius value is above this are flagged as alerts; init replaces the
     * default with the stored preference.
     */
    float alertTemp = 38f;
    boolean isSoundEnabled = true;
    /**
     * Arms start(): a call made while this is false only sets it and returns, and the next call
     * does the work. It is cleared when an activity is destroyed.
     */
    boolean startFlag = false;
    /**
     * Every reading is converted to this unit before it is published; AUTO leaves each reading in
     * the unit the device sent.
     */
    TempUnit forceTempUnit = TempUnit.C;
    /**
     * When true, destroying an activity leaves scans and connections running, and USB attach or
     * permission broadcasts still connect without a live activity.
     */
    boolean isKeepConnect = true;
    /**
     * Addresses the user chose to disconnect. Auto-connect skips them until start() makes a new
     * list or the user connects that address explicitly.
     */
    List<String> tempIgnoreConnect = new ArrayList<>();
    /**
     * Addresses with an auto-connect by MAC in flight, so repeated scan results for one device
     * open only one connection; it is a synchronized list so each add, contains and remove is
     * atomic.
     */
    private final List<String> connectingMacs = Collections.synchronizedList(new ArrayList<>());

    /**
     * Receives classic discovery broadcasts; startScanClassic registers it and stopScanClassic
     * unregisters it.
     */
    private final BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Short.MIN_VALUE stands in when the broadcast carries no RSSI extra.
                int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                handleScanResult(device, rssi);
                // When discovery is finished
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // When discovery ends, this receiver is unregistered; it is registered again on
                // the next timer round.
                stopScanClassic();
            }
        }
    };


    static OMTThermometer omtThermometer;

    private OMTThermometer(Context context) {
        contextWeakReference = new WeakReference<>(context);
        init();
    }

    /**
     * The first call creates the instance with whatever context it is given. Any Activity context
     * also rebinds the launcher, the BLE client and the EventBus registration. For example, a
     * first call with the application context leaves rxBleClient null until a later call passes an
     * Activity.
     */
    public static OMTThermometer getInstance(Context context) {
        if (omtThermometer == null) omtThermometer = new OMTThermometer(context);
        if (context instanceof Activity) {
            omtThermometer.changeContext(context);
        }
        return omtThermometer;
    }

    /**
     * Prefers the live activity and otherwise returns the application from Utils, so dialogs and
     * the activity-alive checks see the activity only while it exists.
     */
    Context getContext() {
        if (contextWeakReference == null || contextWeakReference.get() == null)
            return Utils.getApp();
        return contextWeakReference.get();
    }


    /**
     * The old launcher is dropped because it belongs to the previous activity; onActivityStarted
     * registers a new one.
     */
    private void changeContext(Context context) {
        contextWeakReference = new WeakReference<>(context);
        activityLauncher = null;
        addActivityLifeCycleCallback();
        rxBleClient = RxBleClient.create(context);
        // EventBus throws when a subscriber registers twice, so an earlier registration is removed
        // before registering again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);

        if (stateSubscription == null) {
            // READY starts the scan timer only if none runs yet. Location problems restart the
            // permission flow, a disabled adapter asks to enable Bluetooth, and other states are
            // ignored.
            stateSubscription = rxBleClient.observeStateChanges().subscribe(state -> {
                switch (state) {
                    case READY:
                        if (scanBleTimer == null) startScanTimer();
                        break;
                    case LOCATION_SERVICES_NOT_ENABLED:
                    case LOCATION_PERMISSION_NOT_GRANTED:
                        checkPermissions();
                        break;
                    case BLUETOOTH_NOT_ENABLED:
                        enableBluetooth();
                        break;
                }
            });
        }

    }

    @SuppressLint("MissingPermission")
    public void init() {
        if (EventBus.getDefault() == null) {
            EventBus.builder()
                    .logNoSubscriberMessages(false)
                    .installDefaultEventBus();
        }
        notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        alertTemp = ThermoSharedPref.getAlertTemp(getContext());
        // Built before registerReceivers, which registers it for the USB actions and the
        // notification actions.
        usbConnectBroadcastReceiver = getReceiver();
        BleUtils.initBle();
        registerReceivers();
        addActivityLifeCycleCallback();
        // On foreground, each connected thermometer posts its notification again, and a
        // not-connected notice appears only when the foregrounded activity is the stored context.
        // Going to background cancels the notifications.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                if (thermometers != null) {
                    for (BaseThermometer thermometer : thermometers) {
                        thermometer.showConnectedNotification();
                    }
                }
                if (!isConnected() && activity.equals(getContext())) {
                    ThermoNotificationUtils.notifyNotConnected(getContext());
                }
            }

            @Override
            public void onBackground(Activity activity) {
                ThermoNotificationUtils.cancelNotification();
            }
        });

    }


    private void addActivityLifeCycleCallback() {
        ActivityUtils.addActivityLifecycleCallbacks(ActivityUtils.getActivityByContext(getContext()), getLifecycleCallback());
    }

    /**
     * Trace: onActivityStarted calls start() with startFlag false, so this call only sets the
     * flag. A later call clears the ignore list and runs the Bluetooth flow, and if nothing is
     * connected it probes USB or opens the connect dialog.
     */
    public void start() {
        if (!startFlag) {
            startFlag = true;
            return;
        }
        // A new list makes addresses the user dismissed earlier eligible for auto-connect again.
        tempIgnoreConnect = new ArrayList<>();
        startScanBluetooth();

        if (isConnected()) {
            return;
        }
        findAndConnectDevice();
    }

    @SuppressLint("MissingPermission")
    private void startScanBluetooth() {
        if (!BleUtils.isInitialized()) {
            BleUtils.initBle();
            checkPermissions();
        } else {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled())
                checkPermissions();
            else enableBluetooth();
        }
    }

    @SuppressLint("MissingPermission")
    private void enableBluetooth() {
        //Enable bluetooth
        if (activityLauncher == null) return;
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activityLauncher.launch(enableBtIntent, result -> {
            checkPermissions();
        });
    }

    private void checkPermissions() {
        // Asks for location first. Below Android 12 that is enough; from Android 12 the Bluetooth
        // runtime permission is asked next. The result values are not inspected, so
        // onAllPermissionGranted runs either way.
        ThermoPermissionUtils.askLocationPermission(result -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                onAllPermissionGranted();
                return;
            }
            ThermoPermissionUtils.askBluetoothPermission(result1 -> {
                onAllPermissionGranted();
            });
        });
    }

    /**
     * Gate before scanning: the adapter must be on, and on Android 6 and later location services
     * must be on. Otherwise a GPS dialog is shown, and coming back from settings with GPS on
     * starts the timer.
     */
    private void onAllPermissionGranted() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            enableBluetooth();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ThermoPermissionUtils.checkGPSIsOpen()) {
            // The connect dialog is closed first, because openConnectDialog returns early while
            // gpsAlertDialog is set.
            if (connectDialog != null) {
                connectDialog.dismiss();
                connectDialog = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.require_gps)
                    .setMessage(R.string.require_gps_msg)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.go_to_setting, (dialog, which) -> {
                        if (activityLauncher == null) return;
                        Intent locationSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activityLauncher.launch(locationSettingsIntent, result -> {
                            if (ThermoPermissionUtils.checkGPSIsOpen()) startScanTimer();
                        });
                    })
                    .setCancelable(false)
                    .setOnDismissListener(dialog -> gpsAlertDialog = null);
            // show throws when the context cannot display a window; the exception is dropped and
            // gpsAlertDialog stays null.
            try {
                gpsAlertDialog = builder.show();
            } catch (Exception ignored) {
            }

        } else startScanTimer();
    }

    /**
     * Any existing timer is cancelled so only one runs. The new one first fires after 5 ms and
     * then every 10 seconds. Each round stops the BLE scan, sleeps 500 ms on the timer thread,
     * then starts BLE and classic scanning again.
     */
    private void startScanTimer() {
        if (scanBleTimer != null) {
            scanBleTimer.cancel();
            scanBleTimer = null;
        }
        scanBleTimer = new Timer();
        scanBleTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                stopScanBle();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startScan();
            }
        }, 5, 10000);
    }

    /**
     * Runs on the timer thread. Each round also posts the not-connected notice again while nothing
     * is connected and the context is a live activity.
     */
    private void startScan() {
        EventBus.getDefault().post(new Events.ScanStarted());
        startScanBle();
        startScanClassic();

        if (!isConnected()) {
            if (ActivityUtils.isActivityAlive(getContext())) {
                ThermoNotificationUtils.notifyNotConnected(getContext());
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void startScanClassic() {
        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // Registered on the application context so the receiver outlives any activity. The same
        // receiver is added for two filters, and one unregisterReceiver call removes both.
        ContextCompat.registerReceiver(getContext().getApplicationContext(), mScanReceiver, filter, ContextCompat.RECEIVER_EXPORTED);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        ContextCompat.registerReceiver(getContext().getApplicationContext(), mScanReceiver, filter, ContextCompat.RECEIVER_EXPORTED);

        // Discovery throws SecurityException without the scan permission; the receivers are then
        // removed right away.
        try {
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        } catch (SecurityException e) {
            stopScanClassic();
        }
    }

    private void startScanBle() {
        if (scanSubscription == null) {
            // Low-latency scan. Results go to the BLE overload of handleScanResult and errors to
            // handleScanBleError, and the subscription lasts until the next timer round calls
            // stopScanBle.
            scanSubscription = rxBleClient.scanBleDevices(
                    new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build()
            )
                    .subscribe(
                            this::handleScanResult,
                            this::handleScanBleError
                    );
        }
    }

    @SuppressLint("MissingPermission")
    public void stopScanClassic() {
        // unregisterReceiver throws when the receiver is not registered, for example when a
        // discovery-finished broadcast already ran this method; the exception is logged and
        // ignored.
        try {
            getContext().getApplicationContext().unregisterReceiver(mScanReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        try {
            if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            }
        } catch (SecurityException ignored) {
        }
        EventBus.getDefault().post(new Events.ScanStopped());
    }

    @SuppressLint("MissingPermission")
    private void handleScanBleError(Throwable throwable) {
        throwable.printStackTrace();
        if (!(throwable instanceof BleScanException)) return;
        // Only this scan failure reason triggers a Bluetooth restart
        if (((BleScanException) throwable).getReason() != 6)
            return;
        BleManager.getInstance().disableBluetooth();
        new Handler().postDelayed(this::enableBluetooth, 500);
    }


    /**
     * Also stops the dialog's own scan and posts ScanStopped. When no scan runs, the null check
     * leaves the subscription state unchanged.
     */
    private void stopScanBle() {
        if (scanSubscription != null) scanSubscription.dispose();
        scanSubscription = null;
        if (connectDialog != null) {
            connectDialog.stopScan();
        }
        EventBus.getDefault().post(new Events.ScanStopped());
    }

    /**
     * BLE path. Unnamed advertisers are dropped, and findSupportedDevice returning null ends
     * unsupported ones. Supported devices are posted and shown in the dialog. An address already
     * in the list stops here; any other auto-connects when the preference is on, the user has not
     * dismissed it, and it was saved.
     */
    private void handleScanResult(ScanResult scanResult) {
        if (scanResult.getBleDevice().getName() == null) return;
        BleDevice bleDevice = new BleDevice(
                scanResult.getBleDevice().getBluetoothDevice(),
                scanResult.getRssi(),
                scanResult.getScanRecord().getBytes(),
                System.currentTimeMillis()
        );
        BaseBleThermometer thermometer = BleUtils.findSupportedDevice(bleDevice);
        if (thermometer == null) {
            return;
        }
        BluetoothLEItem bleItem = new BluetoothLEItem();


        bleItem.setBleDevice(bleDevice);
        bleItem.setInRange(true);
        bleItem.bleThermometer = thermometer;
        EventBus.getDefault().post(new Events.BluetoothDeviceFound(bleItem));

        if (connectDialog != null) {
            connectDialog.handleBluetoothItem(bleItem);
        }

        for (BaseThermometer existingThermometer : thermometers) {
            if (scanResult.getBleDevice().getMacAddress().equals(existingThermometer.getDeviceId())) {
                // The returned value is discarded; what matters is the return, which stops a
                // second connection to an address already in the list.
                existingThermometer.isConnected();
                return;
            }
        }
        // All three conditions must hold. Duplicate results for the same address are then dropped
        // by connectingMacs in connectBluetoothDevice(String).
        if (isAutoConnectBluetooth()
                && !tempIgnoreConnect.contains(bleDevice.getMac())
                && ThermoSharedPref.isSavedMac(getContext(), bleDevice.getMac())) {
            connectBluetoothDevice(bleDevice.getMac());
        }
    }


    /**
     * Classic counterpart, fed by discovery broadcasts. It follows the same steps keyed by the
     * device address, with RSSI taken from the broadcast, and its auto-connect uses the same
     * connect-by-address path.
     */
    private void handleScanResult(BluetoothDevice bluetoothDevice, int rssi) {
        BaseClassicThermometer thermometer = BluetoothClassicUtils.findSupportedDevice(bluetoothDevice);
        if (thermometer == null) {
            return;
        }

        BluetoothClassicItem bleItem = new BluetoothClassicItem();
        bleItem.setBluetoothDevice(bluetoothDevice);
        bleItem.setInRange(true);
        bleItem.setRssi(rssi);
        bleItem.bleThermometer = thermometer;
        EventBus.getDefault().post(new Events.BluetoothDeviceFound(bleItem));

        if (connectDialog != null) {
            connectDialog.handleBluetoothItem(bleItem);
        }

        for (BaseThermometer existingThermometer : thermometers) {
            if (bluetoothDevice.getAddress().equals(existingThermometer.getDeviceId())) {
                existingThermometer.isConnected();
                return;
            }
        }
        if (isAutoConnectBluetooth()
                && !tempIgnoreConnect.contains(bluetoothDevice.getAddress())
                && ThermoSharedPref.isSavedMac(getContext(), bluetoothDevice.getAddress())) {
            connectBluetoothDevice(bluetoothDevice.getAddress());
        }
    }

    /**
     * Any attached USB device hands control to the serial probe, which checks the list again. With
     * no USB device, the not-connected notice and the connect dialog are shown.
     */
    private void findAndConnectDevice() {
        UsbManager customUsbManager = (UsbManager)
                getContext()
                        .getApplicationContext()
                        .getSystemService(Context.USB_SERVICE);
        if (customUsbManager.getDeviceList().size() > 0) {
            tryConnectSerialThermometer();
        } else {
            ThermoNotificationUtils.notifyNotConnected(getContext());
            openConnectDialog();
        }
    }

    /**
     * Passed to addActivityLifecycleCallbacks for the activity behind the current context; pause
     * and resume are forwarded to every connected thermometer.
     */
    private Utils.ActivityLifecycleCallbacks getLifecycleCallback() {
        return new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(Activity activity) {
                OMTThermometer.this.onPause();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                OMTThermometer.this.onResume();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the first started activity-result caller since the last reset gets a
                // launcher. start() here only arms the flag when it was false, and the next line
                // sets it true in every case.
                if (activityLauncher == null && activity instanceof ActivityResultCaller) {
                    activityLauncher = BetterActivityResult.registerActivityForResult(((ActivityResultCaller) activity));
                    start();
                    startFlag = true;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // With keep-connect off, destroying the activity tears everything down: timer,
                // both scans, all connections, BleManager and BleUtils state. With it on, only the
                // not-connected notice is cancelled, and only when nothing is connected.
                if (!isKeepConnect) {
                    ThermoNotificationUtils.cancelNotification();
                    if (scanBleTimer != null) {
                        scanBleTimer.cancel();
                        scanBleTimer = null;
                    }
                    stopScanBle();
                    stopScanClassic();
                    disconnect();
                    BleManager.getInstance().disconnectAllDevice();
                    BleManager.getInstance().destroy();
                    BleUtils.reset();
                } else if (!isConnected()) {
                    ThermoNotificationUtils.cancelNotification();
                }
                // Clearing the launcher and the flag lets the next started activity register its
                // own launcher and arm start() again.
                ActivityUtils.removeActivityLifecycleCallbacks(activity);
                activityLauncher = null;
                startFlag = false;
            }
        };
    }

    /**
     * Matches both the address and the raw name. Only BLE thermometers have a rename dialog; other
     * entries are skipped.
     */
    private void openRenameBleDialog(String deviceMac, String deviceName) {
        for (BaseThermometer thermometer : thermometers) {
            if (!(thermometer instanceof BluetoothLEThermometer)) continue;
            if (deviceMac.equals(thermometer.getDeviceId())
                    && deviceName.equals(thermometer.getRawDeviceName())) {
                ((BluetoothLEThermometer) thermometer).showRenameDialog();
            }
        }
    }


    /**
     * The default prober runs first, then the custom one. The first device either prober
     * recognises is connected and the loop returns, so one call connects at most one USB
     * thermometer. Example: with two devices where only the second matches the custom prober, the
     * second is connected.
     */
    private void tryConnectSerialThermometer() {
        UsbManager usbManager = (UsbManager)
                getContext()
                        .getApplicationContext()
                        .getSystemService(Context.USB_SERVICE);
        UsbSerialProber prober = UsbSerialProber.getDefaultProber();
        UsbSerialProber customProber = CustomProber.getCustomProber();

        if (usbManager.getDeviceList().size() == 0) {
            // The app listener is told with a null thermometer because no device object exists
            // yet.
            if (thermometerListener != null) {
                thermometerListener.onThermometerConnectError(null, new RuntimeException("No thermometer device found"));
            }
            openConnectDialog();
            return;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialDriver driver = prober.probeDevice(device);
            if (driver == null) {
                driver = customProber.probeDevice(device);
            }
            if (driver != null) {
                connectUSBDevice(device, driver);
                return;
            }
        }
        openConnectDialog();
    }

    /**
     * Starts scanning when no timer runs, gives way to an open GPS dialog, and replaces a dialog
     * already showing. It uses the context's activity, falling back to the top activity, and
     * returns without a dialog when neither exists.
     */
    public void openConnectDialog() {
        if (scanBleTimer == null) startScanBluetooth();
        if (gpsAlertDialog != null) return;
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
            connectDialog = null;
        }
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        WeakReference<Context> activityWeakReference;
        if (activity == null) {
            activityWeakReference = new WeakReference<>(ActivityUtils.getTopActivity());
        } else {
            activityWeakReference = new WeakReference<>(activity);
        }
        if (activityWeakReference.get() == null) return;
        // Posted to that activity's main executor, so the dialog is built on the main thread
        // whatever thread openConnectDialog was called from.
        ContextCompat.getMainExecutor(activityWeakReference.get()).execute(() -> {
            connectDialog = new ConnectDialog(activityWeakReference.get());
            connectDialog.setOnDeviceClickListener(new BluetoothItemAdapter.OnDeviceClickListener() {
                @Override
                public void onConnect(BluetoothItem bluetoothItem) {
                    onDeviceConnectRequested(bluetoothItem);
                }

                @Override
                public void onDisconnect(BluetoothItem bluetoothItem) {
                    onDeviceDisconnectRequested(bluetoothItem);
                }

                @Override
                public void onRename(BluetoothItem bluetoothItem) {
                    openRenameBleDialog(bluetoothItem.getMac(), bluetoothItem.getName());
                }
            });
            // When show throws, the exception is dropped, and connectDialog still refers to the
            // dialog that was not shown.
            try {
                connectDialog.show();
            } catch (Exception ignored) {
            }
        });


    }

    /**
     * Every entry with that address is disconnected and added to the ignore list, so later scan
     * results do not reconnect it automatically.
     */
    private void onDeviceDisconnectRequested(BluetoothItem bluetoothItem) {
        for (BaseThermometer baseThermometer : thermometers) {
            if (baseThermometer.getDeviceId().equals(bluetoothItem.getMac())) {
                baseThermometer.disconnect();
                tempIgnoreConnect.add(baseThermometer.getDeviceId());
            }
        }
    }

    private void onDeviceConnectRequested(BluetoothItem bluetoothItem) {
        if (bluetoothItem instanceof BluetoothLEItem)
            connectBluetoothDevice((BluetoothLEItem) bluetoothItem);
        else
            connectBluetoothDevice((BluetoothClassicItem) bluetoothItem);
        // An explicit connect clears any earlier dismissal so auto-connect may use this address
        // again. It also takes over a pending auto-connect, whose listener then hears nothing.
        tempIgnoreConnect.remove(bluetoothItem.getMac());
        connectingMacs.remove(bluetoothItem.getMac());
    }


    /**
     * Received through the EventBus registration made in changeContext.
     */
    @Subscribe
    public void onEvent(Events.BleDeviceRenameRequest event) {
        openRenameBleDialog(event.bleDevice.getMac(), event.bleDevice.getName());
    }

    @Subscribe
    public void onEvent(Events.BleDeviceConnectRequest event) {
        if (event.isConnect) onDeviceConnectRequested(event.bleDevice);
        else onDeviceDisconnectRequested(event.bleDevice);
    }

    /**
     * Connect from the dialog for a scanned BLE item. The new thermometer joins the list only once
     * its connected callback runs.
     */
    private void connectBluetoothDevice(BluetoothLEItem bleItem) {
        BaseThermometer k3Thermo =
                new BluetoothLEThermometer(rxBleClient, bleItem);
        k3Thermo.setListener(new BleThermoListener() {
            @Override
            public void onThermometerConnected(Thermometer thermometer) {
                handleDeviceConnected(thermometer, bleItem.getMac());
                if (connectDialog != null) {
                    // Example: with one device listed, connecting it closes the dialog; with three
                    // listed, the list is refreshed instead.
                    if (connectDialog.getDeviceCount() == 1) {
                        connectDialog.dismiss();
                        connectDialog = null;
                    } else {
                        connectDialog.notifyDevices();
                    }
                }
                thermometers.add(k3Thermo);
                EventBus.getDefault().post(new Events.BleDeviceConnectionChanged());
            }
        });
        k3Thermo.connect();
    }

    /**
     * Classic counterpart of the dialog connect. It does not use connectingMacs, so repeated
     * requests each open a connection attempt.
     */
    private void connectBluetoothDevice(BluetoothClassicItem bleItem) {
        LogUtils.d("connectBluetoothClassicDevice() called with: bleItem = [" + bleItem + "]");
        BaseThermometer k3Thermo =
                new BluetoothClassicThermometer(bleItem);
        k3Thermo.setListener(new BleThermoListener() {
            @Override
            public void onThermometerConnected(Thermometer thermometer) {
                handleDeviceConnected(thermometer, bleItem.getMac());
                if (connectDialog != null) {
                    if (connectDialog.getDeviceCount() == 1) {
                        connectDialog.dismiss();
                        connectDialog = null;
                    } else {
                        connectDialog.notifyDevices();
                    }
                }
                thermometers.add(k3Thermo);
                EventBus.getDefault().post(new Events.BleDeviceConnectionChanged());
            }
        });
        k3Thermo.connect();
    }

    /**
     * Auto-connect path by address only. The address goes into connectingMacs before connecting,
     * and every outcome callback removes it, so a later scan can retry after an error or a
     * disconnect. Example: two scan results for the same MAC in one round, and the second returns
     * at the contains check.
     */
    private void connectBluetoothDevice(String mac) {
        if (connectingMacs.contains(mac)) return;
        connectingMacs.add(mac);
        BaseThermometer k3Thermo =
                new BluetoothLEThermometer(rxBleClient, mac);
        k3Thermo.setListener(new BleThermoListener() {
            @Override
            public void onThermometerConnected(Thermometer thermometer) {
                connectingMacs.remove(mac);
                handleDeviceConnected(thermometer, mac);
                if (connectDialog != null) {
                    if (connectDialog.getDeviceCount() == 1) {
                        connectDialog.dismiss();
                        connectDialog = null;
                    } else {
                        connectDialog.notifyDevices();
                    }
                }
                thermometers.add(k3Thermo);
                EventBus.getDefault().post(new Events.BleDeviceConnectionChanged());
            }

            @Override
            public void onThermometerConnectError(Thermometer thermometer, Exception error) {
                connectingMacs.remove(mac);
                // The superclass still forwards the error, refreshes or opens the dialog, and
                // removes the entry.
                super.onThermometerConnectError(thermometer, error);
            }

            @Override
            public void onThermometerDisconnected(Thermometer thermometer) {
                connectingMacs.remove(mac);
                super.onThermometerDisconnected(thermometer);
            }
        });
        k3Thermo.connect();
    }


    /**
     * A USB thermometer is identified by the device id as a string; an existing entry with that id
     * stops a second connection. The connection uses the driver's first port.
     */
    private void connectUSBDevice(UsbDevice device, UsbSerialDriver driver) {
        LogUtils.d("onSerialDeviceFound() called with: device = [" + device.getDeviceId() + " " + device.getDeviceName() + "], driver = [" + driver + "]");
        if (thermometers != null) {
            if (StreamSupport.stream(thermometers)
                    .filter(thermometer -> thermometer.getDeviceId().equals(String.valueOf(device.getDeviceId())))
                    .count() != 0) return;
        }
        BaseThermometer k3Thermo =
                new K3ProThermometer(
                        getContext(),
                        device.getProductName(),
                        device.getDeviceId(),
                        driver.getPorts().get(0).getPortNumber(),
                        true
                );
        // The serial listener forwards the connect itself and posts no connection-changed event.
        // On disconnect it cancels the notification by a fixed id, while the BLE listener cancels
        // by the hash of the device id.
        k3Thermo.setListener(new K3ThermoListener() {
            @Override
            public void onThermometerConnected(Thermometer thermometer) {
                if (thermometerListener != null) {
                    thermometerListener.onThermometerConnected(thermometer);
                }
                thermometers.add(k3Thermo);
            }

            @Override
            public void onThermometerDisconnected(Thermometer thermometer) {
                super.onThermometerDisconnected(thermometer);
                NotificationUtils.cancel(2);
            }
        });
        k3Thermo.connect();
    }


    private void publishBodyTemp(Thermometer thermometer, float temp, TempUnit tempUnit) {
        publishTemp(thermometer, temp, tempUnit, true);
    }

    private void publishAmbientTemp(Thermometer thermometer, float temp, TempUnit tempUnit) {
        publishTemp(thermometer, temp, tempUnit, false);
    }

    /**
     * Converts when a unit is forced and differs from the reading's unit. Ambient values are
     * rounded and published without the alert logic. Body values are also turned into Celsius for
     * the sound and the alert. With alertTemp 38, a 38.0 C reading is not an alert and 38.1 C is.
     */
    private void publishTemp(Thermometer thermometer, float temp, TempUnit tempUnit, boolean isBody) {
        if (!TempUnit.AUTO.equals(forceTempUnit) && !tempUnit.equals(forceTempUnit)) {
            tempUnit = forceTempUnit;
            if (TempUnit.C.equals(forceTempUnit)) {
                temp = ThermometerUtils.FtoC(temp);
            } else {
                temp = ThermometerUtils.CtoF(temp);
            }
        }

        if (!isBody) {
            if (thermometerListener != null) {
                thermometerListener.onAmbientTempReceived(thermometer, ThermometerUtils.round(temp), tempUnit);
            }
            return;
        }
        // tempUnit is already the published unit here, so under AUTO a Fahrenheit reading is
        // converted only for the comparison and the sound.
        float tempCelcius = tempUnit.equals(TempUnit.C) ? temp : ThermometerUtils.FtoC(temp);
        if (ActivityUtils.isActivityAlive(getContext())) playSound(tempCelcius);
        if (thermometerListener != null) {
            thermometerListener.onBodyTempReceived(thermometer, ThermometerUtils.round(temp), tempUnit, tempCelcius > alertTemp);
        }
    }

    void onPause() {
        if (thermometers != null)
            for (BaseThermometer thermometer : thermometers) {
                thermometer.onPause();
            }
    }

    /**
     * Registers the receiver again each time, then forwards resume to every connected thermometer.
     */
    void onResume() {
        registerReceivers();
        if (thermometers != null)
            for (BaseThermometer thermometer : thermometers) {
                thermometer.onResume();
            }
    }

    /**
     * Not exported, so other apps cannot send the custom actions to it; the system USB attach and
     * detach broadcasts are still delivered.
     */
    private void registerReceivers() {
        final String ACTION_USB_PERMISSION = "es.dmoral.toasty.USB_PERMISSION";
        IntentFilter intentFilter = new IntentFilter(ACTION_USB_PERMISSION);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction("es.dmoral.toasty.Disconnect");
        intentFilter.addAction("es.dmoral.toasty.Connect");
        intentFilter.addAction("es.dmoral.toasty.Rename");

        ContextCompat.registerReceiver(
                getContext().getApplicationContext(),
                usbConnectBroadcastReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
        );
    }

    private BroadcastReceiver getReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "es.dmoral.toasty.USB_PERMISSION":
                        // Connects only when permission was granted and either an activity is
                        // alive or keep-connect is on.
                        boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                        LogUtils.d("Granted");
                        if (permission) {
                            if (ActivityUtils.isActivityAlive(getContext()) || isKeepConnect)
                                tryConnectSerialThermometer();
                        }
                        break;

                    case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                        LogUtils.d("Attacted");
                        // The dialog is closed before probing; the probe opens it again when no
                        // driver matches.
                        if (connectDialog != null) {
                            connectDialog.dismiss();
                            connectDialog = null;
                        }
                        if (ActivityUtils.isActivityAlive(getContext()) || isKeepConnect)
                            tryConnectSerialThermometer();
                        break;

                    case UsbManager.ACTION_USB_DEVICE_DETACHED:
                        LogUtils.d("Detachted");
                        // Disconnects every serial thermometer, not only the detached one, then
                        // opens the dialog when nothing is still connected.
                        if (thermometers != null) {
                            for (BaseThermometer thermometer : thermometers) {
                                if (thermometer instanceof K3ProThermometer) {
                                    thermometer.disconnect();
                                }
                            }
                        }
                        if (!OMTThermometer.this.isConnected()) {
                            openConnectDialog();
                        }
                        break;
                    // Disconnects by id and name, then adds the id to the ignore list so
                    // auto-connect does not reopen it.
                    case "es.dmoral.toasty.Disconnect": {
                        String deviceName = intent.getStringExtra("deviceName");
                        String deviceId = intent.getStringExtra("deviceId");
                        disconnect(deviceId, deviceName);
                        tempIgnoreConnect.add(deviceId);
                    }
                    break;
                    case "es.dmoral.toasty.Connect": {
                        findAndConnectDevice();
                        ThermoNotificationUtils.closeNotificationPanel();
                    }
                    break;
                    case "es.dmoral.toasty.Rename": {
                        String deviceName = intent.getStringExtra("deviceName");
                        String deviceId = intent.getStringExtra("deviceId");
                        openRenameBleDialog(deviceId, deviceName);
                        ThermoNotificationUtils.closeNotificationPanel();
                    }
                    break;
                }
            }

        };

    }

    /**
     * Base for every connection listener: it forwards events to the app listener and keeps the
     * list and the dialog in step; subclasses supply onThermometerConnected.
     */
    abstract class K3ThermoListener implements ThermometerListener {
        @Override
        public void onReadError(Thermometer thermometer, ReadError error) {
            if (thermometerListener != null) {
                thermometerListener.onReadError(thermometer, error);
            }
        }

        @Override
        public void onThermometerDisconnected(Thermometer thermometer) {
            if (thermometerListener != null) {
                thermometerListener.onThermometerDisconnected(thermometer);
            }
            if (connectDialog != null) {
                connectDialog.notifyDevices();
            }
            LogUtils.d("onThermometerDisconnected() called with: thermometer = " + thermometers.size());
            removeThermometer(thermometer);
            if (!isConnected() && ActivityUtils.isActivityAlive(getContext())) {
                ThermoNotificationUtils.notifyNotConnected(getContext());
                openConnectDialog();
            }
            LogUtils.d("onThermometerDisconnected() called with: thermometer = " + thermometers.size());
        }

        @Override
        public void onThermometerConnectError(Thermometer thermometer, Exception error) {
            if (thermometerListener != null) {
                thermometerListener.onThermometerConnectError(thermometer, error);
            }
            if (connectDialog != null) {
                connectDialog.notifyDevices();
            } else {
                openConnectDialog();
            }
            removeThermometer(thermometer);
        }

        @Override
        public void onBodyTempReceived(Thermometer thermometer, float temp, TempUnit unit, boolean isAlert) {
            publishBodyTemp(thermometer, temp, unit);
        }

        @Override
        public void onAmbientTempReceived(Thermometer thermometer, float temp, TempUnit unit) {
            publishAmbientTemp(thermometer, temp, unit);
        }
    }

    /**
     * Adds BLE-specific handling: on disconnect it cancels that device's notification and posts a
     * connection-changed event after the shared cleanup.
     */
    abstract class BleThermoListener extends K3ThermoListener {
        /**
         * Passes only the thermometer on to the app listener.
         */
        void handleDeviceConnected(Thermometer thermometer, String mac){
            if (thermometerListener != null) {
                thermometerListener.onThermometerConnected(thermometer);
            }
        }

        @Override
        public void onThermometerDisconnected(Thermometer thermometer) {
            super.onThermometerDisconnected(thermometer);
            NotificationUtils.cancel(thermometer.getDeviceId().hashCode());
            EventBus.getDefault().post(new Events.BleDeviceConnectionChanged());
        }
    }

    /**
     * Sends the same message to every thermometer in the list.
     */
    public void send(String message) {
        if (thermometers != null)
            for (BaseThermometer thermometer : thermometers) {
                thermometer.send(message);
            }
    }

    private void connect() {
        if (thermometers != null)
            for (BaseThermometer thermometer : thermometers) {
                thermometer.connect();
            }
    }

    private void disconnect() {
        if (thermometers != null)
            for (BaseThermometer thermometer : thermometers) {
                thermometer.disconnect();
            }
    }

    /**
     * Both the address and the raw name must match; every matching entry is disconnected.
     */
    private void disconnect(String mac, String name) {
        if (thermometers != null)
            for (BaseThermometer thermometer : thermometers) {
                if (mac.equals(thermometer.getDeviceId())
                        && name.equals(thermometer.getRawDeviceName())) {
                    thermometer.disconnect();

                }
            }
    }

    /**
     * Does nothing when sound is off; otherwise ThermoSoundUtils gets the Celsius value together
     * with alertTemp.
     */
    void playSound(Float temp) {
        if (!isSoundEnabled) return;
        ThermoSoundUtils.playSound(getContext(), temp, alertTemp);
    }

    public void setThermometerListener(ThermometerListener temperatureListener) {
        this.thermometerListener = temperatureListener;
    }

    /**
     * True when at least one entry reports connected; an empty list gives false.
     */
    public boolean isConnected() {
        return thermometers != null && thermometers.size() > 0 && StreamSupport.stream(thermometers).anyMatch(BaseThermometer::isConnected);
    }

    public float getAlertTemp() {
        return alertTemp;
    }

    /**
     * Also saved to preferences, so init restores it in the next process.
     */
    public void setAlertTemp(float alertTemp) {
        this.alertTemp = alertTemp;
        ThermoSharedPref.saveAlertTemp(getContext(), alertTemp);
    }

    public boolean isSoundEnabled() {
        return isSoundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        isSoundEnabled = soundEnabled;
    }

    /**
     * Read from preferences on every call, so a change applies to the next scan result.
     */
    public boolean isAutoConnectBluetooth() {
        return ThermoSharedPref.isAutoConnectBluetooth(getContext());
    }

    public void setAutoConnectBluetooth(boolean autoConnect) {
        ThermoSharedPref.setAutoConnectBluetooth(getContext(), autoConnect);
    }

    public boolean isKeepConnect() {
        return isKeepConnect;
    }

    public void setKeepConnect(boolean isKeepConnect) {
        this.isKeepConnect = isKeepConnect;
    }

    public TempUnit getTempUnit() {
        return forceTempUnit;
    }

    /**
     * Applies only to readings published after the change.
     */
    public void setTempUnit(TempUnit forceTempUnit) {
        this.forceTempUnit = forceTempUnit;
    }

    /**
     * Matches on device id and display name and removes every match through the iterator, so the
     * loop does not fail with a concurrent modification. Clearing the listener stops later
     * callbacks from the removed object from reaching this class.
     */
    private void removeThermometer(Thermometer thermometer) {
        if (thermometers != null) {
            for (Iterator<BaseThermometer> iterator = thermometers.iterator(); iterator.hasNext(); ) {
                BaseThermometer existingThermometer = iterator.next();
                if (existingThermometer.getDeviceId().equals(thermometer.getDeviceId())
                        && existingThermometer.getDeviceName().equals(thermometer.getDeviceName())) {
                    existingThermometer.setListener(null);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns the first entry whose id equals the address, or null when none does.
     */
    public Thermometer getThermometerByMac(String mac) {
        for (BaseThermometer thermometer : thermometers) {
            if (thermometer.getDeviceId().equals(mac)) {
                return thermometer;
            }
        }
        return null;
    }

    /**
     * Disconnects every entry, then stops the timer and the BLE scan; classic discovery is stopped
     * only through stopScanClassic.
     */
    public void destroy() {
        for (BaseThermometer thermometer : thermometers) {
            thermometer.disconnect();
        }
        if (scanBleTimer != null) {
            scanBleTimer.cancel();
            scanBleTimer = null;
        }
        stopScanBle();
    }
}
