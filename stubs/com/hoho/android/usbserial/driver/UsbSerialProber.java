/*
 * Stand-in for com.hoho.android.usbserial.driver.UsbSerialProber of usb-serial-for-android
 * (com.hoho.android.usbserial), which no package registry serves. Written from the callers in
 * vn.renlerio.thermometer.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a driver for an attached USB device: first by vendor and product id in its ProbeTable;
 * the default prober also takes any class-compliant CDC ACM device. Vendor chips that need their
 * own protocol (FTDI, CP210x, CH34x, PL2303) are not served by this stand-in.
 */
public class UsbSerialProber {
    private final ProbeTable probeTable;
    private final boolean probeCdcAcmClass;

    /**
     * A prober that knows only the products in the table.
     */
    public UsbSerialProber(ProbeTable probeTable) {
        this(probeTable, false);
    }

    private UsbSerialProber(ProbeTable probeTable, boolean probeCdcAcmClass) {
        this.probeTable = probeTable;
        this.probeCdcAcmClass = probeCdcAcmClass;
    }

    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber(new ProbeTable(), true);
    }

    /**
     * A new driver for the device, or null when this prober has none for it.
     */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        Class<? extends UsbSerialDriver> driverClass =
                probeTable.findDriver(device.getVendorId(), device.getProductId());
        if (driverClass == null && probeCdcAcmClass && CdcAcmSerialDriver.isCdcAcmDevice(device)) {
            driverClass = CdcAcmSerialDriver.class;
        }
        if (driverClass == null) {
            return null;
        }
        try {
            return driverClass.getConstructor(UsbDevice.class).newInstance(device);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Driver " + driverClass.getName()
                    + " needs a public constructor taking a UsbDevice", e);
        }
    }

    /**
     * A driver for every attached device this prober recognises.
     */
    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialDriver driver = probeDevice(device);
            if (driver != null) {
                drivers.add(driver);
            }
        }
        return drivers;
    }
}
