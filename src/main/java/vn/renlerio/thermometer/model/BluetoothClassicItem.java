/*
 * Wraps an Android classic Bluetooth device as a list item. It copies the device's name and
 * address into the inherited fields and marks the item as classic. The device and thermometer
 * references are transient, so Java serialization and Gson leave them out.
 */
package vn.renlerio.thermometer.model;

import android.bluetooth.BluetoothDevice;

import vn.renlerio.thermometer.bClassicThermometers.BaseClassicThermometer;

public class BluetoothClassicItem extends BluetoothItem {
    transient BluetoothDevice bluetoothDevice;
    public transient BaseClassicThermometer bleThermometer;

    public BluetoothClassicItem() {
        isClassicDevice = true;
    }

    public void setBluetoothDevice(BluetoothDevice device) {
        this.bluetoothDevice = device;
        try {
            // getName can throw SecurityException when Bluetooth permission is missing; the name
            // then falls back to empty so the row still shows its address.
            name = device.getName();
        } catch (SecurityException ex) {
            name = "";
        }
        mac = device.getAddress();
        isClassicDevice = true;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }
}
