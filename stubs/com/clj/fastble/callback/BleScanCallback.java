/*
 * Stand-in for com.clj.fastble.callback.BleScanCallback of the FastBle library (com.clj.fastble),
 * which no package registry serves. Written from the callers in vn.renlerio.thermometer.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Scan events, delivered on the main thread.
 */
public abstract class BleScanCallback {

    /** success is false when a scan is already running or the adapter cannot scan. */
    public abstract void onScanStarted(boolean success);

    /** Called once for each device (by MAC) the first time it is seen in this scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The scan ended by timeout, cancelScan or failure; the list holds every device seen. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
