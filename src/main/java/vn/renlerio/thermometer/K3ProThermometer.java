package vn.renlerio.thermometer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.renlerio.thermometer.model.ConnectionType;
import vn.renlerio.thermometer.model.DeviceStatus;
import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.utils.CustomProber;
import vn.renlerio.thermometer.utils.UsbPermission;

/**
 * K3 Pro infrared thermometer on a USB serial port (115200 baud, 8N1). It sends one text line per
 * measurement, ended by CR and/or LF: "T body = 36.5 C" (a trailing remark such as ", weak low"
 * is allowed) for a body reading, "T target = 28.3 C" (or ambient / ambience / object / surface)
 * for a surface or room reading, and a bare "Lo" or "Hi" when the value is out of range. Other
 * lines are ignored. A successful connect() reports onThermometerConnected before it returns, so
 * the caller has the thermometer in its list before the next attach event is handled. Other
 * listener calls are posted to the main thread, so a caller iterating its thermometer list while
 * calling disconnect() is not modified under its loop.
 */
public class K3ProThermometer extends BaseThermometer {

    /**
     * Must match the action OMTThermometer's receiver handles; a granted permission makes it
     * create and connect a new instance.
     */
    static final String ACTION_USB_PERMISSION = "es.dmoral.toasty.USB_PERMISSION";
    static final int BAUD_RATE = 115200;
    static final int WRITE_TIMEOUT_MS = 2000;
    static final int READ_TIMEOUT_MS = 2000;
    /**
     * The reader thread wakes up this often to see whether it was cancelled.
     */
    static final int READ_POLL_MS = 200;

    private static final Pattern BODY_LINE =
            Pattern.compile("(?i)T\\s*body\\s*=\\s*(-?\\d+(?:\\.\\d+)?)\\s*[^A-Za-z0-9\\s]?\\s*([CF])");
    private static final Pattern AMBIENT_LINE =
            Pattern.compile("(?i)T\\s*(?:target|ambient|ambience|object|surface)\\s*=\\s*(-?\\d+(?:\\.\\d+)?)\\s*[^A-Za-z0-9\\s]?\\s*([CF])");
    private static final Pattern LOW_LINE = Pattern.compile("(?i)^\\s*lo(w)?\\s*$");
    private static final Pattern HIGH_LINE = Pattern.compile("(?i)^\\s*hi(gh)?\\s*$");

    private final Context context;
    private final String productName;
    private final int deviceId;
    private final int portNumber;
    private final boolean readContinuously;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThermometerListener thermometerListener;
    private UsbPermission usbPermission = UsbPermission.Unknown;
    private UsbSerialPort usbSerialPort;
    private ReaderThread readerThread;
    private final StringBuilder lineBuffer = new StringBuilder();
    private TempUnit lastUnit;

    /**
     * @param deviceId         UsbDevice.getDeviceId() of the attached device
     * @param portNumber       the serial port of the driver to open
     * @param readContinuously true reads the port on a background thread for the whole
     *                         connection; false reads only the reply to each send()
     */
    public K3ProThermometer(Context context, String productName, int deviceId, int portNumber,
                            boolean readContinuously) {
        this.context = context.getApplicationContext();
        this.productName = productName;
        this.deviceId = deviceId;
        this.portNumber = portNumber;
        this.readContinuously = readContinuously;
    }

    /**
     * Without USB permission this only asks for it and returns; the answer comes to
     * OMTThermometer as a broadcast. Any other failure is reported as a connect error.
     */
    @Override
    void connect() {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = null;
        for (UsbDevice attached : usbManager.getDeviceList().values()) {
            if (attached.getDeviceId() == deviceId) device = attached;
        }
        if (device == null) {
            connectFailed(new IOException("USB device " + deviceId + " is not attached"));
            return;
        }
        UsbSerialDriver driver = UsbSerialProber.getDefaultProber().probeDevice(device);
        if (driver == null) driver = CustomProber.getCustomProber().probeDevice(device);
        if (driver == null) {
            connectFailed(new IOException("No serial driver for USB device " + deviceId));
            return;
        }
        if (driver.getPorts().size() <= portNumber) {
            connectFailed(new IOException("USB device " + deviceId + " has no port " + portNumber));
            return;
        }

        UsbDeviceConnection connection = usbManager.openDevice(device);
        if (connection == null && usbPermission == UsbPermission.Unknown && !usbManager.hasPermission(device)) {
            usbPermission = UsbPermission.Requested;
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags));
            return;
        }
        if (connection == null) {
            boolean granted = usbManager.hasPermission(device);
            usbPermission = granted ? UsbPermission.Granted : UsbPermission.Denied;
            connectFailed(new IOException(granted ? "Opening the USB device failed" : "USB permission denied"));
            return;
        }
        usbPermission = UsbPermission.Granted;

        UsbSerialPort port = driver.getPorts().get(portNumber);
        try {
            port.open(connection);
            port.setParameters(BAUD_RATE, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
        } catch (Exception e) {
            try {
                port.close();
            } catch (Exception ignored) {
            }
            connection.close();
            connectFailed(e);
            return;
        }
        usbSerialPort = port;
        if (readContinuously) {
            readerThread = new ReaderThread(port);
            readerThread.start();
        }

        deviceStatus = DeviceStatus.CONNECTED_USB;
        if (thermometerListener != null) thermometerListener.onThermometerConnected(this);
        showConnectedNotification();
    }

    /**
     * Closes the port. The listener hears onThermometerDisconnected once, and only if the device
     * was connected.
     */
    @Override
    void disconnect() {
        boolean wasConnected = isConnected();
        deviceStatus = DeviceStatus.DISCONNECTED;
        if (readerThread != null) {
            readerThread.cancel();
            readerThread = null;
        }
        if (usbSerialPort != null) {
            try {
                usbSerialPort.close();
            } catch (Exception ignored) {
            }
            usbSerialPort = null;
        }
        if (wasConnected) {
            mainHandler.post(() -> {
                ThermometerListener listener = thermometerListener;
                if (listener != null) listener.onThermometerDisconnected(K3ProThermometer.this);
            });
        }
    }

    /**
     * Writes the text to the thermometer. Without continuous reading, the reply is read here and
     * parsed like any other data. A failed write means the device is gone, so it disconnects.
     */
    @Override
    void send(String data) {
        UsbSerialPort port = usbSerialPort;
        if (port == null || !isConnected()) return;
        try {
            port.write(data.getBytes(StandardCharsets.US_ASCII), WRITE_TIMEOUT_MS);
            if (!readContinuously) {
                byte[] buffer = new byte[256];
                int length = port.read(buffer, READ_TIMEOUT_MS);
                if (length > 0) onDataReceived(Arrays.copyOf(buffer, length));
            }
        } catch (IOException e) {
            Log.e(getClass().getSimpleName(), "send failed", e);
            disconnect();
        }
    }

    @Override
    void onPause() {
    }

    @Override
    void onResume() {
    }

    @Override
    void setListener(ThermometerListener listener) {
        this.thermometerListener = listener;
    }

    /**
     * The USB device id as text, e.g. "1003".
     */
    @Override
    public String getDeviceId() {
        return String.valueOf(deviceId);
    }

    @Override
    String getRawDeviceName() {
        return productName == null ? "" : productName;
    }

    @Override
    public String getDeviceName() {
        return TextUtils.isEmpty(productName) ? "K3 Pro" : productName;
    }

    @Override
    public ConnectionType getConnectionType() {
        return ConnectionType.USB;
    }

    /**
     * Adds the bytes to the pending text and handles every line completed by them.
     */
    private synchronized void onDataReceived(byte[] data) {
        lineBuffer.append(new String(data, StandardCharsets.US_ASCII));
        int end;
        while ((end = indexOfLineEnd(lineBuffer)) >= 0) {
            String line = lineBuffer.substring(0, end);
            lineBuffer.delete(0, end + 1);
            if (!line.trim().isEmpty()) handleLine(line);
        }
    }

    private static int indexOfLineEnd(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') return i;
        }
        return -1;
    }

    private void handleLine(String line) {
        Matcher body = BODY_LINE.matcher(line);
        if (body.find()) {
            float value = Float.parseFloat(body.group(1));
            TempUnit unit = "F".equalsIgnoreCase(body.group(2)) ? TempUnit.F : TempUnit.C;
            // True when the user switched the unit on the device since the previous reading.
            boolean unitChanged = lastUnit != null && lastUnit != unit;
            lastUnit = unit;
            mainHandler.post(() -> {
                ThermometerListener listener = thermometerListener;
                if (listener != null) listener.onBodyTempReceived(K3ProThermometer.this, value, unit, unitChanged);
            });
            return;
        }
        Matcher ambient = AMBIENT_LINE.matcher(line);
        if (ambient.find()) {
            float value = Float.parseFloat(ambient.group(1));
            TempUnit unit = "F".equalsIgnoreCase(ambient.group(2)) ? TempUnit.F : TempUnit.C;
            mainHandler.post(() -> {
                ThermometerListener listener = thermometerListener;
                if (listener != null) listener.onAmbientTempReceived(K3ProThermometer.this, value, unit);
            });
            return;
        }
        ReadError error = null;
        if (LOW_LINE.matcher(line).matches()) error = ReadError.TOO_LOW;
        else if (HIGH_LINE.matcher(line).matches()) error = ReadError.TOO_HIGH;
        if (error != null) {
            ReadError readError = error;
            mainHandler.post(() -> {
                ThermometerListener listener = thermometerListener;
                if (listener != null) listener.onReadError(K3ProThermometer.this, readError);
            });
        }
    }

    private void connectFailed(Exception e) {
        Log.e(getClass().getSimpleName(), "connect failed", e);
        deviceStatus = DeviceStatus.DISCONNECTED;
        mainHandler.post(() -> {
            ThermometerListener listener = thermometerListener;
            if (listener != null) listener.onThermometerConnectError(K3ProThermometer.this, e);
        });
    }

    /**
     * Reads the port until cancelled. A read error while not cancelled means the device was
     * unplugged or failed, and disconnects on the main thread.
     */
    private class ReaderThread extends Thread {
        private final UsbSerialPort port;
        private volatile boolean canceled = false;

        ReaderThread(UsbSerialPort port) {
            super("K3ProReader");
            this.port = port;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[256];
            while (!canceled) {
                try {
                    int length = port.read(buffer, READ_POLL_MS);
                    if (length > 0 && !canceled) onDataReceived(Arrays.copyOf(buffer, length));
                } catch (Exception e) {
                    if (!canceled) {
                        Log.e(getClass().getSimpleName(), "read failed", e);
                        mainHandler.post(K3ProThermometer.this::disconnect);
                    }
                    return;
                }
            }
        }

        void cancel() {
            canceled = true;
            interrupt();
        }
    }
}
