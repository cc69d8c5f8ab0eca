/*
 * Stand-in for com.clj.fastble.callback.BleGattCallback of the FastBle library (com.clj.fastble),
 * which no package registry serves. Written from the callers in vn.renlerio.thermometer.
 */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * Connection events of one device, delivered on the main thread.
 */
public abstract class BleGattCallback {

    /** The connect request was issued. */
    public abstract void onStartConnect();

    /** The link never came up, or service discovery failed. bleDevice is null for a bad MAC. */
    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /** The link is up and services are discovered, so gatt.getServices() is filled. */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * An established link dropped. isActiveDisConnected is true when the app asked for it; status
     * is the Android GATT status (8 is a link supervision timeout).
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice,
                                        BluetoothGatt gatt, int status);
}
