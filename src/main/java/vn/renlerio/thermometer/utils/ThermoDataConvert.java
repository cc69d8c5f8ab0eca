package vn.renlerio.thermometer.utils;

import java.math.BigDecimal;

/**
 * Byte helpers the device parsers share: hex text of raw packets, unsigned bytes, flag bits and
 * the temperature encodings of the Health Thermometer measurement.
 */
public class ThermoDataConvert {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Two upper-case hex digits per byte, no separators: {0xAA, 0x01} gives "AA01", so byte n is
     * at characters 2n and 2n+1. A null array gives "".
     */
    public static String toHexString(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Always two upper-case digits: (byte) 0xFE gives "FE", 5 gives "05".
     */
    public static String toHexString(byte b) {
        return "" + HEX[(b >> 4) & 0x0F] + HEX[b & 0x0F];
    }

    /**
     * Readable form for logs: the byte count, then the bytes in hex separated by spaces, e.g.
     * "[3] AA 01 BB".
     */
    public static String dumpHexString(byte[] data) {
        if (data == null) return "[0]";
        StringBuilder sb = new StringBuilder("[").append(data.length).append("]");
        for (byte b : data) {
            sb.append(' ').append(toHexString(b));
        }
        return sb.toString();
    }

    /**
     * The byte as unsigned: (byte) 0xBC gives 188.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Bit at position (0 = least significant), as 0 or 1.
     */
    public static int getBit(byte b, int position) {
        return (b >> position) & 1;
    }

    /**
     * Temperature from the two low bytes of a Health Thermometer value, high byte first. The
     * exponent byte is not passed, so the scale comes from the size: raw values up to 1500 are
     * tenths (0x01, 0x6D = 365 gives 36.5; 98.6 F is 986) and larger ones hundredths (0x0E, 0x42
     * = 3650 gives 36.5).
     */
    public static float getTemperatureByBlue(int high, int low) {
        int raw = ((high & 0xFF) << 8) | (low & 0xFF);
        return raw > 1500 ? raw / 100f : raw / 10f;
    }

    /**
     * IEEE 11073-20601 32-bit FLOAT as sent in the Health Thermometer measurement: a signed 24-bit
     * little-endian mantissa in bytes 0-2 and a signed exponent in byte 3, value = mantissa *
     * 10^exponent. {0x6D, 0x01, 0x00, 0xFF} is 365 * 10^-1 = 36.5. The reserved mantissas give NaN
     * (NaN, NRes, reserved) or an infinity.
     */
    public static double IEEEFloatToDouble(byte[] data) {
        int mantissa = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16);
        switch (mantissa) {
            case 0x7FFFFF: // NaN
            case 0x800000: // NRes
            case 0x800001: // reserved
                return Double.NaN;
            case 0x7FFFFE:
                return Double.POSITIVE_INFINITY;
            case 0x800002:
                return Double.NEGATIVE_INFINITY;
        }
        // sign-extend the 24-bit mantissa
        if ((mantissa & 0x800000) != 0) {
            mantissa |= 0xFF000000;
        }
        int exponent = data[3];
        return BigDecimal.valueOf(mantissa).scaleByPowerOfTen(exponent).doubleValue();
    }
}
