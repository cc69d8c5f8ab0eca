// Stand-in for a Bluetooth LE body thermometer, a device this machine does not have. It is the
// kind the thermometer module's AITempBaseThermometer reads: primary service 0xFFC6 with one
// characteristic 0xFFEB that notifies each reading as text ("temp:36.5C") and takes AT commands
// ("AT+SNAME+<name>" renames it, "AT+REST" restarts it). It works through Robolectric's Bluetooth
// shadows: it advertises to the LE scans that run, answers a GATT connection with its service and
// hears what the phone writes.
package thermometerdevices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * A thermometer that advertises every 100 ms while it is on and has no link, accepts one GATT
 * link, and notifies each measurement once the phone has enabled notifications. Radio events
 * reach the phone on the main looper, as Android delivers them.
 */
public class BleThermometerDevice {
    static final UUID SERVICE = UUID.fromString("0000ffc6-0000-1000-8000-00805f9b34fb");
    static final UUID DATA = UUID.fromString("0000ffeb-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final long ADVERTISING_INTERVAL_MS = 100;
    static final int RSSI = -52;
    /** GATT status the phone sees when a device drops off without closing the link. */
    static final int GATT_CONN_TIMEOUT = 8;

    private final Handler radio = new Handler(Looper.getMainLooper());
    private final Runnable advertising = this::advertise;
    private final String mac;
    private String name;
    private String newName;
    private boolean on;
    private BluetoothDevice device;
    /** The phone's side of the link, null while there is none. */
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic data;

    public BleThermometerDevice(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public void powerOn() {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::onConnectionRequest);
        on = true;
        radio.post(advertising);
    }

    /**
     * Measures: the reading is notified as "temp:36.5C". Without a link with notifications on,
     * it stays on the device's display.
     */
    public void measure(float celsius) {
        BluetoothGatt link = gatt;
        BluetoothGattDescriptor config = data == null ? null : data.getDescriptor(CLIENT_CONFIG);
        if (link == null || config == null
                || !Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            return;
        }
        byte[] value = String.format(Locale.US, "temp:%.1fC", celsius).getBytes(StandardCharsets.US_ASCII);
        radio.post(() -> phone.onCharacteristicChanged(link, data, value));
    }

    private void advertise() {
        if (!on) return;
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (gatt == null && scanner != null) {
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), RSSI,
                    SystemClock.elapsedRealtimeNanos());
            for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadowOf(scanner).getActiveScans())) {
                ScanCallback callback = scan.scanCallback();
                if (callback != null && matches(scan.scanFilters(), result)) {
                    radio.post(() -> callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
                }
            }
        }
        radio.postDelayed(advertising, ADVERTISING_INTERVAL_MS);
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) return true;
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) return true;
        }
        return false;
    }

    /**
     * Flags (LE only), the complete list of 16-bit services (0xFFC6) and the complete local name.
     */
    private byte[] advertisement() {
        byte[] localName = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, (byte) 0xC6, (byte) 0xFF}, 0, 7);
        out.write(localName.length + 1);
        out.write(0x09);
        out.write(localName, 0, localName.length);
        return out.toByteArray();
    }

    /**
     * The phone connects: the device answers with its service, and from then on hears the
     * phone's writes through a callback put in front of the phone's own.
     */
    private void onConnectionRequest(BluetoothGatt request) {
        if (!on || gatt != null) return;
        ShadowBluetoothGatt link = shadowOf(request);
        data = new BluetoothGattCharacteristic(DATA,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        data.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(data);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(data);
        phone = link.getGattCallback();
        link.setGattCallback(new Peer(phone));
        gatt = request;
        radio.post(() -> link.notifyConnection(mac));
    }

    private void onWrite(byte[] value) {
        String command = new String(value, StandardCharsets.US_ASCII);
        if (command.startsWith("AT+SNAME+")) {
            newName = command.substring("AT+SNAME+".length());
        } else if (command.equals("AT+REST")) {
            radio.post(this::restart);
        }
    }

    /**
     * Drops the link without a word (the phone sees a timeout), takes a pending new name and
     * advertises again.
     */
    private void restart() {
        BluetoothGatt link = gatt;
        if (link != null) {
            ShadowBluetoothGatt shadow = shadowOf(link);
            shadow.setGattCallback(null);
            shadow.notifyDisconnection(mac);
            gatt = null;
            phone.onConnectionStateChange(link, GATT_CONN_TIMEOUT, BluetoothProfile.STATE_DISCONNECTED);
        }
        if (newName != null) {
            name = newName;
            newName = null;
            shadowOf(device).setName(name);
        }
    }

    /**
     * Passes the link's events on to the phone's callback, noting the writes and the phone
     * closing the link.
     */
    private class Peer extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;

        Peer(BluetoothGattCallback phone) {
            this.phone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt link, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && link == gatt) gatt = null;
            phone.onConnectionStateChange(link, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt link, int status) {
            phone.onServicesDiscovered(link, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt link, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(link, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt link, BluetoothGattCharacteristic characteristic, int status) {
            onWrite(characteristic.getValue());
            phone.onCharacteristicWrite(link, characteristic, status);
        }
    }
}
