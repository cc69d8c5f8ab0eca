/*
 * Fixed-size list of one shared instance per BLE thermometer driver; as each instance holds its
 * own connection state and listener, one object serves every connection of its type.
 */
package vn.renlerio.thermometer.bleThermometers;

import java.util.Arrays;
import java.util.List;

public class BleDeviceRegister {

    public static final List<BaseBleThermometer> devices =
            Arrays.asList(
                    new AITempBaseThermometer()
                    , new AICareBaseThermometer()
                    , new BeurerBaseThermometer()
                    , new JnrLinkBaseThermometer()
                    , new UKeeperBaseThermometer()
                    , new MaymengBaseThermometer()
                    , new BTuTuBaseThermometer()
            );
}
