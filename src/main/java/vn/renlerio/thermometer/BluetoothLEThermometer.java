/*
 * Wraps one Bluetooth LE thermometer, reached through the FastBle BleManager, as a
 * BaseThermometer. It connects either by a known BleDevice or by a MAC string, picks a compatible
 * BaseBleThermometer protocol once the GATT link is up, and subscribes to that protocol's notify
 * or indicate characteristic. Incoming characteristic bytes are posted to the main thread and
 * passed to the protocol, which reports temperatures and errors through a BleThermoBridge that
 * this class forwards to the ThermometerListener. Writes go the other way, from send or the
 * bridge, through sendData. The callbacks share deviceStatus, isConnectingOrConnected and
 * isAfterRename, and a rename makes a later status-8 disconnect trigger a scan and a reconnect by
 * MAC.
 */
package vn.renlerio.thermometer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.disposables.Disposable;

import java.util.List;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.bleThermometers.BaseBleThermometer;
import vn.renlerio.thermometer.bleThermometers.BleThermoBridge;
import vn.renlerio.thermometer.bleThermometers.IndicateBaseBleThermometer;
import vn.renlerio.thermometer.model.BluetoothLEItem;
import vn.renlerio.thermometer.model.ConnectionType;
import vn.renlerio.thermometer.model.DeviceStatus;
import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.ui.rename.BleRenameDialog;
import vn.renlerio.thermometer.utils.BleUtils;

public class BluetoothLEThermometer extends BaseThermometer {
    final RxBleClient rxBleClient;

    ThermometerListener thermometerListener;
    /**
     * Set by the item constructor, or by onDeviceConnectSuccess on the first success. Once it is
     * non-null, connect uses it and getDeviceId reads its MAC instead of mac.
     */
    BleDevice bleDevice;
    /**
     * Read by connectByMacAddress and getDeviceId while bleDevice is null. onDisConnected
     * overwrites it with the disconnected device's MAC before the rename rescan compares against
     * it.
     */
    private String mac = "";

    Disposable scanSubscription;

    /**
     * Supplies the service and characteristic UUIDs and parses incoming bytes. It stays null until
     * the item constructor or a successful connect sets it, and each method here that uses it
     * checks for null first.
     */
    BaseBleThermometer bleThermometer;
    /**
     * Set true in onStartConnect and handleConnectedDevice. Cleared on connect failure, when no
     * compatible protocol is found, on subscription failure and on any disconnect outside the
     * rename path. onResume reads it so that it does not start a second connect.
     */
    boolean isConnectingOrConnected = false;
    /**
     * Set by the bridge's onRenameDone, read in onDisConnected, and cleared in onStartConnect.
     */
    boolean isAfterRename = false;
    @Override
    public void onResume() {
        if (!isConnectingOrConnected) {
            //if not connected too
            connect();
        }
    }

    @Override
    public void onPause() {
    }

    public BluetoothLEThermometer(RxBleClient rxBleClient, String mac) {
        this.mac = mac;
        this.rxBleClient = rxBleClient;
    }

    /**
     * Keeping the item's protocol lets onConnectSuccess reuse it, when its getGatt() is non-null,
     * instead of searching again.
     */
    public BluetoothLEThermometer(RxBleClient rxBleClient, BluetoothLEItem item) {
        this.bleDevice = item.getBleDevice();
        this.bleThermometer = item.bleThermometer;
        this.rxBleClient = rxBleClient;
    }

    public BaseBleThermometer getBleThermometer() {
        return bleThermometer;
    }

    @Override
    public void send(String value) {
        // String.getBytes() encodes with the platform default charset.
        sendData(value.getBytes());
    }

    private void sendData(byte[] data) {
        // Without a protocol there are no service or write UUIDs, so the write is dropped with no
        // callback.
        if (bleThermometer == null) {
            return;
        }

        Log.i("Ble Write", "Start");
        BleManager.getInstance().write(bleDevice,
                bleThermometer.getUuidService(),
                bleThermometer.getUuidCharacteristicWrite(),
                data, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.i("Ble Write", "Success ");
                        // The written bytes are decoded with the default charset and given to the
                        // protocol. A write failure is only logged and does not reach the
                        // listener.
                        String stringVal = new String(justWrite);
                        Log.i("Ble Write", "justWrite=" + new String(justWrite));
                        bleThermometer.onWriteSuccess(stringVal);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.i("Ble Write", "Failed " + exception);
                    }
                });

    }
    @Override
    public void connect() {
        // After a first success bleDevice is set, so later reconnects use the device object even
        // when the instance was built from a MAC.
        if (bleDevice != null) {
            connectByBleDevice();
        } else {
            connectByMacAddress();
        }
    }

    private void connectByMacAddress() {
        LogUtils.d("connectByMacAddress() called");
        BleManager.getInstance().connect(mac, getBleGattCallback());
    }

    private void connectByBleDevice() {
        BleManager.getInstance().connect(bleDevice, getBleGattCallback());
    }

    private BleGattCallback getBleGattCallback() {
        // Each connect attempt gets a new callback, and all of them act on the same instance
        // fields.
        return new BleGattCallback() {

            @Override
            public void onStartConnect() {
                // The flag is set when the attempt starts, not when it succeeds, so onResume does
                // not start a parallel attempt while one is pending.
                isConnectingOrConnected = true;
                // A reconnect that starts after a rename is taken as the rename success and shown
                // as a toast. The flag is cleared whether or not it was set.
                if (isAfterRename) {
                    ToastUtils.showShort(R.string.rename_success);
                }
                isAfterRename = false;
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtils.d("onConnectFail() called with: bleDevice = [" + bleDevice + "], exception = [" + exception + "]");
                deviceStatus = DeviceStatus.DISCONNECTED;
                if (thermometerListener != null) {
                    thermometerListener.onThermometerConnectError(BluetoothLEThermometer.this,
                            new Exception(exception != null ? exception.getDescription() : null));
                }
                isConnectingOrConnected = false;
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.d("onConnectSuccess() called with: bleDevice = [" + GsonUtils.toJson(bleDevice) + "], gatt = [" + GsonUtils.toJson(gatt.getServices().get(0).getUuid().toString()) + "], status = [" + status + "]");
                BaseBleThermometer baseBleThermometer = null;
                if (bleThermometer != null && bleThermometer.getGatt() != null) { // Trường hợp bl thừa lệnh connect
                    baseBleThermometer = bleThermometer;
                } else {
                    // BleUtils.findCompatibleThermometer picks a protocol from the device and its
                    // GATT. A null result leads to the error branch below.
                    baseBleThermometer = BleUtils.findCompatibleThermometer(bleDevice, gatt);
                }

                if (baseBleThermometer != null) {
                    handleConnectedDevice(bleDevice, baseBleThermometer);
                } else {
                    // No protocol matched: the listener gets a connect error and the link, which
                    // is up, is dropped through disconnect.
                    deviceStatus = DeviceStatus.DISCONNECTED;
                    if (thermometerListener != null) {
                        thermometerListener.onThermometerConnectError(BluetoothLEThermometer.this, new Exception("Not found compatible device"));
                    }
                    isConnectingOrConnected = false;
                    disconnect();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.d("onDisConnected() called with: isActiveDisConnected = [" + isActiveDisConnected + "], device = [" + bleDevice + "], gatt = [" + gatt + "], status = [" + status + "]");
                if (bleThermometer != null) {
                    // Unsubscribes using the bleDevice field, not the callback's parameter.
                    BleManager.getInstance().stopNotify(BluetoothLEThermometer.this.bleDevice, bleThermometer.getUuidService(), bleThermometer.getUuidCharacteristicNotify());
                }

                // In this branch the listener is not told of the disconnect and
                // isConnectingOrConnected keeps its value, because a reconnect is expected.
                if (status == 8 && isAfterRename) { //disconnect vì connect timeout -> có thể renamed -> scan to connect
                    mac = bleDevice.getMac();
                    BleManager.getInstance().scan(new BleScanCallback() {
                        @Override
                        public void onScanStarted(boolean success) {

                        }

                        @Override
                        public void onScanning(BleDevice scanDevice) {
                            // The scan is cancelled at the first result whose MAC matches, after a
                            // MAC reconnect has been started. If none matches, the scan ends with
                            // nothing done.
                            if (scanDevice.getMac().equals(mac)) {
                                connectByMacAddress();
                                BleManager.getInstance().cancelScan();
                            }
                        }

                        @Override
                        public void onScanFinished(List<BleDevice> scanResultList) {

                        }
                    });
                } else {
                    // Any other disconnect, or status 8 without a pending rename, is reported to
                    // the listener as a plain disconnection.
                    deviceStatus = DeviceStatus.DISCONNECTED;
                    if (thermometerListener != null) {
                        thermometerListener.onThermometerDisconnected(BluetoothLEThermometer.this);
                    }
                    isConnectingOrConnected = false;
                }
            }
        };
    }

    /**
     * Installs the protocol and a bridge that forwards its events to the listener, tagged with
     * this instance. The connected state is only set later, by the subscribe callback.
     */
    private void handleConnectedDevice(BleDevice bleDevice, BaseBleThermometer thermometer) {
        this.bleThermometer = thermometer;
        bleThermometer.setListener(new BleThermoBridge() {
            @Override
            public void onReadError(ReadError readError) {
                if (thermometerListener != null) {
                    thermometerListener.onReadError(BluetoothLEThermometer.this, readError);
                }
            }

            @Override
            public void onBodyTempReceived(float bodyTemp, TempUnit unit) {
                if (thermometerListener != null) {
                    // The fourth argument is false on this path.
                    thermometerListener.onBodyTempReceived(BluetoothLEThermometer.this, bodyTemp, unit, false);
                }
            }

            @Override
            public void onAmbientTempReceived(float ambientTemp, TempUnit unit) {
                if (thermometerListener != null) {
                    thermometerListener.onAmbientTempReceived(BluetoothLEThermometer.this, ambientTemp, unit);
                }
            }

            @Override
            public void sendData(byte[] data) {
                // Writes that the protocol starts go through the same sendData, so its null check
                // and its success callback apply.
                BluetoothLEThermometer.this.sendData(data);
            }

            @Override
            public void onRenameDone() {
                // Only the flag is set here. The reconnect it allows is handled in onDisConnected.
                isAfterRename = true;
            }


            @Override
            public void disconnect() {
                BluetoothLEThermometer.this.disconnect();
            }
        });
        // The flag is set before subscribing, so a failed subscription can clear it. The connected
        // callbacks to the listener come later, from notifyDeviceConnected.
        isConnectingOrConnected = true;
        onDeviceConnectSuccess(bleDevice);

        // A successful reconnect closes any open rename dialog.
        if (bleRenameDialog != null && bleRenameDialog.isShowing()) {
            bleRenameDialog.dismiss();
        }
    }

    private void onDeviceConnectSuccess(BleDevice bleDevice) {
        if (bleThermometer == null) {
            return;
        }

        // The first device that is stored is kept, so later connects do not replace it.
        if (this.bleDevice == null) {
            this.bleDevice = bleDevice;
        }
        //NOTIFY
        if (bleThermometer instanceof IndicateBaseBleThermometer) {
            // IndicateBaseBleThermometer protocols subscribe with indicate. All others use notify.
            indicate(bleDevice);
        } else {
            notify(bleDevice);
        }
    }

    private void notify(BleDevice bleDevice) {
        if (bleThermometer == null) {
            return;
        }

        // Notify takes its service UUID from getUuidNotifyService, while indicate and write use
        // getUuidService.
        BleManager.getInstance().notify(bleDevice,
                bleThermometer.getUuidNotifyService(),
                bleThermometer.getUuidCharacteristicNotify(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        notifyDeviceConnected();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        onSubscribeFailure(exception);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Parsing runs on the main thread, in arrival order because the Handler
                        // queue is first in, first out. bleThermometer is checked again because
                        // the runnable runs later.
                        mainLooper.post(() -> {
                            if (bleThermometer != null) {
                                bleThermometer.onCharacteristicChanged(data);
                            }
                        });
                    }
                });
    }

    /**
     * Status becomes CONNECTED_BLUETOOTH only once notify or indicate is subscribed. A failed
     * subscription reports a connect error and drops the link.
     */
    private void notifyDeviceConnected() {
        // Also disposes scanSubscription when it is set, and shows a toast. Indicate protocols
        // show the transferring text, and the others show connected_ble formatted with
        // getRawDeviceName.
        deviceStatus = DeviceStatus.CONNECTED_BLUETOOTH;
        if (thermometerListener != null) {
            thermometerListener.onThermometerConnected(BluetoothLEThermometer.this);
        }
        showConnectedNotification();
        if (scanSubscription != null) {
            scanSubscription.dispose();
        }

        if (bleThermometer instanceof IndicateBaseBleThermometer) {
            ToastUtils.showShort(R.string.transferring_data);
        } else {
            ToastUtils.showShort(String.format(StringUtils.getString(R.string.connected_ble), getRawDeviceName()));
        }
    }

    private void onSubscribeFailure(BleException exception) {
        // Follows the same steps as onConnectFail, and also calls disconnect, because the GATT
        // link is already up when subscribing fails.
        deviceStatus = DeviceStatus.DISCONNECTED;
        if (thermometerListener != null) {
            thermometerListener.onThermometerConnectError(BluetoothLEThermometer.this,
                    new Exception(exception != null ? exception.getDescription() : null));
        }
        isConnectingOrConnected = false;
        disconnect();
    }

    /**
     * Bound to the main looper when the instance is created and shared by both subscription paths.
     */
    private final Handler mainLooper = new Handler(Looper.getMainLooper());

    private void indicate(BleDevice bleDevice) {
        if (bleThermometer == null) {
            return;
        }

        BleManager.getInstance().indicate(bleDevice,
                bleThermometer.getUuidService(),
                bleThermometer.getUuidCharacteristicNotify(),
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                        notifyDeviceConnected();
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        onSubscribeFailure(exception);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        mainLooper.post(() -> {
                            if (bleThermometer != null) {
                                bleThermometer.onCharacteristicChanged(data);
                            }
                        });
                    }
                });
    }

    private void scanContinuously() {

    }

    @Override
    public void disconnect() {
        // Nothing happens unless BleManager reports getDeviceId as connected. For each connected
        // device whose MAC matches, the protocol is restarted, BleManager disconnects it, and then
        // tryManualDisconnect runs.
        if (BleManager.getInstance().isConnected(getDeviceId())) {
            List<BleDevice> deviceList = BleManager.getInstance().getAllConnectedDevice();
            for (BleDevice bleDevice : deviceList) {
                if (bleDevice != null && getDeviceId().equals(bleDevice.getMac())) {
                    if (bleThermometer != null) {
                        bleThermometer.restart();
                    }
                    BleManager.getInstance().disconnect(bleDevice);
                    tryManualDisconnect(getDeviceId());
                }
            }
        }
    }

    public void tryManualDisconnect(String mac) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getRemoteDevice takes the MAC string directly. It runs before the permission check, and
        // the check only guards connectGatt.
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);

        if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Open a GATT connection only to close it again in the callback
        device.connectGatt(Utils.getApp(), false, gattCallback);
    }

    /**
     * This single callback is shared by every tryManualDisconnect call. On any state change it
     * disconnects and closes that GATT, which releases the client handle. The permission is
     * checked again because these calls need it.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            gatt.disconnect();
            gatt.close();
        }
    };



    @Override
    public void setListener(ThermometerListener listener) {
        this.thermometerListener = listener;
    }

    @Override
    public String getDeviceId() {
        String id = "";

        // Prefers the device's MAC and falls back to mac. For example, an instance built with mac
        // "" and no device returns "BLE-NoID", and a null MAC gives the same result.
        if (bleDevice != null) {
            id = bleDevice.getMac();
        } else {
            id = mac;
        }
        return TextUtils.isEmpty(id) ? "BLE-NoID" : id;
    }

    public boolean isConnectingOrConnected() {
        return isConnectingOrConnected;
    }

    @Override
    public String getRawDeviceName() {
        if (bleDevice != null) {
            return bleDevice.getName();
        }

        // With no device the raw name is empty. getDeviceName then returns only the prefix path's
        // result, or "".
        return "";
    }

    @Override
    public String getDeviceName() {
        if (bleThermometer != null) {
            // With prefix "P" and raw name "N" this returns "P-N". Without a protocol it returns
            // the raw name alone.
            return bleThermometer.getDevicePrefixName() + "-" + getRawDeviceName();
        }
        return getRawDeviceName();
    }

    BleRenameDialog bleRenameDialog;
    /**
     * Any open dialog is replaced. The new one is seeded with the device's current name, and
     * onRename hands the new name to the protocol, which can later report onRenameDone through the
     * bridge. An exception thrown by show() is printed and swallowed.
     */
    public void showRenameDialog() {

        if (bleRenameDialog != null && bleRenameDialog.isShowing()) {
            bleRenameDialog.dismiss();
        }

        bleRenameDialog = new BleRenameDialog(ActivityUtils.getTopActivity(), new BleRenameDialog.RenameCallback() {
            @Override
            public String getName() {
                return bleDevice == null ? "" : bleDevice.getName();
            }

            @Override
            public void onNameChanged(String newName) {

            }

            @Override
            public void onRename(String newName) {
                // Without a protocol the rename request is ignored.
                if (bleThermometer == null) {
                    return;
                }

                bleThermometer.onRenameCalled(newName);
            }
        });

        try {
            bleRenameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ConnectionType getConnectionType() {
        return ConnectionType.BLUETOOTH;
    }

    public boolean isSupportRename() {
        // This is false until a protocol is set, whatever the device supports.
        return bleThermometer != null && bleThermometer.isSupportRename();
    }
}
