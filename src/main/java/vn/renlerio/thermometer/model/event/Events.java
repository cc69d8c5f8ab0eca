/*
 * Groups the message classes used with the event bus: scan start and stop markers, a found device,
 * a payload-free connection-change signal, and connect or rename requests that carry the affected
 * item.
 */
package vn.renlerio.thermometer.model.event;

import vn.renlerio.thermometer.model.BluetoothItem;

public class Events {
    public static final class ScanStarted {
    }

    public static final class ScanStopped {
    }

    public static final class BluetoothDeviceFound {
        public final BluetoothItem bluetoothItem;

        public BluetoothDeviceFound(BluetoothItem bluetoothItem) {
            this.bluetoothItem = bluetoothItem;
        }
    }

    public static final class BleDeviceConnectionChanged {
    }

    public static final class BleDeviceConnectRequest {
        public final BluetoothItem bleDevice;
        /**
         * True asks to connect the item, false to disconnect it.
         */
        public final boolean isConnect;

        public BleDeviceConnectRequest(BluetoothItem bleDevice, boolean isConnect) {
            this.bleDevice = bleDevice;
            this.isConnect = isConnect;
        }
    }


    public static final class BleDeviceRenameRequest {
        public final BluetoothItem bleDevice;

        public BleDeviceRenameRequest(BluetoothItem bleDevice) {
            this.bleDevice = bleDevice;
        }
    }
}
