/*
 * Stand-in for com.hoho.android.usbserial.driver.UsbSerialDriver of usb-serial-for-android
 * (com.hoho.android.usbserial), which no package registry serves. Written from the callers in
 * vn.renlerio.thermometer.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/**
 * A driver bound to one attached USB device, offering its serial ports.
 */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    /** The serial ports of the device, numbered from 0 in interface order. */
    List<UsbSerialPort> getPorts();
}
