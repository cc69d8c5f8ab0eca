// Stand-in for a K3 Pro infrared thermometer on USB, a device this machine does not have. It is
// the kind the thermometer module's K3ProThermometer reads: a CDC ACM serial device
// (STMicroelectronics virtual COM port, 0483:5740) that prints one line per measurement,
// "T body = 36.5 C". It is plugged in through Robolectric's ShadowUsbManager. Robolectric's
// UsbDeviceConnection shadow has no device-to-host bulk transfers, so the SerialLine shadow below
// adds them for this device's bulk IN endpoint; a test installs it with
// @Config(shadows = UsbThermometerDevice.SerialLine.class).
package thermometerdevices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The thermometer's USB side: a communication interface (ACM) and a data interface with a bulk
 * OUT and a bulk IN endpoint; what it prints waits in its serial line until the phone reads it.
 */
public class UsbThermometerDevice {
    static final int VENDOR_ID = 0x0483;
    static final int PRODUCT_ID = 0x5740;
    static final int SUBCLASS_ACM = 2;

    /** Plugged-in devices by USB device name, for the SerialLine shadow. */
    private static final Map<String, UsbThermometerDevice> plugged = new ConcurrentHashMap<>();

    private final UsbDevice device;
    private final BlockingQueue<Byte> serialLine = new LinkedBlockingQueue<>();

    public UsbThermometerDevice(String deviceName, String productName) {
        UsbInterface control = new UsbInterface(0, 0, "CDC ACM", UsbConstants.USB_CLASS_COMM, SUBCLASS_ACM, 1);
        control.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 16, 10)});
        UsbInterface data = new UsbInterface(1, 0, "CDC Data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0x80, 50);
        configuration.setInterfaces(new UsbInterface[]{control, data});
        device = new UsbDevice.Builder(deviceName, VENDOR_ID, PRODUCT_ID, UsbConstants.USB_CLASS_COMM, 0, 0,
                "STMicroelectronics", productName, "2.00", new UsbConfiguration[]{configuration}, null,
                false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    /**
     * Plugs the thermometer in, with the user's permission already given, and tells the phone as
     * Android does.
     */
    public void plugIn(Context context) {
        plugged.put(device.getDeviceName(), this);
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    /**
     * Measures and prints the reading on the serial line.
     */
    public void measure(float celsius) {
        String line = String.format(Locale.US, "T body = %.1f C\r\n", celsius);
        for (byte b : line.getBytes(StandardCharsets.US_ASCII)) {
            serialLine.add(b);
        }
    }

    /**
     * One bulk IN transfer: waits up to timeout ms (0: for ever) for the first byte, then takes
     * what is waiting. -1 when nothing came, as on Android.
     */
    int transferIn(byte[] buffer, int offset, int length, int timeout) {
        Byte first;
        try {
            first = timeout > 0 ? serialLine.poll(timeout, TimeUnit.MILLISECONDS) : serialLine.take();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
        if (first == null) return -1;
        int count = 0;
        buffer[offset + count++] = first;
        Byte next;
        while (count < length && (next = serialLine.poll()) != null) {
            buffer[offset + count++] = next;
        }
        return count;
    }

    /**
     * UsbDeviceConnection with bulk transfers to and from a plugged-in stand-in thermometer; the
     * device ignores what the phone sends. Other devices keep Robolectric's behaviour.
     */
    @Implements(UsbDeviceConnection.class)
    public static class SerialLine extends ShadowUsbDeviceConnection {
        @RealObject
        private UsbDeviceConnection connection;

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            UsbDevice usbDevice = ReflectionHelpers.getField(connection, "mDevice");
            UsbThermometerDevice thermometer = plugged.get(usbDevice.getDeviceName());
            if (thermometer == null) return super.bulkTransfer(endpoint, buffer, offset, length, timeout);
            if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) return length;
            return thermometer.transferIn(buffer, offset, length, timeout);
        }

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            return bulkTransfer(endpoint, buffer, 0, length, timeout);
        }
    }
}
