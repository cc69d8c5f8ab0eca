package vn.renlerio.thermometer;

import vn.renlerio.thermometer.model.ConnectionType;

/**
 * A connected or connecting thermometer as the host sees it in ThermometerListener callbacks.
 * The device id is the MAC for Bluetooth devices and the numeric USB device id, as a string, for
 * USB devices.
 */
public interface Thermometer {

    String getDeviceId();

    String getDeviceName();

    ConnectionType getConnectionType();
}
