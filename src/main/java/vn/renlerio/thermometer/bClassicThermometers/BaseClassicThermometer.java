/*
 * Base for classic Bluetooth thermometer drivers: a subclass supplies its service UUIDs, read
 * buffer size, delimiter, rename support and name prefix, and decodes raw bytes in
 * onCharacteristicChanged. Readings leave through the BleThermoBridge stored by setListener, so it
 * should be set before data arrives.
 */
package vn.renlerio.thermometer.bClassicThermometers;

import android.bluetooth.BluetoothDevice;

import vn.renlerio.thermometer.bleThermometers.BleThermoBridge;

public abstract class BaseClassicThermometer {

    private BluetoothDevice currentBleDevice;
    protected BleThermoBridge thermometerListener;

    public abstract String[] getUuidServices();

    public abstract int getBufferSize();

    public abstract char getDelimiter();

    public abstract boolean isSupportRename();

    public abstract String getDevicePrefixName();

    public abstract void onCharacteristicChanged(byte[] data, int end);

    /**
     * Default no-op for drivers that do not react to completed writes.
     */
    public void onWriteSuccess(String currentWriteType) {
    }

    public abstract void restart();

    public void onRenameCalled(String newName) {
    }

    public void setListener(BleThermoBridge thermometerListener) {
        this.thermometerListener = thermometerListener;
    }

    public void setCurrentBleDevice(BluetoothDevice currentBleDevice) {
        this.currentBleDevice = currentBleDevice;
    }

    public BluetoothDevice getCurrentBleDevice() {
        return currentBleDevice;
    }

}
