/*
 * Wraps a BLE scan result as a list item; once a device is attached, name and address are read
 * from it on each call, otherwise from the copied fields.
 */
package vn.renlerio.thermometer.model;

import com.clj.fastble.data.BleDevice;

import vn.renlerio.thermometer.bleThermometers.BaseBleThermometer;

public class BluetoothLEItem extends BluetoothItem {
    private transient BleDevice bleDevice;
    public transient BaseBleThermometer bleThermometer;

    public void setBleDevice(BleDevice device) {
        // Copying name and address first keeps them available when the transient device field is
        // left out by serialization.
        mac = device.getMac();
        name = device.getName();
        this.bleDevice = device;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    @Override
    public String getName() {
        return (bleDevice != null) ? bleDevice.getName() : name;
    }

    @Override
    public String getMac() {
        return (bleDevice != null) ? bleDevice.getMac() : mac;
    }
}
