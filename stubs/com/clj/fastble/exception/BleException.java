/*
 * Stand-in for com.clj.fastble.exception.BleException of the FastBle library (com.clj.fastble),
 * which no package registry serves. Written from the callers in vn.renlerio.thermometer.
 */
package com.clj.fastble.exception;

/**
 * Why a BLE connect, notify, indicate or write failed: a code and a readable description.
 */
public class BleException {
    /** The Android GATT stack reported a non-success status. */
    public static final int ERROR_CODE_GATT = 101;
    /** Anything else: not connected, unknown service or characteristic, call refused. */
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
