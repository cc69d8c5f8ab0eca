/*
 * Parses Maymeng frames after a hex conversion. A frame must first pass the framing check in
 * isValidData. Then haveError maps known error codes to ReadError callbacks and toasts. Only after
 * that is a reading decoded, range-checked in Celsius and routed by mode through
 * publishTemperature. Every step reads fixed hex offsets, so the checks must run in this order. It
 * also supplies the connection UUIDs and a restart command.
 */
package vn.renlerio.thermometer.bleThermometers;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.utils.ThermoDataConvert;

public class MaymengBaseThermometer extends BaseBleThermometer {


/*
      写UUID:0000FFF2-0000-1000-8000-00805F9B34FB
    通知UUID:0000FFF1-0000-1000-8000-00805F9B34FB
*/

    static final String uuid_notify_service = "0000fff0-0000-1000-8000-00805f9b34fb";
    static final String uuid_characteristic_notify = "0000fff1-0000-1000-8000-00805f9b34fb";
    static final String uuid_characteristic_write = "0000fff2-0000-1000-8000-00805f9b34fb";
    static final String uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";
    /**
     * These are compared as exact strings, so they match only when the hex text uses uppercase
     * digits such as "1A".
     */
    static final String INDICATOR_TEMP_F_MODE = "15";
    static final String INDICATOR_TEMP_C_MODE = "1A";
    static final String INDICATOR_TEMP_SURFACE_MODE = "00";
    static final String INDICATOR_TEMP_BODY_MODE = "01";

    @Override
    public void onCharacteristicChanged(byte[] rawData) {
        String data = ThermoDataConvert.toHexString(rawData);

        // A frame with bad framing is dropped without any callback or toast.
        if(!isValidData(data))
            return;
        // The error check comes first because error codes occupy the same bytes as the unit and
        // the reading; otherwise an error frame would be decoded as a temperature.
        if(haveError(data))
            return;
        TempUnit tempUnit;
        float value;
        String measureModeObj;
        String unitValue;
        // Hex offsets: byte 2 chooses between the C and F constants, byte 3 is passed on as the
        // body/surface mode, and bytes 4 and 5 form the reading.
        measureModeObj = data.substring(4, 6);
        unitValue = data.substring(6, 8);
        // The reading is big-endian tenths of a degree: "016E" is 366, so value is 36.6.
        value = Integer.parseInt(data.substring(8, 12), 16) / 10f;
        // If byte 2 matches neither constant, nothing is published.
        switch (measureModeObj) {
            case INDICATOR_TEMP_C_MODE:
                // Above 120 in Celsius, the reading is reported as TOO_HIGH instead of as a
                // temperature.
                if (value > 120) {
                    if(thermometerListener != null){
                        thermometerListener.onReadError(ReadError.TOO_HIGH);
                    }
                    ToastUtils.showShort(R.string.warn_try_again);

                } else {
                    tempUnit = TempUnit.C;
                    publishTemperature(unitValue, value, tempUnit);
                }
                break;
            case INDICATOR_TEMP_F_MODE:
                tempUnit = TempUnit.F;
                publishTemperature(unitValue, value, tempUnit);
                break;
        }
    }

    private void publishTemperature(String measureModeValue, float value, TempUnit tempUnit){
        // Only body mode "01" reaches the listener; surface mode "00" shows a toast, and any other
        // value is dropped.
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
    private boolean isValidData(String data){
        // 12 hex characters are the fewest that both substring(6, 12) in haveError and the
        // reading's substring(8, 12) can read, so this guard keeps both in bounds.
        if(TextUtils.isEmpty(data) || data.length() < 12)
            return false;
        // A frame counts as valid only if it starts with FEFD and ends with 0D0A.
        if(!data.startsWith("FEFD") || !data.endsWith("0D0A"))
            return false;
        return true;

    }

    private boolean haveError(String data){

        // Six hex characters (bytes 3 to 5) hold the error code; returning true stops
        // onCharacteristicChanged before any reading is parsed.
        String errorCode = data.substring(6, 12);
        // In each branch, the listener is told about the error before the toast is shown.
        if ("810001".equals(errorCode)) {
            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.TOO_HIGH);
            }
            ToastUtils.showShort(R.string.warn_try_again);
            return true;
        } else if ("820002".equals(errorCode)) {
            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.TOO_LOW);
            }
            ToastUtils.showShort(R.string.warn_try_again);


            return true;
        } else if ("830003".equals(errorCode)) {
            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.TOO_HIGH);
            }

            ToastUtils.showShort(R.string.warn_try_again);
            return true;
        } else if ("840004".equals(errorCode)) {
            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.TOO_LOW);
            }

            ToastUtils.showShort(R.string.warn_try_again);

            return true;
        } else if ("850005".equals(errorCode)) {

            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.CANT_READ);
            }

            ToastUtils.showShort(R.string.warn_hardware_error);

            return true;
        } else if ("860006".equals(errorCode)) {
            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.LOW_BATTERY);
            }

            ToastUtils.showShort(R.string.warn_low_battery);

            return true;
        } else if ("870007".equals(errorCode)) {
            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.TOO_HIGH);
            }

            ToastUtils.showShort(R.string.warn_try_again);

            return true;
        } else if ("880008".equals(errorCode)) {
            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.TOO_LOW);
            }

            ToastUtils.showShort(R.string.warn_try_again);

            return true;
        } else if ("AA555F".equals(errorCode)) {
            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.INVALID);
            }
            return true;

        }  else if("AA556E".equals(errorCode)){
            if(thermometerListener != null){
                thermometerListener.onReadError(ReadError.INVALID);
            }
            return true;

        }
        // Unknown codes fall through, and the frame is then decoded as a reading.
        return false;
    }

    private void publishBodyTemp(float value, TempUnit tempUnit) {
        if (thermometerListener != null) {
            thermometerListener.onBodyTempReceived(value, tempUnit);
        }
    }


    @Override
    public void restart() {
        // Sends the ASCII bytes of this string through the listener; nothing is sent when no
        // listener is set.
        String sendMessage = "AT+REST";
        byte[] bytes2send = sendMessage.getBytes();
        if (thermometerListener != null) {
            thermometerListener.sendData(bytes2send);
        }
    }

    @Override
    public String getDevicePrefixName() {
        return "Maymeng";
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


    @Override
    public boolean isSupportRename() {
        return false;
    }
}
