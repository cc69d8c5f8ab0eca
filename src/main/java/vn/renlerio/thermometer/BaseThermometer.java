/*
 * Shared base for thermometer connections. Subclasses implement the transport operations and
 * update deviceStatus, and the base derives the connection state from that status. It then posts
 * the matching connected notification. Which notification is posted depends on both the status and
 * the concrete subclass, so a Bluetooth connection from any other subclass posts nothing.
 */
package vn.renlerio.thermometer;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.DeviceStatus;
import vn.renlerio.thermometer.utils.ThermoNotificationUtils;

abstract class BaseThermometer implements Thermometer {
    /**
     * Starts as NOT_FOUND. Subclasses must set it to CONNECTED_USB or CONNECTED_BLUETOOTH before
     * calling showConnectedNotification, or that method returns without posting.
     */
    protected DeviceStatus deviceStatus = DeviceStatus.NOT_FOUND;

    /**
     * Transport operations each subclass supplies; getRawDeviceName also feeds the notification
     * text.
     */
    abstract void send(String data);

    abstract void connect();

    abstract void disconnect();

    abstract void onPause();

    abstract void onResume();

    abstract void setListener(ThermometerListener listener);

    abstract String getRawDeviceName();

    public boolean isConnected() {
        return deviceStatus.equals(DeviceStatus.CONNECTED_USB)
                || deviceStatus.equals(DeviceStatus.CONNECTED_BLUETOOTH);
    }

    public void showConnectedNotification() {
        if (!isConnected()) return;

        // USB uses the fixed notification id 2, so a later USB connection replaces the earlier
        // notification. Bluetooth ids come from the device id's hash, so each device keeps its own
        // notification and reposting for the same device replaces it.
        if (DeviceStatus.CONNECTED_USB.equals(deviceStatus)) {
            ThermoNotificationUtils.notify(Utils.getApp(),
                    2,
                    StringUtils.getString(R.string.lib_name),
                    String.format(StringUtils.getString(R.string.connected_usb), getRawDeviceName()),
                    ThermoNotificationUtils.getDisconnectAction(Utils.getApp(), getDeviceId(), getRawDeviceName())
            );
        } else if (DeviceStatus.CONNECTED_BLUETOOTH.equals(deviceStatus)) {
            if (this instanceof BluetoothLEThermometer) {
                // Only BLE devices that report rename support get an extra rename action next to
                // disconnect.
                if (((BluetoothLEThermometer) this).isSupportRename()) {
                    ThermoNotificationUtils.notify(Utils.getApp(),
                            getDeviceId().hashCode(),
                            StringUtils.getString(R.string.lib_name),
                            String.format(StringUtils.getString(R.string.connected_ble), getRawDeviceName()),
                            ThermoNotificationUtils.getDisconnectAction(Utils.getApp(), getDeviceId(), getRawDeviceName()),
                            ThermoNotificationUtils.getNotificationAction(Utils.getApp(), "es.dmoral.toasty.Rename", StringUtils.getString(R.string.rename), getDeviceId(), getRawDeviceName())
                    );
                } else {
                    ThermoNotificationUtils.notify(Utils.getApp(),
                            getDeviceId().hashCode(),
                            StringUtils.getString(R.string.lib_name),
                            String.format(StringUtils.getString(R.string.connected_ble), getRawDeviceName()),
                            ThermoNotificationUtils.getDisconnectAction(Utils.getApp(), getDeviceId(), getRawDeviceName())
                    );
                }
            }else if (this instanceof BluetoothClassicThermometer){
                // Classic devices get the same connected text as BLE, with only the disconnect
                // action.
                BluetoothClassicThermometer ble = (BluetoothClassicThermometer) this;
                    ThermoNotificationUtils.notify(Utils.getApp(),
                            getDeviceId().hashCode(),
                            StringUtils.getString(R.string.lib_name),
                            String.format(StringUtils.getString(R.string.connected_ble), getRawDeviceName()),
                            ThermoNotificationUtils.getDisconnectAction(Utils.getApp(), getDeviceId(), getRawDeviceName())
                    );
            }
        }
    }
}
