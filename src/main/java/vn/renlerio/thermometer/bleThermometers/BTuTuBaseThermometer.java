/*
 * Decodes framed hex packets: the bytes are rendered as a hex string, checked for frame and
 * length, then split into a four-digit temperature in tenths, a unit indicator and a measurement
 * mode. Only body-mode readings reach the bridge; surface mode shows a toast, and a Celsius value
 * above 120 becomes a TOO_HIGH error instead of a reading.
 */
package vn.renlerio.thermometer.bleThermometers;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.utils.ThermoDataConvert;

public class BTuTuBaseThermometer extends BaseBleThermometer {

    static final String uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";
    static final String uuid_notify_service = "0000fff0-0000-1000-8000-00805f9b34fb";
    static final String uuid_characteristic_notify = "0000fff1-0000-1000-8000-00805f9b34fb";
    static final String uuid_characteristic_write = "0000fff2-0000-1000-8000-00805f9b34fb";


    /**
     * Unit and mode indicators share the strings 01 and 02 but are compared against different
     * slices of the packet, characters 6-7 and 8-9.
     */
    static final String INDICATOR_TEMP_F_MODE = "01";
    static final String INDICATOR_TEMP_C_MODE = "02";
    static final String INDICATOR_TEMP_SURFACE_MODE = "02";
    static final String INDICATOR_TEMP_BODY_MODE = "01";

    public BTuTuBaseThermometer() {
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        String measurementString = ThermoDataConvert.toHexString(data);

        if (!isValidData(measurementString)) return;

        String measurementMode = measurementString.substring(8, 10); //surface or body mode?
        String tempTypeIndicator = measurementString.substring(6, 8); //Celsius or Fahrenheit ?

        // Example: AA016D0201BB gives mode 01 (body), unit 02 (Celsius) and 016D = 365, so 36.5.
        float temperature = (float) (Integer.parseInt(measurementString.substring(2, 6), 16)) / 10.0f;

        // Any other unit indicator is ignored without an error.
        switch (tempTypeIndicator) {
            case INDICATOR_TEMP_C_MODE://in Celsius
                // The 120 limit applies only to Celsius; Fahrenheit values are passed through
                // unchecked.
                if (temperature > 120) {
                    if (thermometerListener != null) {
                        thermometerListener.onReadError(ReadError.TOO_HIGH);
                    }
                    ToastUtils.showShort(R.string.warn_try_again);
                } else {
                    publishTemperature(measurementMode, temperature, TempUnit.C);
                }

                break;
            case INDICATOR_TEMP_F_MODE: //in Fahrenheit
                publishTemperature(measurementMode, temperature, TempUnit.F);
                break;
        }
    }

    private void publishTemperature(String measurementMode, float temperature, TempUnit unit) {
        // Modes other than 01 and 02 are dropped silently.
        switch (measurementMode) {
            case INDICATOR_TEMP_BODY_MODE:
                if (thermometerListener != null) {
                    thermometerListener.onBodyTempReceived(temperature, unit);
                }
                break;
            case INDICATOR_TEMP_SURFACE_MODE:
                ToastUtils.showShort(R.string.warn_wrong_measure_mode);
                break;
        }
    }

    /**
     * At least 12 hex characters (six bytes) are needed, since the fields end at character 10 and
     * the trailer takes two more.
     */
    private boolean isValidData(String measurementString) {
        // check format of data. Valid data needs to start with "AA" and end with "BB":
        return !TextUtils.isEmpty(measurementString)
                && measurementString.length() >= 12
                && measurementString.startsWith("AA")
                && measurementString.endsWith("BB");
    }

    private void publishBodyTemp(float bodyTemp, TempUnit unit) {
        if (thermometerListener != null) {
            thermometerListener.onBodyTempReceived(bodyTemp, unit);
        }
    }

    @Override
    public void restart() {
        // Bytes use the platform default charset; nothing is sent without a bridge.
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
        return "Btutu";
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
