/*
 * Decodes JnrLink notification frames into body-temperature readings. Each frame becomes a hex
 * string, and the unit, mode and a little-endian reading are sliced out at fixed offsets.
 * Body-mode readings go to the listener, while surface-mode readings only raise a warning toast.
 * It also supplies the UUIDs used to connect and a restart command.
 */
package vn.renlerio.thermometer.bleThermometers;

import com.blankj.utilcode.util.ToastUtils;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.utils.ThermoDataConvert;

public class JnrLinkBaseThermometer extends BaseBleThermometer {

    /**
     * The notify service and the plain service use the same UUID value, though each has its own
     * field and getter.
     */
    static String uuid_notify_service = "0000fff0-0000-1000-8000-00805f9b34fb";
    static String uuid_characteristic_notify = "0000fff7-0000-1000-8000-00805f9b34fb";
    final static String uuid_characteristic_write = "0000fff2-0000-1000-8000-00805f9b34fb";
    final static String uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";

    static final String INDICATOR_TEMP_C_MODE = "01";
    static final String INDICATOR_TEMP_F_MODE = "02";
    static final String INDICATOR_TEMP_SURFACE_MODE = "00";
    static final String INDICATOR_TEMP_BODY_MODE = "01";

    @Override
    public void onCharacteristicChanged(byte[] rawData) {
        String data = ThermoDataConvert.toHexString(rawData);

        // 24 hex characters are 12 bytes, which reaches the last index read below; shorter frames
        // are dropped with no callback.
        if (data.length() < 24)
            return;

        // There are two hex characters per byte, so this is byte 9 (the mode), and the next line
        // reads byte 3 (the unit).
        String measureMode = data.substring(18, 20);
        String unitValue = data.substring(6, 8);

        // temperature is a little-endian value in hundredths of a degree
        float value;
        String temp1 = data.substring(22, 24);
        String temp2 = data.substring(20, 22);
        // Example: bytes 10 and 11 of "6E" and "0E" give 14 * 256 + 110 = 3694, so value is 36.94.
        int decValue = Integer.parseInt(temp1, 16) * 256 + Integer.parseInt(temp2, 16);
        value = decValue / 100f;
        // unitValue gives the reading's unit, and measureMode decides how the reading is published.
        publishTemperature(measureMode, value, INDICATOR_TEMP_F_MODE.equals(unitValue) ? TempUnit.F : TempUnit.C);

    }

    private void publishTemperature(String measureModeValue, float value, TempUnit tempUnit){
        // Only "01" (body) reaches the listener; "00" shows a toast, and any other mode value is
        // dropped with no callback.
        switch (measureModeValue) {
            case INDICATOR_TEMP_BODY_MODE:
                if (thermometerListener != null) {
                    thermometerListener.onBodyTempReceived(value, tempUnit);
                }
                break;
            case INDICATOR_TEMP_SURFACE_MODE:
                ToastUtils.showShort(R.string.warn_wrong_measure_mode);

                break;
        }
    }

    @Override
    public String getUuidCharacteristicNotify() {
        return uuid_characteristic_notify;
    }

    @Override
    public String getUuidNotifyService() {
        return uuid_notify_service;
    }

    @Override
    public void restart() {
        // The command goes out as the bytes of this ASCII string through the listener; with no
        // listener set it is not sent.
        String sendMessage = "AT+REST";
        byte[] bytes2send = sendMessage.getBytes();
        if (thermometerListener != null) {
            thermometerListener.sendData(bytes2send);
        }
    }

    private void publishBodyTemp(float value, TempUnit tempUnit) {
        if (thermometerListener != null) {
            thermometerListener.onBodyTempReceived(value, tempUnit);
        }
    }

    @Override
    public String getDevicePrefixName() {
        return "JnrLink";
    }

    @Override
    public String getUuidCharacteristicWrite() {
        return uuid_characteristic_write;
    }

    @Override
    public String getUuidService() {
        return uuid_service;
    }

    @Override
    public boolean isSupportRename() {
        return false;
    }

}
