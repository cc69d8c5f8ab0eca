package vn.renlerio.thermometer.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.neovisionaries.bluetooth.ble.advertising.ADPayloadParser;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.UUIDs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import vn.renlerio.thermometer.bleThermometers.BaseBleThermometer;
import vn.renlerio.thermometer.bleThermometers.BleDeviceRegister;

/**
 * FastBle set-up, and matching of BLE devices to the supported thermometer models in
 * BleDeviceRegister. A match returns the register's shared instance of that model, with the
 * device set on it.
 */
public class BleUtils {

    private static boolean initialized = false;

    public static void initBle() {
        BleManager.getInstance().init(Utils.getApp());
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Called after BleManager.destroy(), so the next scan initialises FastBle again.
     */
    public static void reset() {
        initialized = false;
    }

    /**
     * A device known only by its address, e.g. a saved one. Null when the phone has no Bluetooth
     * or the address is not a valid MAC.
     */
    public static BleDevice getBleDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return null;
        return new BleDevice(adapter.getRemoteDevice(mac));
    }

    /**
     * Picks the model from what a scan shows: a model matches when the advertisement lists its
     * service UUID, or when the device name contains its prefix name (any case). A model matching
     * both wins, then the first service match, then the first name match, in register order.
     * Null when nothing matches.
     */
    public static BaseBleThermometer findSupportedDevice(BleDevice bleDevice) {
        if (bleDevice == null) return null;
        List<ADStructure> adStructures = parseAdStructures(bleDevice.getScanRecord());
        List<UUID> advertised = new ArrayList<>();
        for (ADStructure structure : adStructures) {
            if (structure instanceof UUIDs) {
                advertised.addAll(Arrays.asList(((UUIDs) structure).getUUIDs()));
            }
        }

        BaseBleThermometer byService = null;
        BaseBleThermometer byName = null;
        for (BaseBleThermometer thermometer : BleDeviceRegister.devices) {
            boolean serviceMatch = advertised.contains(UUID.fromString(thermometer.getUuidService()))
                    || advertised.contains(UUID.fromString(thermometer.getUuidNotifyService()));
            boolean nameMatch = isNameMatch(bleDevice, thermometer);
            if (serviceMatch && nameMatch) {
                byService = thermometer;
                break;
            }
            if (serviceMatch && byService == null) byService = thermometer;
            if (nameMatch && byName == null) byName = thermometer;
        }

        BaseBleThermometer found = byService != null ? byService : byName;
        if (found != null) {
            found.setCurrentBleDevice(bleDevice);
            found.setCurrentAdStructure(adStructures);
        }
        return found;
    }

    /**
     * Picks the model from the services a connected device really has: the model's service and,
     * in its notify service, its notify characteristic. Models that share the same layout are
     * told apart as in findSupportedDevice, else the first in register order wins. The GATT is
     * set on the model returned. Null when no model fits.
     */
    public static BaseBleThermometer findCompatibleThermometer(BleDevice bleDevice, BluetoothGatt gatt) {
        if (gatt == null) return null;
        List<BaseBleThermometer> compatible = new ArrayList<>();
        for (BaseBleThermometer thermometer : BleDeviceRegister.devices) {
            if (hasServices(gatt, thermometer)) compatible.add(thermometer);
        }
        if (compatible.isEmpty()) return null;

        BaseBleThermometer found = findSupportedDevice(bleDevice);
        if (found == null || !compatible.contains(found)) {
            found = compatible.get(0);
            for (BaseBleThermometer thermometer : compatible) {
                if (isNameMatch(bleDevice, thermometer)) {
                    found = thermometer;
                    break;
                }
            }
        }
        found.setCurrentBleDevice(bleDevice);
        found.setGatt(gatt);
        return found;
    }

    private static boolean hasServices(BluetoothGatt gatt, BaseBleThermometer thermometer) {
        BluetoothGattService service = gatt.getService(UUID.fromString(thermometer.getUuidService()));
        BluetoothGattService notifyService = gatt.getService(UUID.fromString(thermometer.getUuidNotifyService()));
        return service != null && notifyService != null
                && notifyService.getCharacteristic(UUID.fromString(thermometer.getUuidCharacteristicNotify())) != null;
    }

    private static boolean isNameMatch(BleDevice bleDevice, BaseBleThermometer thermometer) {
        if (bleDevice == null) return false;
        String name;
        try {
            name = bleDevice.getName();
        } catch (SecurityException e) {
            return false;
        }
        String prefix = thermometer.getDevicePrefixName();
        return name != null && prefix != null && !prefix.isEmpty()
                && name.toLowerCase().contains(prefix.toLowerCase());
    }

    /**
     * An empty list for a missing or unreadable scan record.
     */
    private static List<ADStructure> parseAdStructures(byte[] scanRecord) {
        if (scanRecord == null) return new ArrayList<>();
        try {
            List<ADStructure> structures = ADPayloadParser.getInstance().parse(scanRecord);
            return structures == null ? new ArrayList<>() : structures;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
