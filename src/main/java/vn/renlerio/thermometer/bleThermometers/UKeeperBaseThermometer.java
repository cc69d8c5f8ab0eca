/*
 * Decodes UKeeper frames whose first two bytes are a command class and a command id.
 * onCharacteristicChanged routes each frame by class to one of three handlers. Each handler
 * switches on the id and reads the payload from byte 4 onward. Only temperature data reaches the
 * listener, always as a Celsius body reading. Battery, save-mode, unit and alert replies are only
 * logged, with a toast for low battery or a wrong measure mode. It also supplies the UUIDs and a
 * restart command.
 */
package vn.renlerio.thermometer.bleThermometers;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.utils.ThermoDataConvert;

public class UKeeperBaseThermometer extends BaseBleThermometer {
    static final String uuid_notify_service = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    static final String uuid_characteristic_notify = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    static final String uuid_characteristic_write = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    static final String uuid_service = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * Values of byte 0 of a frame.
     */
    static class CmdClass {
        static final int INFORMATION = 0x00;
        static final int BUTTON = 0x01;
        static final int HEALTH_DATA = 0x06;
    }

    /**
     * Values of byte 1; an id is checked only inside the handler for its class, so equal numbers
     * in different classes do not clash.
     */
    static class CmdID {
        static final int GET_BATTERY_LEVEL = 0x08;
        static final int SET_SAVE_DATA_MODE = 0x5A;
        static final int GET_SAVE_DATA_MODE = 0x0A;
        static final int SET_ALERT_DATA_MODE = 0x5B;
        static final int SET_TEMPERATURE_UNIT = 0x5C;
        static final int NOTIFY_SAVE_DATA_MODE = 0x06;
        static final int NOTIFY_THERMOMETER_STATUS = 0x53;
        static final int NOTIFY_TEMPERATURE_DATA = 0x54;
    }

    /**
     * Values of the mode byte sent with temperature data; handleHealthData compares the mode only
     * against 0.
     */
    static class MeasureMode {
        static final int OBJECT = 0;
        static final int ADULT = 1;
        static final int CHILD = 2;
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Two bytes are enough for the header; the handlers read payload bytes without any further
        // length check.
        if (data == null || data.length < 2)
            return;

        try {
            int cmdClass = Integer.parseInt(ThermoDataConvert.toHexString(data[0]), 16);
            int cmdId = Integer.parseInt(ThermoDataConvert.toHexString(data[1]), 16);
            switch (cmdClass) {
                case CmdClass.BUTTON:
                    handleButtonStatus(data, cmdId);
                    break;
                case CmdClass.HEALTH_DATA:
                    handleHealthData(data, cmdId);
                    break;
                case CmdClass.INFORMATION:
                    handleInformation(data, cmdId);
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    private void handleInformation(byte[] data, int cmdId) {
        switch (cmdId) {
            case CmdID.GET_BATTERY_LEVEL:
                // The battery level is in byte 4; below 20, a low-battery toast is shown, with no
                // listener callback.
                int battery = ThermoDataConvert.byteToInt(data[4]);
                LogUtils.d(" BatteryCallBack.onSuccess(" + battery + ");");
                if (battery < 20)
                    ToastUtils.showShort(R.string.warn_low_battery);
                break;
            case CmdID.GET_SAVE_DATA_MODE:
                LogUtils.d("Save Data mode = " + ThermoDataConvert.toHexString(data));
                // For these replies, byte 4 is the result flag; each branch only writes a log
                // line.
                if (data[4] == 0x01) {
                    LogUtils.d(" GetSaveModeCallBack.onSuccess(false);");
                } else {
                    LogUtils.d(" GetSaveModeCallBack.onSuccess(true);");
                }
                break;
            case CmdID.SET_TEMPERATURE_UNIT:
                if (data[4] == 0x01) {
                    LogUtils.d("TemperatureUnitCallBack.onSuccess();");
                } else {
                    LogUtils.d(" TemperatureUnitCallBack.onFail();");
                }
                break;
            case CmdID.SET_ALERT_DATA_MODE:
                if (data[4] == 0x01) {
                    LogUtils.d(" CallTemperatureCallBack.onSuccess();");
                } else {
                    LogUtils.d("CallTemperatureCallBack.onFail();");
                }
                break;
        }
    }

    private void handleButtonStatus(byte[] data, int cmdId) {
        switch (cmdId) {
            case CmdID.NOTIFY_SAVE_DATA_MODE:
                // Byte 4 values 0x00 and 0x01 are logged; any other value is ignored.
                if (data[4] == 0x00) {
                    LogUtils.d("  SaveModeCallBack.onSaveMode(true);");
                } else if (data[4] == 0x01) {
                    LogUtils.d(" SaveModeCallBack.onSaveMode(false);");
                }
                break;
        }
    }

    private void handleHealthData(byte[] data, int cmdId) {
        switch (cmdId) {
            case CmdID.NOTIFY_THERMOMETER_STATUS:
                if (data[4] == 0x01) {
                    LogUtils.d("TemperatureCallBack.onStart();");
                } else if (data[4] == 0x02) {
                    LogUtils.d("TemperatureCallBack.onStop();");
                }
                break;
            case CmdID.NOTIFY_TEMPERATURE_DATA:
                // Byte 4 holds whole degrees, byte 5 tenths and byte 6 the mode: 36, 5 and 1 give
                // 36 + 5 / 10 = 36.5 °C.
                int value1 = ThermoDataConvert.byteToInt(data[4]);
                int value2 = ThermoDataConvert.byteToInt(data[5]);
                int mode = ThermoDataConvert.byteToInt(data[6]);
                LogUtils.d("TemperatureCallBack.onMeasure("
                        + value1 + ", " + value2 + ", " + mode + ");");
                // Mode 0 equals MeasureMode.OBJECT and gets only a toast; every other mode value
                // is published as a body temperature.
                if (mode == 0) {
                    ToastUtils.showShort(R.string.warn_wrong_measure_mode);

                } else {
                    float measureValue = value1 + (float) value2 / 10;
                    // Celsius is fixed here because the frame carries no unit byte.
                    publishBodyTemp(measureValue, TempUnit.C);
                }
                break;
        }
    }

    private void publishBodyTemp(float value, TempUnit tempUnit) {
        if (thermometerListener != null) {
            thermometerListener.onBodyTempReceived(value, tempUnit);
        }
    }

    @Override
    public void restart() {
        // Sends the ASCII bytes of this string through the listener; nothing is sent without one.
        String sendMessage = "AT+REST";
        byte[] bytes2send = sendMessage.getBytes();
        if (thermometerListener != null) {
            thermometerListener.sendData(bytes2send);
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
    public String getDevicePrefixName() {
        return "UKeeper";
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
