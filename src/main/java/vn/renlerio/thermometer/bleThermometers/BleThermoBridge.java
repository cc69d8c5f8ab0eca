/*
 * Declares a two-way contract between a thermometer and its connection: outgoing commands and
 * disconnect toward the device, and callbacks for body and ambient temperatures, read errors and
 * rename completion.
 */
package vn.renlerio.thermometer.bleThermometers;

import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;

public interface BleThermoBridge {

  void sendData(byte[] data);

  void disconnect();

  void onBodyTempReceived(float value, TempUnit tempUnit);

  void onAmbientTempReceived(float value, TempUnit tempUnit);

  void onReadError(ReadError readError);

  void onRenameDone();
}
