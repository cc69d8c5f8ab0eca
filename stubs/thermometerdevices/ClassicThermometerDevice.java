// Stand-in for a Bluetooth classic body thermometer, a device this machine does not have. It is
// the kind the thermometer module's QIOBaseThermometer reads: found by discovery under a
// "QIO-My-..." name, it sends each reading over its serial (RFCOMM) link as a 12-byte frame
// ended by 0xFF, twice: byte 7 is 5 for a finished measurement, byte 8 the display unit (0 = °C)
// and bytes 9-10 the temperature in hundredths of a °C, low byte first. It works through
// Robolectric's Bluetooth shadows (the adapter's discovery state, ShadowBluetoothSocket's streams).
// Robolectric's discovery never ends and tells no one that it started again, so the Inquiry shadow
// below lets the thermometers in range hear each discovery the phone starts; a test installs it
// with @Config(shadows = ClassicThermometerDevice.Inquiry.class).
package thermometerdevices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A thermometer that answers each discovery the phone starts, while it is on, and writes its
 * readings to the phone's RFCOMM socket once the phone has connected.
 */
public class ClassicThermometerDevice {
    static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    static final long INQUIRY_RESPONSE_MS = 100;
    static final short RSSI = -60;
    static final byte END_OF_FRAME = (byte) 0xFF;

    private final Handler radio = new Handler(Looper.getMainLooper());
    private final String mac;
    private final String name;
    private Context air;
    private BluetoothDevice device;
    private boolean on;

    public ClassicThermometerDevice(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    /**
     * The context stands for the air: discovery results reach the phone as its broadcasts.
     */
    public void powerOn(Context context) {
        air = context;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        on = true;
        Shadow.<Inquiry>extract(BluetoothAdapter.getDefaultAdapter()).inRange.add(this);
        radio.post(this::answerInquiry);
    }

    public void powerOff() {
        on = false;
        Shadow.<Inquiry>extract(BluetoothAdapter.getDefaultAdapter()).inRange.remove(this);
    }

    /**
     * Measures: the frame goes out twice when the phone is connected, else the reading stays on
     * the device's display.
     */
    public void measure(float celsius) throws IOException {
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
        if (!on || !socket.isConnected()) return;
        int hundredths = Math.round(celsius * 100);
        byte[] frame = new byte[13];
        frame[7] = 5;
        frame[8] = 0;
        frame[9] = (byte) hundredths;
        frame[10] = (byte) (hundredths >> 8);
        frame[12] = END_OF_FRAME;
        OutputStream toPhone = shadowOf(socket).getInputStreamFeeder();
        toPhone.write(frame);
        toPhone.write(frame);
        toPhone.flush();
    }

    /**
     * Answers the discovery that is running, as a device in range does.
     */
    private void answerInquiry() {
        if (!on || !BluetoothAdapter.getDefaultAdapter().isDiscovering()) return;
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_NAME, name)
                .putExtra(BluetoothDevice.EXTRA_RSSI, RSSI);
        air.sendBroadcast(found);
    }

    /**
     * The phone's adapter: each discovery it starts reaches the thermometers in range, which
     * answer it a moment later.
     */
    @Implements(BluetoothAdapter.class)
    public static class Inquiry extends ShadowBluetoothAdapter {
        private final List<ClassicThermometerDevice> inRange = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected boolean startDiscovery() {
            boolean started = super.startDiscovery();
            for (ClassicThermometerDevice thermometer : inRange) {
                thermometer.radio.postDelayed(thermometer::answerInquiry, INQUIRY_RESPONSE_MS);
            }
            return started;
        }
    }
}
