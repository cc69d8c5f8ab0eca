/*
 * Stand-in for com.clj.fastble.callback.BleWriteCallback of the FastBle library
 * (com.clj.fastble), which no package registry serves. Written from the callers in
 * vn.renlerio.thermometer.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Progress of a characteristic write, on the main thread. Data longer than one packet is sent in
 * packets of 20 bytes, each reported on its own.
 */
public abstract class BleWriteCallback {

    /** Packet current (1-based) of total was written; justWrite holds its bytes. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    /** The write stopped; packets not yet sent are dropped. */
    public abstract void onWriteFailure(BleException exception);
}
