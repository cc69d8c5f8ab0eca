/*
 * Callback contract for thermometer events: ambient and body readings with their unit, read
 * errors, and connect, disconnect and connect-failure notices, each naming the Thermometer it
 * concerns, with onBodyTempReceived also saying whether the unit changed.
 */
package vn.renlerio.thermometer;

import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;

public interface ThermometerListener {

    void onAmbientTempReceived(Thermometer Thermometer, float ambientTemp, TempUnit unit);

    void onBodyTempReceived(Thermometer Thermometer, float bodyTemp, TempUnit unit, boolean unitChanged);

    void onReadError(Thermometer Thermometer, ReadError error);

    void onThermometerConnected(Thermometer Thermometer);

    void onThermometerDisconnected(Thermometer Thermometer);

    void onThermometerConnectError(Thermometer Thermometer, Exception connectException);
}
