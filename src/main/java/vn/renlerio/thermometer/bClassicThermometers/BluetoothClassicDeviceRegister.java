/*
 * Fixed-size list holding one shared QIOBaseThermometer, the only classic Bluetooth driver
 * registered here.
 */
package vn.renlerio.thermometer.bClassicThermometers;

import java.util.Arrays;
import java.util.List;

public class BluetoothClassicDeviceRegister {

    public static final List<BaseClassicThermometer> devices =
            Arrays.asList(
                    new QIOBaseThermometer()
            );
}
