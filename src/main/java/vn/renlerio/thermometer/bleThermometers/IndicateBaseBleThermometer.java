/*
 * Adds no members to BaseBleThermometer; it only gives subclasses a shared abstract supertype.
 */
package vn.renlerio.thermometer.bleThermometers;

public abstract class IndicateBaseBleThermometer
        extends BaseBleThermometer{
}
