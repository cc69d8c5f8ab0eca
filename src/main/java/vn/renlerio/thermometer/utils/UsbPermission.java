/*
 * Lists the possible states of a USB permission request: unknown, requested, granted or denied.
 */
package vn.renlerio.thermometer.utils;

public enum UsbPermission {
    Unknown,
    Requested,
    Granted,
    Denied,
}
