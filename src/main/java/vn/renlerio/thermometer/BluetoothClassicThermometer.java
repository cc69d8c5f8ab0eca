/*
 * Connects to a classic Bluetooth thermometer over an RFCOMM socket and turns its byte stream into
 * readings. connect tears down any earlier threads and starts ConnectThread, which opens the
 * socket and hands it to connected. connected starts ConnectedThread, wires the device-specific
 * parser's callbacks to the listener and marks the status connected. ConnectedThread splits
 * incoming bytes into frames on the parser's delimiter and feeds each frame back to the parser.
 * Writes from send or from the parser go out through that same thread's output stream.
 */
package vn.renlerio.thermometer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import vn.renlerio.thermometer.bClassicThermometers.BaseClassicThermometer;
import vn.renlerio.thermometer.bleThermometers.BleThermoBridge;
import vn.renlerio.thermometer.model.BluetoothClassicItem;
import vn.renlerio.thermometer.model.ConnectionType;
import vn.renlerio.thermometer.model.DeviceStatus;
import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;

public class BluetoothClassicThermometer extends BaseThermometer {

    /**
     * Device-specific parser that supplies the service UUID, buffer size, delimiter and name
     * prefix. Both threads read from it, so a connection needs it set.
     */
    BaseClassicThermometer bleThermometer;
    BluetoothAdapter mAdapter;
    BluetoothDevice device;
    private ConnectedThread listenerThread;
    ThermometerListener thermometerListener;
    private ConnectThread connectThread;

    public BluetoothClassicThermometer(BluetoothClassicItem device) {
        this.device = device.getBluetoothDevice();
        this.bleThermometer = device.bleThermometer;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    void send(String data) {
        // Bytes are encoded with the platform default charset and are dropped while no connection
        // thread exists.
        write(data.getBytes());
    }

    @Override
    void connect() {
        Log.d(getClass().getSimpleName(), "connect() called");
        // Clears any previous attempt or link first, so a repeated call replaces the old attempt
        // instead of opening a second socket.
        disconnect();
        connectThread = new ConnectThread(device);
        connectThread.start();
    }

    /**
     * Closes sockets and stops threads but leaves deviceStatus alone. Closing the live socket
     * makes ConnectedThread's read fail, and that read then reports the disconnect through
     * connectionLost.
     */
    @Override
    synchronized void disconnect() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }

        if (listenerThread != null) {
            listenerThread.cancel();
            listenerThread = null;
        }
    }

    @Override
    void onPause() {

    }

    @Override
    void onResume() {

    }

    @Override
    public ConnectionType getConnectionType() {
        return ConnectionType.BLUETOOTH;
    }

    public synchronized void write(byte[] out) {
        if (listenerThread == null) return;
        listenerThread.write(out);
    }

    /**
     * Runs on ConnectThread while holding this object's lock.
     */
    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        listenerThread = new ConnectedThread(socket);
        listenerThread.start();

        if (bleThermometer != null) {
            // enable thermometers listen device response
            bleThermometer.setListener(new BleThermoBridge() {
                @Override
                public void onReadError(ReadError error) {
                    if (thermometerListener != null) {
                        thermometerListener.onReadError(BluetoothClassicThermometer.this, error);
                    }
                }

                @Override
                public void onBodyTempReceived(float celsius, TempUnit tempUnit) {
                    if (thermometerListener != null) {
                        thermometerListener.onBodyTempReceived(BluetoothClassicThermometer.this, celsius, tempUnit, false);
                    }
                }

                @Override
                public void onAmbientTempReceived(float celsius, TempUnit tempUnit) {
                    if (thermometerListener != null)
                        thermometerListener.onAmbientTempReceived(BluetoothClassicThermometer.this, celsius, tempUnit);
                }

                @Override
                public void sendData(byte[] data) {
                    BluetoothClassicThermometer.this.write(data);
                }

                @Override
                public void onRenameDone() {
                }

                @Override
                public void disconnect() {
                    BluetoothClassicThermometer.this.disconnect();
                }
            });
        }

        // The listener hears about the connection before deviceStatus changes, so isConnected
        // still reflects the previous status inside that callback.
        if (thermometerListener != null)
            thermometerListener.onThermometerConnected(BluetoothClassicThermometer.this);

        deviceStatus = DeviceStatus.CONNECTED_BLUETOOTH;
        showConnectedNotification();
    }

    /**
     * Marks the link as disconnected and tells the listener, but does no thread cleanup;
     * connectionFailed does the same for failed attempts.
     */
    private void connectionLost() {
        deviceStatus = DeviceStatus.DISCONNECTED;
        if (thermometerListener != null)
            thermometerListener.onThermometerDisconnected(BluetoothClassicThermometer.this);
    }

    private void connectionFailed() {
        deviceStatus = DeviceStatus.DISCONNECTED;
        if (thermometerListener != null)
            thermometerListener.onThermometerDisconnected(BluetoothClassicThermometer.this);
    }

    @Override
    void setListener(ThermometerListener listener) {
        thermometerListener = listener;
    }

    private class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;

        public ConnectThread(BluetoothDevice device) {
            mmDevice = device;
            BluetoothSocket tmp = null;
            try {
                // The parser's first service UUID identifies the RFCOMM service. If socket
                // creation fails, the socket stays null and run reports a failed connection.
                tmp = device.createRfcommSocketToServiceRecord(UUID.fromString(bleThermometer.getUuidServices()[0]));
            } catch (SecurityException | IOException e) {
                Log.e(getClass().getSimpleName(), "create() failed", e);
            }
            mmSocket = tmp;
        }

        public void run() {
            setName("ConnectThread");
            if (mmSocket == null) {
                connectionFailed();
                return;
            }
            try {
                // An ongoing discovery scan slows socket connections, so it is stopped before
                // connecting.
                if (mAdapter.isDiscovering()) {
                    mAdapter.cancelDiscovery();
                }
            } catch (SecurityException ignored) {
            }

            try {
                // Blocks until connected or failed. When cancel closes the socket from another
                // thread, this call throws and the attempt ends here.
                mmSocket.connect();
            } catch (SecurityException | IOException e) {
                e.printStackTrace();
                connectionFailed();
                try {
                    mmSocket.close();
                } catch (Exception ignored) {
                }
                return;
            }

            // Clearing connectThread under the lock before calling connected means a later
            // disconnect will not close the socket that ConnectedThread now uses.
            synchronized (BluetoothClassicThermometer.this) {
                connectThread = null;
                connected(mmSocket, mmDevice);
            }
        }

        public void cancel() {
            try {
                mmSocket.close();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "close() of connect socket failed", e);
            }
            try {
                this.interrupt();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "interrupt() of Thread failed", e);
            }
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;
        /**
         * Set by cancel from another thread; the loop also exits once the closed stream makes read
         * throw.
         */
        private boolean canceled = false;

        public ConnectedThread(BluetoothSocket socket) {
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "temp sockets not created", e);
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        public void run() {
            int bufferSize = bleThermometer.getBufferSize();
            byte[] buffer = new byte[bufferSize];
            int bytes = 0;

            byte delimiter = (byte) bleThermometer.getDelimiter();
            // Reads one byte at a time. With delimiter '\n', the bytes "36.5\n" dispatch a 4-byte
            // frame. Consecutive delimiters produce no empty frame, because bytes is still 0.
            while (!canceled) {
                try {
                    int readValue = mmInStream.read();
                    // read returns -1 at end of stream, and turning that into an exception reuses
                    // the lost-connection path.
                    if (readValue < 0) throw new IOException("End of stream");
                    byte readByte = (byte) readValue;
                    if (readByte == delimiter) {
                        Log.e("D", "Delimiter");
                        if (bytes > 0) {
                            dispatchBuffer(buffer, bytes);
                            bytes = 0;
                        }
                    } else {
                        // buffer full: flush what was read so far before storing the next byte
                        if (bytes == bufferSize) {
                            // With bufferSize 20 this fires at 20 bytes, so a 25-byte run arrives
                            // as 20 then 5.
                            dispatchBuffer(buffer, bytes);
                            bytes = 0;
                        }
                        buffer[bytes++] = readByte;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    connectionLost();
                    break;
                }
            }
        }

        private void dispatchBuffer(byte[] buffer, int bytes) {
            // Copies only the used part, so the reused buffer can be overwritten by the next
            // frame.
            final byte[] data = new byte[bytes];
            System.arraycopy(buffer, 0, data, 0, data.length);
            onDataRead(data, data.length);
        }

        public void write(byte[] buffer) {
            try {
                // Write errors are ignored; a dead link shows up through the read loop instead.
                mmOutStream.write(buffer);
                mmOutStream.flush();
            } catch (Exception ignored) {
            }
        }

        public void cancel() {
            canceled = true;
            try {
                mmSocket.close();
            } catch (Exception ignored) {
            }
            try {
                mmInStream.close();
            } catch (Exception ignored) {
            }
            try {
                this.interrupt();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public String getDeviceId() {
        String id = "";
        if (device != null) {
            id = device.getAddress();
        }
        // Falls back to a fixed id when the device or its address is missing, so notification ids
        // and the disconnect action still get a value.
        id = TextUtils.isEmpty(id) ? "BClassic-NoID" : id;
        return id;
    }

    @Override
    public String getRawDeviceName() {
        if (device != null) {
            try {
                // A SecurityException, such as a missing Bluetooth permission, gives an empty
                // name.
                return device.getName();
            } catch (SecurityException e) {
                return "";
            }
        }
        return "";
    }

    @Override
    public String getDeviceName() {
        // With a parser present, the name is the prefix, a dash, then the raw name; prefix "T" and
        // raw name "X1" give "T-X1".
        return bleThermometer != null ? bleThermometer.getDevicePrefixName() + "-" + getRawDeviceName() : getRawDeviceName();
    }

    private void onDataRead(byte[] buffer, int bytes) {
        // Frames go to the parser, which reports readings back through the bridge set up in
        // connected.
        if (bleThermometer != null) bleThermometer.onCharacteristicChanged(buffer, bytes);
    }
}
