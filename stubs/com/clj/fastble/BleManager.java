/*
 * Stand-in for com.clj.fastble.BleManager of the FastBle library (com.clj.fastble), which no
 * package registry serves. Written from the callers in vn.renlerio.thermometer; it works directly
 * over Android's BluetoothAdapter, BluetoothLeScanner and BluetoothGatt.
 */
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Process-wide BLE client: one scan at a time, and one GATT link per MAC with its notify and
 * indicate subscriptions and a queue of writes. Every callback to the app is posted on the main
 * looper. State is guarded by this object, since calls come from the main thread, timer threads
 * and the binder threads of the GATT callbacks.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    /** Client Characteristic Configuration descriptor, written to turn notify or indicate on. */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * The scan always lasts this fixed time here, whereas FastBle takes the scan time from its
     * scan rule config, which callers can set.
     */
    private static final long SCAN_TIMEOUT_MS = 10000;
    /** Payload of one write with the default ATT MTU of 23. */
    private static final int PACKET_SIZE = 20;

    private static BleManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new LinkedHashMap<>();
    private Application context;

    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    private LinkedHashMap<String, BleDevice> scanResults;
    private final Runnable scanTimeout = this::cancelScan;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /**
     * The application context is needed to open GATT connections.
     */
    public void init(Application application) {
        this.context = application;
    }

    @SuppressWarnings("deprecation")
    private BluetoothAdapter getAdapter() {
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                return manager.getAdapter();
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    @SuppressWarnings("deprecation")
    public void disableBluetooth() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.disable();
        }
    }

    // ---------------------------------------------------------------- scan

    /**
     * Scans for SCAN_TIMEOUT_MS. Each device is reported once by MAC; a second scan while one runs
     * is refused with onScanStarted(false).
     */
    public synchronized void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = getAdapter();
        BluetoothLeScanner leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanCallback != null || leScanner == null) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        scanner = leScanner;
        bleScanCallback = callback;
        scanResults = new LinkedHashMap<>();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onDeviceFound(this, result);
            }

            @Override
            public void onScanFailed(int errorCode) {
                finishScan(this);
            }
        };
        post(() -> callback.onScanStarted(true));
        scanner.startScan(scanCallback);
        mainHandler.postDelayed(scanTimeout, SCAN_TIMEOUT_MS);
    }

    private synchronized void onDeviceFound(ScanCallback source, ScanResult result) {
        if (source != scanCallback) {
            return;
        }
        String mac = result.getDevice().getAddress();
        if (scanResults.containsKey(mac)) {
            return;
        }
        BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(),
                result.getScanRecord() == null ? null : result.getScanRecord().getBytes(),
                System.currentTimeMillis());
        scanResults.put(mac, bleDevice);
        BleScanCallback callback = bleScanCallback;
        post(() -> callback.onScanning(bleDevice));
    }

    /**
     * Stops a running scan early; onScanFinished still reports the devices seen so far.
     */
    public synchronized void cancelScan() {
        finishScan(scanCallback);
    }

    private synchronized void finishScan(ScanCallback source) {
        if (source == null || source != scanCallback) {
            return;
        }
        mainHandler.removeCallbacks(scanTimeout);
        try {
            scanner.stopScan(scanCallback);
        } catch (IllegalStateException adapterOff) {
            // The adapter was turned off, which already ended the scan.
        }
        BleScanCallback callback = bleScanCallback;
        List<BleDevice> found = new ArrayList<>(scanResults.values());
        scanner = null;
        scanCallback = null;
        bleScanCallback = null;
        scanResults = null;
        post(() -> callback.onScanFinished(found));
    }

    // ---------------------------------------------------------------- connection

    /**
     * Connects to the device with this address. An invalid address fails with a null device.
     */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            post(callback::onStartConnect);
            post(() -> callback.onConnectFail(null,
                    new BleException(BleException.ERROR_CODE_OTHER, "invalid MAC address: " + mac)));
            return null;
        }
        return connect(new BleDevice(adapter.getRemoteDevice(mac)), callback);
    }

    /**
     * Opens a direct LE connection and discovers services before reporting success. A connect to
     * a device that already has a link takes that link over with the new callback instead of
     * opening a second GATT client.
     */
    public synchronized BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (context == null) {
            throw new IllegalStateException("BleManager.init(Application) was not called");
        }
        post(callback::onStartConnect);
        String mac = bleDevice.getMac();
        Link existing = links.get(mac);
        if (existing != null) {
            existing.callback = callback;
            if (existing.connected) {
                post(() -> callback.onConnectSuccess(existing.bleDevice, existing.gatt, BluetoothGatt.GATT_SUCCESS));
            }
            return existing.gatt;
        }
        Link link = new Link(bleDevice, callback);
        links.put(mac, link);
        BluetoothGatt gatt = bleDevice.getDevice().connectGatt(context, false, link, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            links.remove(mac);
            post(() -> callback.onConnectFail(bleDevice,
                    new BleException(BleException.ERROR_CODE_OTHER, "connectGatt refused")));
            return null;
        }
        if (link.gatt == null) {
            link.gatt = gatt;
        }
        return gatt;
    }

    /**
     * True once services of the device with this MAC are discovered and until its link drops.
     */
    public synchronized boolean isConnected(String mac) {
        Link link = links.get(mac);
        return link != null && link.connected;
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Link link : links.values()) {
            if (link.connected) {
                devices.add(link.bleDevice);
            }
        }
        return devices;
    }

    /**
     * A connected device is disconnected and later reported with onDisConnected(true, ...). A
     * connect still pending is abandoned and reported with onConnectFail.
     */
    public synchronized void disconnect(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        Link link = links.get(bleDevice.getMac());
        if (link == null || link.gatt == null) {
            return;
        }
        if (link.connected) {
            link.activeDisconnect = true;
            link.gatt.disconnect();
        } else {
            link.drop(link.gatt, "connect cancelled", BleException.ERROR_CODE_OTHER);
        }
    }

    public synchronized void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.bleDevice);
        }
    }

    /**
     * Ends the scan and closes every link at once. Since closed links get no more GATT callbacks,
     * each connected device is reported disconnected (active) here.
     */
    public synchronized void destroy() {
        cancelScan();
        for (Link link : new ArrayList<>(links.values())) {
            if (link.gatt == null) {
                links.remove(link.bleDevice.getMac());
            } else if (link.connected) {
                link.activeDisconnect = true;
                link.close(link.gatt, BluetoothGatt.GATT_SUCCESS);
            } else {
                link.drop(link.gatt, "connect cancelled", BleException.ERROR_CODE_OTHER);
            }
        }
    }

    // ---------------------------------------------------------------- notify / indicate / write

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        subscribe(bleDevice, uuidService, uuidNotify, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, new Subscription() {
                    @Override
                    void success() {
                        callback.onNotifySuccess();
                    }

                    @Override
                    void failure(BleException exception) {
                        callback.onNotifyFailure(exception);
                    }

                    @Override
                    void changed(byte[] data) {
                        callback.onCharacteristicChanged(data);
                    }
                });
    }

    public void indicate(BleDevice bleDevice, String uuidService, String uuidIndicate, BleIndicateCallback callback) {
        subscribe(bleDevice, uuidService, uuidIndicate, BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, new Subscription() {
                    @Override
                    void success() {
                        callback.onIndicateSuccess();
                    }

                    @Override
                    void failure(BleException exception) {
                        callback.onIndicateFailure(exception);
                    }

                    @Override
                    void changed(byte[] data) {
                        callback.onCharacteristicChanged(data);
                    }
                });
    }

    /**
     * Turns notify or indicate on: enables it locally, then writes the CCC descriptor; the outcome
     * of that write is the success or failure reported.
     */
    private synchronized void subscribe(BleDevice bleDevice, String uuidService, String uuidCharacteristic,
                                        int property, byte[] enableValue, Subscription subscription) {
        Link link = connectedLink(bleDevice);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.find(uuidService, uuidCharacteristic);
        String error = null;
        if (link == null) {
            error = "device not connected";
        } else if (characteristic == null) {
            error = "characteristic " + uuidCharacteristic + " not found in service " + uuidService;
        } else if ((characteristic.getProperties() & property) == 0) {
            error = "characteristic " + uuidCharacteristic + " does not support this subscription";
        } else if (!link.gatt.setCharacteristicNotification(characteristic, true)) {
            error = "setCharacteristicNotification failed";
        } else {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                error = "characteristic " + uuidCharacteristic + " has no CCC descriptor";
            } else {
                link.subscriptions.put(characteristic.getUuid(), subscription);
                if (!writeDescriptor(link.gatt, descriptor, enableValue)) {
                    link.subscriptions.remove(characteristic.getUuid());
                    error = "writing the CCC descriptor failed";
                }
            }
        }
        if (error != null) {
            BleException exception = new BleException(BleException.ERROR_CODE_OTHER, error);
            post(() -> subscription.failure(exception));
        }
    }

    /**
     * Turns notifications of the characteristic off. False when the device is not connected or
     * the characteristic is unknown.
     */
    public synchronized boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        Link link = connectedLink(bleDevice);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.find(uuidService, uuidNotify);
        if (characteristic == null) {
            return false;
        }
        link.subscriptions.remove(characteristic.getUuid());
        boolean stopped = link.gatt.setCharacteristicNotification(characteristic, false);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            stopped &= writeDescriptor(link.gatt, descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        return stopped;
    }

    /**
     * Writes data in packets of PACKET_SIZE bytes, one after the other, each reported through
     * onWriteSuccess. Writes to a link are queued, so a write issued while another runs waits.
     */
    public synchronized void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data,
                                   BleWriteCallback callback) {
        Link link = connectedLink(bleDevice);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.find(uuidService, uuidWrite);
        int properties = characteristic == null ? 0 : characteristic.getProperties();
        String error = null;
        if (data == null || data.length == 0) {
            error = "no data to write";
        } else if (link == null) {
            error = "device not connected";
        } else if (characteristic == null) {
            error = "characteristic " + uuidWrite + " not found in service " + uuidService;
        } else if ((properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            error = "characteristic " + uuidWrite + " is not writable";
        }
        if (error != null) {
            BleException exception = new BleException(BleException.ERROR_CODE_OTHER, error);
            post(() -> callback.onWriteFailure(exception));
            return;
        }
        int writeType = (properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        List<byte[]> packets = new ArrayList<>();
        for (int from = 0; from < data.length; from += PACKET_SIZE) {
            packets.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + PACKET_SIZE)));
        }
        link.writes.add(new WriteJob(characteristic, writeType, packets, callback));
        if (link.writes.size() == 1) {
            link.writeNext();
        }
    }

    private Link connectedLink(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        return link != null && link.connected ? link : null;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @SuppressWarnings("deprecation")
    private static boolean writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
        }
        descriptor.setValue(value);
        return gatt.writeDescriptor(descriptor);
    }

    @SuppressWarnings("deprecation")
    private static boolean writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                               byte[] value, int writeType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeCharacteristic(characteristic, value, writeType) == BluetoothStatusCodes.SUCCESS;
        }
        characteristic.setWriteType(writeType);
        characteristic.setValue(value);
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Callbacks of one notify or indicate subscription.
     */
    private abstract static class Subscription {
        boolean confirmed;

        abstract void success();

        abstract void failure(BleException exception);

        abstract void changed(byte[] data);
    }

    /**
     * One queued write: its packets and how many were sent.
     */
    private static class WriteJob {
        final BluetoothGattCharacteristic characteristic;
        final int writeType;
        final List<byte[]> packets;
        final BleWriteCallback callback;
        int sent;

        WriteJob(BluetoothGattCharacteristic characteristic, int writeType, List<byte[]> packets,
                 BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.writeType = writeType;
            this.packets = packets;
            this.callback = callback;
        }
    }

    /**
     * The GATT link to one device, from connect request to close.
     */
    private class Link extends BluetoothGattCallback {
        final BleDevice bleDevice;
        BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        final Map<UUID, Subscription> subscriptions = new HashMap<>();
        final ArrayDeque<WriteJob> writes = new ArrayDeque<>();

        Link(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        BluetoothGattCharacteristic find(String uuidService, String uuidCharacteristic) {
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        }

        boolean isCurrent() {
            return links.get(bleDevice.getMac()) == this;
        }

        /** Ends a link that never came up and reports onConnectFail. */
        void drop(BluetoothGatt gatt, String description, int code) {
            if (isCurrent()) {
                links.remove(bleDevice.getMac());
            }
            gatt.disconnect();
            gatt.close();
            BleGattCallback target = callback;
            BleException exception = new BleException(code, description);
            post(() -> target.onConnectFail(bleDevice, exception));
        }

        /** Ends an established link and reports onDisConnected. */
        void close(BluetoothGatt gatt, int status) {
            if (isCurrent()) {
                links.remove(bleDevice.getMac());
            }
            connected = false;
            gatt.disconnect();
            gatt.close();
            BleGattCallback target = callback;
            boolean active = activeDisconnect;
            post(() -> target.onDisConnected(active, bleDevice, gatt, status));
        }

        /** Starts the head of the write queue; writes the GATT refuses are failed and skipped. */
        void writeNext() {
            while (!writes.isEmpty()) {
                WriteJob job = writes.peek();
                if (writeCharacteristic(gatt, job.characteristic, job.packets.get(job.sent), job.writeType)) {
                    return;
                }
                writes.poll();
                BleException exception = new BleException(BleException.ERROR_CODE_OTHER, "writeCharacteristic refused");
                post(() -> job.callback.onWriteFailure(exception));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            synchronized (BleManager.this) {
                if (this.gatt == null) {
                    this.gatt = gatt;
                }
                if (!isCurrent()) {
                    gatt.close();
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!gatt.discoverServices()) {
                        drop(gatt, "service discovery could not start", BleException.ERROR_CODE_OTHER);
                    }
                } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (connected) {
                        close(gatt, status);
                    } else {
                        drop(gatt, "connect failed, gatt status " + status, BleException.ERROR_CODE_GATT);
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            synchronized (BleManager.this) {
                if (!isCurrent() || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    drop(gatt, "service discovery failed, gatt status " + status, BleException.ERROR_CODE_GATT);
                    return;
                }
                connected = true;
                BleGattCallback target = callback;
                post(() -> target.onConnectSuccess(bleDevice, gatt, status));
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            synchronized (BleManager.this) {
                if (!CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) {
                    return;
                }
                UUID characteristic = descriptor.getCharacteristic().getUuid();
                Subscription subscription = subscriptions.get(characteristic);
                if (subscription == null || subscription.confirmed) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    subscription.confirmed = true;
                    post(subscription::success);
                } else {
                    subscriptions.remove(characteristic);
                    BleException exception = new BleException(BleException.ERROR_CODE_GATT,
                            "writing the CCC descriptor failed, gatt status " + status);
                    post(() -> subscription.failure(exception));
                }
            }
        }

        /** Android 13 and later deliver the value with the event. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                            byte[] value) {
            deliver(characteristic.getUuid(), value);
        }

        /** Before Android 13 the value is read from the characteristic. */
        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            deliver(characteristic.getUuid(), characteristic.getValue());
        }

        private void deliver(UUID characteristic, byte[] value) {
            Subscription subscription;
            synchronized (BleManager.this) {
                subscription = subscriptions.get(characteristic);
            }
            if (subscription != null && value != null) {
                byte[] data = value.clone();
                post(() -> subscription.changed(data));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (BleManager.this) {
                WriteJob job = writes.peek();
                if (job == null || !job.characteristic.getUuid().equals(characteristic.getUuid())) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    byte[] packet = job.packets.get(job.sent);
                    job.sent++;
                    int current = job.sent;
                    int total = job.packets.size();
                    post(() -> job.callback.onWriteSuccess(current, total, packet));
                    if (job.sent == total) {
                        writes.poll();
                    }
                } else {
                    writes.poll();
                    BleException exception = new BleException(BleException.ERROR_CODE_GATT,
                            "write failed, gatt status " + status);
                    post(() -> job.callback.onWriteFailure(exception));
                }
                writeNext();
            }
        }
    }
}
