/*
 * Base for BLE thermometer drivers: a subclass supplies its service and characteristic UUIDs,
 * rename support, name prefix and restart command, and decodes each notification in
 * onCharacteristicChanged. The base keeps the state of the current connection: the scanned
 * BleDevice, its advertising structures, the GATT handle and the BleThermoBridge that receives
 * readings and sends commands.
 */
package vn.renlerio.thermometer.bleThermometers;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBleThermometer {
    private BleDevice currentBleDevice;

    private List<ADStructure> currentAdStructure;
    protected BleThermoBridge thermometerListener;

    private BluetoothGatt gatt;

    public abstract String getUuidService();

    public abstract String getUuidNotifyService();

    public abstract String getUuidCharacteristicNotify();

    public abstract String getUuidCharacteristicWrite();

    public abstract boolean isSupportRename();

    public abstract String getDevicePrefixName();

    public abstract void restart();

    public abstract void onCharacteristicChanged(byte[] data);

    /**
     * No-op defaults for drivers that ignore write results and renaming.
     */
    public void onWriteSuccess(String currentWriteType) {
    }

    public void onRenameCalled(String newName) {
    }

    public void setListener(BleThermoBridge thermometerListener) {
        this.thermometerListener = thermometerListener;
    }

    public void setCurrentBleDevice(BleDevice currentBleDevice) {
        this.currentBleDevice = currentBleDevice;
    }

    public BleDevice getCurrentBleDevice() {
        return currentBleDevice;
    }

    public void setCurrentAdStructure(List<ADStructure> currentAdStructure) {
        this.currentAdStructure = currentAdStructure;
    }

    public List<ADStructure> getCurrentAdStructure() {
        // Returns a new empty list when unset, so callers such as getManufacturerName can loop
        // without a null check.
        return currentAdStructure == null ? new ArrayList<>() : currentAdStructure;
    }

    public String getManufacturerName() {
        for (ADStructure ad : getCurrentAdStructure()) {
        }
        return "";
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }
}
