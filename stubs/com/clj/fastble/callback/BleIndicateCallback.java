/*
 * Stand-in for com.clj.fastble.callback.BleIndicateCallback of the FastBle library
 * (com.clj.fastble), which no package registry serves. Written from the callers in
 * vn.renlerio.thermometer.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Result of an indication subscription and the values that arrive, on the main thread.
 */
public abstract class BleIndicateCallback {

    /** The CCC descriptor was written, so indications are on. */
    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
