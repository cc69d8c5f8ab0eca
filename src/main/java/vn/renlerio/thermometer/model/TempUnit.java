/*
 * Temperature unit choices, with AUTO as a third option besides C and F.
 */
package vn.renlerio.thermometer.model;

public enum TempUnit {
    C,
    F,
    AUTO
}
