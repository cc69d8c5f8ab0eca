package vn.renlerio.thermometer.utils;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialProber;

/**
 * Prober for the USB thermometer ids the default prober does not know. The thermometer is a CDC
 * ACM virtual COM port with the STMicroelectronics id (vendor 0x0483, product 0x5740).
 */
public class CustomProber {

    public static UsbSerialProber getCustomProber() {
        ProbeTable customTable = new ProbeTable();
        customTable.addProduct(0x0483, 0x5740, CdcAcmSerialDriver.class);
        return new UsbSerialProber(customTable);
    }
}
