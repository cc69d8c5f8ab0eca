/*
 * Reads a text protocol: notification chunks are decoded as UTF-8 and appended to readBuffer until
 * it holds a temp: reading ended by a unit letter, or a Lo or Hi error marker, after which the
 * buffer is cleared and the result sent to the bridge. Renaming sends AT+SNAME+ with the new name;
 * a write result containing SNAM then reports the rename done and sends AT+REST.
 */
package vn.renlerio.thermometer.bleThermometers;

import com.blankj.utilcode.util.ToastUtils;

import java.nio.charset.Charset;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.ReadError;
import vn.renlerio.thermometer.model.TempUnit;

public class AITempBaseThermometer extends BaseBleThermometer {

    static final String uuid_service = "0000ffc6-0000-1000-8000-00805f9b34fb";
    static final String uuid_notify_service = "0000ffc6-0000-1000-8000-00805f9b34fb";
    static final String uuid_characteristic_notify = "0000ffeb-0000-1000-8000-00805f9b34fb";
    static final String uuid_characteristic_write = "0000ffeb-0000-1000-8000-00805f9b34fb";

    /**
     * Persists across notifications because one message may arrive split over several chunks.
     */
    private String readBuffer = "";

    public AITempBaseThermometer() {
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        String nextString = new String(data, Charset.forName("UTF-8"));
        String tempData = nextString;
        readBuffer += tempData;

        // Example: "temp:36.5C" yields the text from the index of temp: plus 5 up to the C, namely
        // 36.5. Celsius is tested first, so a buffer holding both C and F takes this branch.
        if (readBuffer.contains("temp:") && readBuffer.contains("C")) {
            String temp = readBuffer.substring(readBuffer.indexOf("temp:") + 5, readBuffer.indexOf("C"));
            readBuffer = "";
            publishBodyTemp(Float.parseFloat(temp), TempUnit.C);
        } else if (readBuffer.contains("temp:") && readBuffer.contains("F")) {
            String temp = readBuffer.substring(readBuffer.indexOf("temp:") + 5, readBuffer.indexOf("F"));
            // Cleared before parsing, as for Celsius.
            readBuffer = "";
            publishBodyTemp(Float.parseFloat(temp), TempUnit.F);
        } else if (readBuffer.contains("Lo")) { //temperature is too low
            if (thermometerListener != null) {
                thermometerListener.onReadError(ReadError.TOO_LOW);
            }
            readBuffer = "";
            ToastUtils.showShort(R.string.warn_try_again);
        } else if (readBuffer.contains("Hi")) { //temperature is too high
            if (thermometerListener != null) {
                thermometerListener.onReadError(ReadError.TOO_HIGH);
            }
            readBuffer = "";
            ToastUtils.showShort(R.string.warn_try_again);
        }
    }

    private void publishBodyTemp(float bodyTemp, TempUnit unit) {
        if (thermometerListener != null) {
            thermometerListener.onBodyTempReceived(bodyTemp, unit);
        }
    }

    @Override
    public void onWriteSuccess(String result) {
        // Any write result containing SNAM is treated as the rename confirmation.
        if (result.contains("SNAM")) {
            String command = "AT+REST";
            byte[] data = command.getBytes();
            if (thermometerListener != null) {
                // The rename is reported done before the restart command is sent.
                thermometerListener.onRenameDone();
                thermometerListener.sendData(data);
            }
        }
    }

    @Override
    public void onRenameCalled(String newName) {
        // Example: newName Kid gives AT+SNAME+Kid; getBytes uses the platform default charset.
        String command = "AT+SNAME+" + newName;
        byte[] data = command.getBytes();
        if (thermometerListener != null) {
            thermometerListener.sendData(data);
        }
    }

    @Override
    public void restart() {
        // Same command that onWriteSuccess sends after a rename.
        String command = "AT+REST";
        byte[] data = command.getBytes();
        if (thermometerListener != null) {
            thermometerListener.sendData(data);
        }
    }

    @Override
    public boolean isSupportRename() {
        return true;
    }

    @Override
    public String getDevicePrefixName() {
        return "Difz";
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
