/*
 * Decodes AICare notification packets into body temperatures. A packet must be at least 8 bytes
 * and start with 0xBC; fields are read little-endian: a type in the low three bits of byte 1, a
 * 16-bit field at bytes 2-3, a temperature in tenths at bytes 4-5 and a flag byte at 6. The flag
 * byte sets the unit, blocks all output while its residual-heat bit is set and gates some outputs
 * on its timeout bit. Readings reach the bridge through saveTemData.
 */
package vn.renlerio.thermometer.bleThermometers;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.utils.ThermometerUtils;

public class AICareBaseThermometer extends BaseBleThermometer {

    static final String uuid_service = "0000FFB0-0000-1000-8000-00805F9B34FB";
    static final String uuid_notify_service = "0000FFB0-0000-1000-8000-00805F9B34FB";
    static final String uuid_characteristic_notify = "0000FFB2-0000-1000-8000-00805F9B34FB";
    static final String uuid_characteristic_write = "0000FFB1-0000-1000-8000-00805F9B34FB";

    public static final UUID DESCR_TWO = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Nonzero (bit 0x20) means Fahrenheit; saveTemData reads it to label the published unit, so it
     * is set before any publish.
     */
    private int unitStatus;

    public AICareBaseThermometer() {
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (data == null || data.length < 8) {
            return;
        }
        ByteBuffer buff = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int head = buff.get() & 0xff;
        if (head == 0xbc) {// leading byte is correct
            byte type = (byte) (buff.get() & 7); //type
            short time = buff.getShort(); //time
            
            // Example: bytes 4-5 = 0x71, 0x01 give 0x0171 = 369, so 36.9.
            float chTemp = buff.getShort() / 10f;
            byte unit = buff.get();
            unitStatus = (unit & 0x20); // if unit == 32; fahrenheit
            float tempChTemp = chTemp;
            if (unitStatus != 0) {
                tempChTemp = ThermometerUtils.CtoF(tempChTemp);
            }
            boolean residualHeat = (unit & 0x02) != 0;
            boolean timeout = (unit & 0x01) != 0;
            // While the residual-heat bit is set nothing is published.
            if (!residualHeat)
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                        // A 16-byte packet carrying a second 0xBC header at byte 8 takes its value
                        // in tenths from bytes 10-11, whatever the timeout bit says.
                        if (data.length == 16 && (data[8] & 0xff) == 0xbc) {
                            ((Buffer) buff).position(10);
                            float temp = buff.getShort() / 10f;
                            if (unitStatus != 0)
                                temp = ThermometerUtils.CtoF(temp);
                            saveTemData(temp, type);
                        } else if (timeout) {
                            float ch = time / 10f;
                            if (unitStatus != 0) {
                                ch = ThermometerUtils.CtoF(ch);
                            }
                            saveTemData(ch, type);
                        }
                        break;
                    // Types 3 and 4, and type 5 below, publish the bytes 4-5 value only once the
                    // timeout bit is set.
                    case 3:
                    case 4:
                        if (timeout) {
                            saveTemData(tempChTemp, type);
                        }
                        break;
                    case 5:
                        if (timeout) {
                            saveTemData(tempChTemp, type);
                        }
                    default:
                        break;
                }
            
        }
    }

    /**
     * measureType is not used; the unit label comes only from unitStatus.
     */
    private void saveTemData(float temperatureData, byte measureType) {
        if (unitStatus == 0) {
            publishBodyTemp(temperatureData, TempUnit.C);
        } else {
            publishBodyTemp(temperatureData, TempUnit.F);
        }
    }

    private void publishBodyTemp(float bodyTemp, TempUnit unit) {
        if (thermometerListener != null) {
            thermometerListener.onBodyTempReceived(bodyTemp, unit);
        }
    }

    @Override
    public void restart() {
        // Sent as bytes in the platform default charset through the bridge; nothing happens when
        // no bridge is set.
        String command = "AT+REST";
        byte[] data = command.getBytes();
        if (thermometerListener != null) {
            thermometerListener.sendData(data);
        }
    }

    @Override
    public boolean isSupportRename() {
        return false;
    }

    @Override
    public String getDevicePrefixName() {
        return "AICare";
    }

    @Override
    public String getUuidCharacteristicNotify() {
        return uuid_characteristic_notify;
    }

    @Override
    public String getUuidCharacteristicWrite() {
        return uuid_characteristic_write;
    }

    @Override
    public String getUuidNotifyService() {
        return uuid_notify_service;
    }

    @Override
    public String getUuidService() {
        return uuid_service;
    }
}
