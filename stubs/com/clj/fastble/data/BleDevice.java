/*
 * Stand-in for com.clj.fastble.data.BleDevice of the FastBle library (com.clj.fastble), which no
 * package registry serves. Written from the callers in vn.renlerio.thermometer.
 */
package com.clj.fastble.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * A BLE peripheral as seen by a scan: the Android device with the RSSI, raw advertising record
 * and time it was seen. The device field is transient so that Gson (used by the callers to log
 * and store items) does not walk into framework internals.
 */
public class BleDevice {
    private transient BluetoothDevice device;
    private byte[] scanRecord;
    private int rssi;
    private long timestamp;

    /**
     * A device known only by address, for example one rebuilt from a saved MAC.
     */
    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    /**
     * The timestamp is kept in whatever unit the caller gives (the callers pass milliseconds).
     */
    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
    }

    /**
     * The advertised name, or null when the device advertises none.
     */
    @SuppressLint("MissingPermission")
    public String getName() {
        return device == null ? null : device.getName();
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + getName() + ", mac=" + getMac() + ", rssi=" + rssi + "}";
    }
}
