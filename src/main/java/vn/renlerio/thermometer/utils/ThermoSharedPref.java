/*
 * Stores thermometer settings and the list of remembered Bluetooth devices in one private
 * preferences file. Every method shares a lazily opened SharedPreferences handle: the settings
 * methods open it from the passed context, and the device-list methods open it from the app
 * context. The device list is kept as a set of JSON strings, one per device, and is cached in
 * memory after the first non-empty load. The save, remove and lookup methods all go through
 * getSavedBleItem, and saveBleItems writes both the cache and the preferences, so every edit reads
 * and then rewrites the whole list.
 */
package vn.renlerio.thermometer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import vn.renlerio.thermometer.model.BluetoothClassicItem;
import vn.renlerio.thermometer.model.BluetoothItem;
import vn.renlerio.thermometer.model.BluetoothLEItem;

public class ThermoSharedPref {

    static String name = "thermo_settings.xml";
    /**
     * Opened by whichever method runs first, then shared by all of them.
     */
    private static SharedPreferences sharedPreferences = null;

    public static void saveAlertTemp(Context context, float temp) {
        if(sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putFloat("SHARED_PREF_KEY_TEMP", temp).apply();
    }

    public static float getAlertTemp(Context context) {
        if(sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        // Defaults to 38.0 when no threshold has been saved; callers treat readings above it as
        // fever.
        return sharedPreferences.getFloat("SHARED_PREF_KEY_TEMP", 38.0f);
    }

    public static void setAutoConnectBluetooth(Context context, boolean state) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putBoolean("SHARED_PREF_KEY_AUTO_CONNECT_BLE", state).apply();
    }

    public static boolean isAutoConnectBluetooth(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        // Auto-connect stays on until it is explicitly turned off.
        return sharedPreferences.getBoolean("SHARED_PREF_KEY_AUTO_CONNECT_BLE", true);
    }

    //region save bluetooth LE
    public static void saveConnectedDevice(Context context, BluetoothItem item) {
        // This can be the cached list itself, so the add below changes the cache before it is
        // written out.
        List<BluetoothItem> bluetoothItems = getSavedBleItem();

        long count = StreamSupport.stream(bluetoothItems)
                .filter(it -> it.getMac().equals(item.getMac()))
                .count();

        // A MAC that is already saved is left as it is, so saving it again neither duplicates nor
        // updates the stored entry.
        if(count > 0) {
            return;
        }

        // Fills in the platform device and the matching thermometer driver when the caller has
        // not. Each is looked up by MAC through the BLE helper or the classic helper, depending on
        // the item's type.
        if(item instanceof BluetoothLEItem) {
            BluetoothLEItem bleItem = (BluetoothLEItem) item;
            if(bleItem.getBleDevice() == null) {
                bleItem.setBleDevice(BleUtils.getBleDevice(bleItem.getMac()));
            }

            if(bleItem.bleThermometer == null) {
                bleItem.bleThermometer = BleUtils.findSupportedDevice(bleItem.getBleDevice());
            }
        } else if(item instanceof BluetoothClassicItem) {
            BluetoothClassicItem bluetoothClassicItem = (BluetoothClassicItem) item;
            if(bluetoothClassicItem.getBluetoothDevice() == null) {
                bluetoothClassicItem.setBluetoothDevice(BluetoothClassicUtils.getBluetoothDevice(item.getMac()));
            }

            if(bluetoothClassicItem.bleThermometer == null) {
                bluetoothClassicItem.bleThermometer = BluetoothClassicUtils.findSupportedDevice(bluetoothClassicItem.getBluetoothDevice());
            }
        }

        bluetoothItems.add(item);
        saveBleItems(bluetoothItems);
    }

    /**
     * Drops every entry with this MAC and writes the whole list back. An unknown MAC leaves the
     * list unchanged but still rewrites it.
     */
    public static void removeSavedMac(Context context, String mac) {
        List<BluetoothItem> bluetoothlistdevice = getSavedBleItem();

        for(Iterator<BluetoothItem> it = bluetoothlistdevice.iterator(); it.hasNext(); ){
            if(it.next().getMac().equals(mac)){
                it.remove();
            }
        }

        saveBleItems(bluetoothlistdevice);
    }

    /**
     * Goes through getSavedBleItem, so this call may trigger the first load from preferences.
     */
    public static Set<String> getSavedMacs(Context context) {
        Set<String> set = StreamSupport.stream(getSavedBleItem())
                .map(item -> item.getMac())
                .collect(Collectors.toSet());

        return set;
    }

    public static boolean isSavedMac(Context context, String mac) {
        Set<String> savedMacs = getSavedMacs(context);
        return savedMacs.contains(mac);
    }

    /**
     * In-memory copy of the saved list. When it is null or empty, the next read reloads from
     * preferences.
     */
    static List<BluetoothItem> bluetoothItems;
    public static List<BluetoothItem> getSavedBleItem() {
        // An empty cache is not reused, so once the last device is removed every call reads
        // preferences again.
        if(bluetoothItems != null && bluetoothItems.size() > 0) {
            return bluetoothItems;
        }

        if(sharedPreferences == null) {
            sharedPreferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        // The set is copied because the one getStringSet returns must not be modified.
        HashSet<String> strings = new HashSet<>(sharedPreferences.getStringSet("SHARED_PREF_KEY_BLE_ITEM_LIST", new HashSet<>()));

        if(strings.size() > 0) {
            List<BluetoothItem> items = new ArrayList<>();
            for(String s : strings) {
                try {
                    // Only the MAC and the classic-device flag of the parsed entry are used. A new
                    // item is then built from a fresh device lookup by that MAC.
                    BluetoothItem item = GsonUtils.fromJson(s, BluetoothItem.class);
                    if (!item.isClassicDevice()) {
                        BluetoothLEItem bleItem = new BluetoothLEItem();
                        bleItem.setBleDevice(BleUtils.getBleDevice(item.getMac()));
                        bleItem.bleThermometer = BleUtils.findSupportedDevice(bleItem.getBleDevice());
                        items.add(bleItem);
                        continue;
                    }

                    BluetoothClassicItem bluetoothClassicItem = new BluetoothClassicItem();
                    bluetoothClassicItem.setBluetoothDevice(BluetoothClassicUtils.getBluetoothDevice(item.getMac()));
                    bluetoothClassicItem.bleThermometer = BluetoothClassicUtils.findSupportedDevice(bluetoothClassicItem.getBluetoothDevice());
                    items.add(bluetoothClassicItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            bluetoothItems = items;
            return items;
        }

        // When nothing is saved, a new empty list is returned and not cached. Items added to it
        // reach storage only through saveBleItems.
        return new ArrayList<>();
    }

    public static void saveBleItems(List<BluetoothItem> devices) {
        // The caller's list becomes the cache, so later changes to that list show up in reads even
        // before they are written.
        bluetoothItems = devices;

        if(sharedPreferences == null) {
            sharedPreferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        // Items that serialize to identical JSON collapse into a single string in the set.
        Set<String> strings = StreamSupport.stream(devices).map(GsonUtils::toJson).collect(Collectors.toSet());
        sharedPreferences.edit().putStringSet("SHARED_PREF_KEY_BLE_ITEM_LIST", strings).apply();
    }
    //endregion
}
