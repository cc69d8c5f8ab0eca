/*
 * Thermometer link states: not found, connected by USB or Bluetooth, or disconnected.
 */
package vn.renlerio.thermometer.model;

public enum DeviceStatus {
    NOT_FOUND,
    CONNECTED_USB,
    CONNECTED_BLUETOOTH,
    DISCONNECTED;
}
