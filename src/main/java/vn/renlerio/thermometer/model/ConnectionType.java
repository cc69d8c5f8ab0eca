/*
 * The two ways a thermometer can be attached: USB or Bluetooth.
 */
package vn.renlerio.thermometer.model;

public enum ConnectionType {
    USB,
    BLUETOOTH
}
