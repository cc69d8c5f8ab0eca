/*
 * Stand-in for com.hoho.android.usbserial.driver.CdcAcmSerialDriver of usb-serial-for-android
 * (com.hoho.android.usbserial), which no package registry serves. Written from the callers in
 * vn.renlerio.thermometer; it works directly over android.hardware.usb.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Driver for USB CDC ACM (virtual COM port) devices. Each CDC data interface is a port, controlled
 * through the communication interface before it. A device listed in a ProbeTable that has no CDC
 * data interface gets one port on its first interface with bulk IN and OUT endpoints.
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {
    /** Interface subclass of the CDC Abstract Control Model. */
    private static final int SUBCLASS_ACM = 2;
    /** Class request to an interface: host to device, type class, recipient interface. */
    private static final int REQUEST_TYPE_CLASS_INTERFACE_OUT = 0x21;
    private static final int SET_LINE_CODING = 0x20;
    private static final int CONTROL_TIMEOUT_MS = 5000;

    private final UsbDevice device;
    private final List<UsbSerialPort> ports = new ArrayList<>();

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
        UsbInterface control = null;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                control = usbInterface;
            } else if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                ports.add(new CdcAcmSerialPort(ports.size(), control, usbInterface));
            }
        }
        if (ports.isEmpty()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (findBulkEndpoint(usbInterface, UsbConstants.USB_DIR_IN) != null
                        && findBulkEndpoint(usbInterface, UsbConstants.USB_DIR_OUT) != null) {
                    ports.add(new CdcAcmSerialPort(0, usbInterface, usbInterface));
                    break;
                }
            }
        }
    }

    /**
     * True for a device with an ACM communication interface and a CDC data interface.
     */
    static boolean isCdcAcmDevice(UsbDevice device) {
        boolean acm = false;
        boolean data = false;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM
                    && usbInterface.getInterfaceSubclass() == SUBCLASS_ACM) {
                acm = true;
            } else if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                data = true;
            }
        }
        return acm && data;
    }

    private static UsbEndpoint findBulkEndpoint(UsbInterface usbInterface, int direction) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == direction) {
                return endpoint;
            }
        }
        return null;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.unmodifiableList(ports);
    }

    @Override
    public String toString() {
        return "CdcAcmSerialDriver{device=" + device.getDeviceName() + ", ports=" + ports.size() + "}";
    }

    /**
     * One ACM port: bulk transfers on the data interface, line coding sent to the control
     * interface (the data interface itself when there is no separate one).
     */
    private class CdcAcmSerialPort implements UsbSerialPort {
        private final int portNumber;
        private final UsbInterface controlInterface;
        private final UsbInterface dataInterface;
        private UsbDeviceConnection connection;
        private UsbEndpoint readEndpoint;
        private UsbEndpoint writeEndpoint;

        CdcAcmSerialPort(int portNumber, UsbInterface controlInterface, UsbInterface dataInterface) {
            this.portNumber = portNumber;
            this.controlInterface = controlInterface == null ? dataInterface : controlInterface;
            this.dataInterface = dataInterface;
        }

        @Override
        public UsbSerialDriver getDriver() {
            return CdcAcmSerialDriver.this;
        }

        @Override
        public int getPortNumber() {
            return portNumber;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (this.connection != null) {
                throw new IOException("Port " + portNumber + " is already open");
            }
            if (connection == null) {
                throw new IOException("No connection to the device (permission missing?)");
            }
            if (controlInterface != dataInterface && !connection.claimInterface(controlInterface, true)) {
                throw new IOException("Could not claim control interface " + controlInterface.getId());
            }
            if (!connection.claimInterface(dataInterface, true)) {
                throw new IOException("Could not claim data interface " + dataInterface.getId());
            }
            readEndpoint = findBulkEndpoint(dataInterface, UsbConstants.USB_DIR_IN);
            writeEndpoint = findBulkEndpoint(dataInterface, UsbConstants.USB_DIR_OUT);
            if (readEndpoint == null || writeEndpoint == null) {
                throw new IOException("Data interface " + dataInterface.getId() + " has no bulk IN and OUT endpoints");
            }
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            // Closing a port that is not open returns quietly in this stub, whereas the library's
            // ports throw an IOException on a second close.
            if (connection == null) {
                return;
            }
            connection.releaseInterface(dataInterface);
            if (controlInterface != dataInterface) {
                connection.releaseInterface(controlInterface);
            }
            connection.close();
            connection = null;
        }

        @Override
        public boolean isOpen() {
            return connection != null;
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            checkOpen();
            int read = connection.bulkTransfer(readEndpoint, dest, dest.length, timeout);
            // bulkTransfer gives -1 for a timeout as well as for an error.
            return Math.max(read, 0);
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            checkOpen();
            int offset = 0;
            while (offset < src.length) {
                int written = connection.bulkTransfer(writeEndpoint, src, offset, src.length - offset, timeout);
                if (written <= 0) {
                    throw new IOException("Write failed after " + offset + " of " + src.length + " bytes");
                }
                offset += written;
            }
        }

        /**
         * Sends the CDC SET_LINE_CODING request: rate (little endian), stop bits, parity, data bits.
         */
        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            checkOpen();
            if (baudRate <= 0) {
                throw new IllegalArgumentException("Invalid baud rate: " + baudRate);
            }
            if (dataBits < DATABITS_5 || dataBits > DATABITS_8) {
                throw new IllegalArgumentException("Invalid data bits: " + dataBits);
            }
            byte charFormat;
            switch (stopBits) {
                case STOPBITS_1:
                    charFormat = 0;
                    break;
                case STOPBITS_1_5:
                    charFormat = 1;
                    break;
                case STOPBITS_2:
                    charFormat = 2;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid stop bits: " + stopBits);
            }
            if (parity < PARITY_NONE || parity > PARITY_SPACE) {
                throw new IllegalArgumentException("Invalid parity: " + parity);
            }
            byte[] lineCoding = {
                    (byte) baudRate,
                    (byte) (baudRate >> 8),
                    (byte) (baudRate >> 16),
                    (byte) (baudRate >> 24),
                    charFormat,
                    (byte) parity,
                    (byte) dataBits
            };
            int sent = connection.controlTransfer(REQUEST_TYPE_CLASS_INTERFACE_OUT, SET_LINE_CODING, 0,
                    controlInterface.getId(), lineCoding, lineCoding.length, CONTROL_TIMEOUT_MS);
            if (sent < 0) {
                throw new IOException("SET_LINE_CODING failed");
            }
        }

        private void checkOpen() throws IOException {
            if (connection == null) {
                throw new IOException("Port " + portNumber + " is not open");
            }
        }
    }
}
