/*
 * Kinds of failed temperature reading, including low battery and out-of-range values.
 */
package vn.renlerio.thermometer.model;

public enum ReadError {
    CANT_READ,
    LOW_BATTERY,
    TOO_HIGH,
    TOO_LOW,
    INVALID
}
