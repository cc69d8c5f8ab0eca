/*
 * Holds the display and state data shared by classic and BLE list items: name, address, signal
 * strength, range and connecting flags, and the classic-device marker. Subclasses fill name and
 * mac from their device.
 */
package vn.renlerio.thermometer.model;

public class BluetoothItem {
    String name = "";
    String mac = "";
    int rssi = 0;
    boolean isInRange = false;

    /**
     * While true and the device is not yet connected, the adapter shows a spinning loading icon
     * for this item.
     */
    boolean isConnecting = false;

    boolean isClassicDevice = false;

    public boolean isClassicDevice() {
        return isClassicDevice;
    }

    public void setClassicDevice(boolean classicDevice) {
        isClassicDevice = classicDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public void setConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    public boolean isInRange(){
        return isInRange;
    }

    public void setInRange(boolean inRange) {
        isInRange = inRange;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
