/*
 * Stand-in for com.hoho.android.usbserial.driver.ProbeTable of usb-serial-for-android
 * (com.hoho.android.usbserial), which no package registry serves. Written from the callers in
 * vn.renlerio.thermometer.
 */
package com.hoho.android.usbserial.driver;

import java.util.HashMap;
import java.util.Map;

/**
 * Which driver class serves which USB vendor and product id.
 */
public class ProbeTable {
    private final Map<Long, Class<? extends UsbSerialDriver>> drivers = new HashMap<>();

    /**
     * The driver class needs a public constructor taking the UsbDevice. Returns this table, so
     * products can be chained.
     */
    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        drivers.put(key(vendorId, productId), driverClass);
        return this;
    }

    /** The driver class for this product, or null when the table has none. */
    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return drivers.get(key(vendorId, productId));
    }

    private static long key(int vendorId, int productId) {
        return ((long) vendorId << 32) | (productId & 0xFFFFFFFFL);
    }
}
