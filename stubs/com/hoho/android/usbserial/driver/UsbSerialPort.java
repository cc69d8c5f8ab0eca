/*
 * Stand-in for com.hoho.android.usbserial.driver.UsbSerialPort of usb-serial-for-android
 * (com.hoho.android.usbserial), which no package registry serves. Written from the callers in
 * vn.renlerio.thermometer.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.Closeable;
import java.io.IOException;

/**
 * One serial port of a USB device: opened on a connection from UsbManager.openDevice, then read
 * and written with blocking bulk transfers.
 */
public interface UsbSerialPort extends Closeable {
    int DATABITS_5 = 5;
    int DATABITS_6 = 6;
    int DATABITS_7 = 7;
    int DATABITS_8 = 8;

    int STOPBITS_1 = 1;
    int STOPBITS_1_5 = 3;
    int STOPBITS_2 = 2;

    int PARITY_NONE = 0;
    int PARITY_ODD = 1;
    int PARITY_EVEN = 2;
    int PARITY_MARK = 3;
    int PARITY_SPACE = 4;

    UsbSerialDriver getDriver();

    /** Index of this port in getDriver().getPorts(). */
    int getPortNumber();

    /** Claims the port's interfaces on the connection; the port owns the connection afterwards. */
    void open(UsbDeviceConnection connection) throws IOException;

    /** Releases the interfaces and closes the connection. Closing a closed port does nothing. */
    @Override
    void close() throws IOException;

    boolean isOpen();

    /**
     * Waits up to timeout ms (0 waits forever) for data and returns how many bytes were put at
     * the start of dest; 0 when nothing came.
     */
    int read(byte[] dest, int timeout) throws IOException;

    /** Sends all of src, each transfer waiting up to timeout ms. */
    void write(byte[] src, int timeout) throws IOException;

    /** Sets baud rate and framing, using the DATABITS_, STOPBITS_ and PARITY_ constants. */
    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;
}
