package vn.renlerio.thermometer.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import vn.renlerio.thermometer.bClassicThermometers.BaseClassicThermometer;
import vn.renlerio.thermometer.bClassicThermometers.BluetoothClassicDeviceRegister;

/**
 * Matching of Bluetooth Classic devices to the models in BluetoothClassicDeviceRegister. A match
 * returns the register's shared instance of that model, with the device set on it.
 */
public class BluetoothClassicUtils {

    /**
     * Null when the phone has no Bluetooth or the address is not a valid MAC.
     */
    public static BluetoothDevice getBluetoothDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return null;
        return adapter.getRemoteDevice(mac);
    }

    /**
     * A model matches when the device name starts with its prefix name, any case ("QIO-My-1234"
     * for the QIO model). A device whose name is unknown matches by its cached service UUIDs
     * instead. Null when nothing matches; discovery reports every nearby phone and headset too.
     */
    public static BaseClassicThermometer findSupportedDevice(BluetoothDevice device) {
        if (device == null) return null;
        String name;
        ParcelUuid[] uuids;
        try {
            name = device.getName();
            uuids = device.getUuids();
        } catch (SecurityException e) {
            return null;
        }
        for (BaseClassicThermometer thermometer : BluetoothClassicDeviceRegister.devices) {
            boolean match;
            if (name != null && !name.isEmpty()) {
                match = name.toLowerCase().startsWith(thermometer.getDevicePrefixName().toLowerCase());
            } else {
                match = hasService(uuids, thermometer);
            }
            if (match) {
                thermometer.setCurrentBleDevice(device);
                return thermometer;
            }
        }
        return null;
    }

    private static boolean hasService(ParcelUuid[] uuids, BaseClassicThermometer thermometer) {
        if (uuids == null) return false;
        for (ParcelUuid uuid : uuids) {
            for (String service : thermometer.getUuidServices()) {
                if (uuid.getUuid().toString().equalsIgnoreCase(service)) return true;
            }
        }
        return false;
    }
}
