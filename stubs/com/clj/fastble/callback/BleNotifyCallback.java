/*
 * Stand-in for com.clj.fastble.callback.BleNotifyCallback of the FastBle library
 * (com.clj.fastble), which no package registry serves. Written from the callers in
 * vn.renlerio.thermometer.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Result of a notification subscription and the values that arrive, on the main thread.
 */
public abstract class BleNotifyCallback {

    /** The CCC descriptor was written, so notifications are on. */
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
