/*
 * Turns QIO classic Bluetooth packets into body temperatures, publishing only when the same packet
 * of at least 12 bytes, with byte 7 equal to 5, arrives twice in a row.
 */
package vn.renlerio.thermometer.bClassicThermometers;

import java.util.Arrays;

import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.utils.ThermoDataConvert;
import vn.renlerio.thermometer.utils.ThermometerUtils;

public class QIOBaseThermometer extends BaseClassicThermometer {

    static final String uuid_service = "00001101-0000-1000-8000-00805f9b34fb";
    static final String uuid_service2= "00000000-0000-1000-8000-00805f9b34fb";

    /**
     * Previous packet for the repeat check; the empty start value never matches a real packet.
     */
    int[] lastData = new int[0];

    @Override
    public String[] getUuidServices() {
        return new String[]{uuid_service, uuid_service2};
    }

    @Override
    public void onCharacteristicChanged(byte[] data, int end) {
        String s = ThermoDataConvert.dumpHexString(data);
        System.out.println(s);
        int[] hexData = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            byte val = data[i];
            int hex = Integer.parseInt(ThermoDataConvert.toHexString(val), 16);
            hexData[i] = hex;
        }
        // Short packets return here without touching lastData, so they neither break nor complete
        // a pending pair.
        if (data.length < 12) return;
        // a reading is accepted only once the same packet has arrived twice in a row
        if ( Arrays.equals(hexData, lastData) && hexData[7] == 5) {
            // Little-endian hundredths: byte 9 = 0x74 (116) and byte 10 = 0x0E (14) give
            // 14*256+116 = 3700, so 37.00.
            int hex10_11 = hexData[10]*256 + hexData[9];
            float temp = (hex10_11)/100.0f;
            temp = ThermometerUtils.round(temp, 2);
            // Byte 8 equal to 1 selects Fahrenheit, converted from the Celsius value; any other
            // value reports Celsius.
            if(hexData[8] == 0x01){
                float tempF = ThermometerUtils.CtoF(temp);
                thermometerListener.onBodyTempReceived(tempF, TempUnit.F);
            }
            else {
                thermometerListener.onBodyTempReceived(temp, TempUnit.C);
            }
            // Cleared after publishing so a third identical packet starts a new pair instead of
            // repeating the reading.
            lastData = new int[0];
        }
        else {
            lastData = hexData;
        }
    }

    @Override
    public int getBufferSize() {
        return 1024;
    }

    @Override
    public char getDelimiter() {
        return 255;
    }

    @Override
    public boolean isSupportRename() {
        return false;
    }

    @Override
    public String getDevicePrefixName() {
        return "QIO-My-";
    }

    @Override
    public void restart() {

    }
}
