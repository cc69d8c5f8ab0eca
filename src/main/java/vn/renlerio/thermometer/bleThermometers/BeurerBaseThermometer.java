/*
 * Decodes Bluetooth Health Thermometer temperature measurements and debounces them.
 * onCharacteristicChanged reads the flags byte and the temperature, from a 13-byte layout or a
 * shorter float layout, then onBodyTempReceived either publishes at once for a taidoc-named device
 * or keeps the newest value. A shared timer publishes the kept value once 300 ms pass without a
 * new packet, and sendBodyTemp filters by type, resets state and stops the timer. The timer task
 * and onCharacteristicChanged lock the same instance, so they never interleave.
 */
package vn.renlerio.thermometer.bleThermometers;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.TempUnit;
import vn.renlerio.thermometer.utils.ThermoDataConvert;

public class BeurerBaseThermometer extends IndicateBaseBleThermometer {

    static final String uuid_service = "00001809-0000-1000-8000-00805f9b34fb";
    static final String uuid_notify_service = "00001809-0000-1000-8000-00805f9b34fb";
    static final String uuid_characteristic_notify = "00002a1c-0000-1000-8000-00805f9b34fb";
    static final String uuid_characteristic_write = "00002a03-0000-1000-8000-00805f9b34fb";

    /**
     * Time of the last packet; 0 means no reading is waiting for the timer.
     */
    long lastTimePublish = 0;
    int intervalPublish = 300;
    /**
     * Temperature type from the packet, or -1 when none was sent; reset after each publish.
     */
    int lastTempType = -1;
    float lastBodyTemp = 0;
    TempUnit lastTempUnit = TempUnit.C;
    String latestMeasurementString = "";

    /**
     * Static, so one timer is shared by every instance; cancelTimer nulls it so the next reading
     * starts a fresh one.
     */
    static Timer detectBlockTimer;

    void cancelTimer() {
        // to cancel this task, need to cancel the timer:
        if (detectBlockTimer != null) {
            detectBlockTimer.cancel();
        }
        detectBlockTimer = null;
    }

    private void startTimer() {
        detectBlockTimer = new Timer();
        // First run after 5 ms, then every 10 ms, checking whether the quiet interval has passed.
        detectBlockTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                synchronized (BeurerBaseThermometer.this) {
                    long currentTimeStamp = System.currentTimeMillis();
                    if (lastTimePublish != 0) {
                        // Example: a packet at 1000 ms sets lastTimePublish; each later packet
                        // moves it on, and the first tick at or after 1300 ms with no newer packet
                        // publishes. A stored value of 0 is never published.
                        if (currentTimeStamp - lastTimePublish >= intervalPublish && lastBodyTemp != 0) {
                            sendBodyTemp(lastBodyTemp, lastTempUnit);
                        }
                    }
                }
            }
        }, 5, 10);
    }

    @Override
    public synchronized void onCharacteristicChanged(byte[] data) {
        if (data.length == 0) return;
        byte flags = data[0];
        // Bit 0 clear means Celsius; bits 1 and 2 say whether a timestamp and a temperature type
        // are present.
        int isCelsius = ThermoDataConvert.getBit(flags, 0) == 0 ? 1 : 0;
        int presentTS = ThermoDataConvert.getBit(flags, 1) == 1 ? 1 : 0;
        int presentTT = ThermoDataConvert.getBit(flags, 2) == 1 ? 1 : 0;
        int bodySite = ThermoDataConvert.getBit(flags, 7); // never used
        if (data.length == 13) { // 13 bytes option
            byte d1 = data[2];
            byte d2 = data[1];
            float temp = ThermoDataConvert.getTemperatureByBlue(ThermoDataConvert.byteToInt(d1), ThermoDataConvert.byteToInt(d2));
            if (presentTS != 0) { // year (2 bytes), month, day, hour, minute, second
                int timestamp = ThermoDataConvert.byteToInt(data[6]) | ThermoDataConvert.byteToInt(data[5]);
                int month = ThermoDataConvert.byteToInt(data[7]);
                int date = ThermoDataConvert.byteToInt(data[8]);
                int hour = ThermoDataConvert.byteToInt(data[9]);
                int minute = ThermoDataConvert.byteToInt(data[10]);
                int second = ThermoDataConvert.byteToInt(data[11]);
            }
            if (presentTT != 0) {
                lastTempType = ThermoDataConvert.byteToInt(data[12]);
            }
            onBodyTempReceived(temp, isCelsius != 0 ? TempUnit.C : TempUnit.F);
        } else { // 5 bytes option
            // Example: flags 0x06 (both optional fields) give index 7, so a 6-byte packet is
            // dropped.
            int index = presentTS != 0 ? 6 : 5;
            if (presentTT != 0) {
                index++;
            }
            // Decoded only when the packet is at least index bytes long; shorter packets are
            // dropped.
            if (data.length >= index) {
                // Bytes 1 to 4 are passed to IEEEFloatToDouble for decoding.
                byte[] tempData = Arrays.copyOfRange(data, 1, 5);
                double temperature = ThermoDataConvert.IEEEFloatToDouble(tempData);
                onBodyTempReceived((float) temperature, isCelsius != 0 ? TempUnit.C : TempUnit.F);
            }
        }

    }

    private void onBodyTempReceived(float bodyTemp, TempUnit unit) {
        // Starts the timer on the first reading of a burst; later readings reuse it.
        if (detectBlockTimer == null) startTimer();
        // A taidoc-named device publishes each reading at once; others only store it for the
        // timer.
        if (isTaidocDevice()) {
            sendBodyTemp(bodyTemp, unit);
        } else {
            lastBodyTemp = bodyTemp;
            lastTempUnit = unit;
        }
        lastTimePublish = System.currentTimeMillis();
    }

    private void sendBodyTemp(float bodyTemp, TempUnit unit) {
        // Types -1 (none sent), 1, 2 and 9 are published; any other shows the wrong-mode toast and
        // is dropped.
        if (lastTempType == -1 || lastTempType == 1 || lastTempType == 2 || lastTempType == 9) {
            if (thermometerListener != null) {
                thermometerListener.onBodyTempReceived(bodyTemp, unit);
            }
        } else {
            ToastUtils.showShort(R.string.warn_wrong_measure_mode);
        }
        // State is reset either way so the next burst starts clean, and the timer stays stopped
        // until the next reading.
        lastBodyTemp = 0;
        lastTimePublish = 0;
        lastTempType = -1;
        cancelTimer();
    }

    boolean isTaidocDevice() {
        return "taidoc".equalsIgnoreCase(getDevicePrefixName());
    }

    @Override
    public String getDevicePrefixName() {
        // first of all, check the manufacture name
        String manufacturerName = getManufacturerName();
        if (!TextUtils.isEmpty(manufacturerName)) {
            return manufacturerName;
        } else { // check if the name contains any special string
            // getName may be null; the name is lowercased so the taidoc and sft checks ignore
            // case.
            String devName = getCurrentBleDevice() == null ? "" : getCurrentBleDevice().getName();
            devName = (devName != null) ? devName.toLowerCase() : "";
            if (devName.contains("taidoc")) return "Taidoc";
            else if (devName.contains("sft")) return "Silvercrest";
        }
        return "BeurerBase";
    }

    @Override
    public void restart() {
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
