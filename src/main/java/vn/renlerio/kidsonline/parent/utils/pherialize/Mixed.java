package vn.renlerio.kidsonline.parent.utils.pherialize;

import java.util.Map;

/**
 * A PHP value (number, boolean, string or array) with conversions to Java types, handed on to the
 * pherialize library's Mixed. Equal values are equal keys, so MixedArray can look entries up by a
 * freshly wrapped key.
 */
public class Mixed {
    private final Object value;
    private final de.ailis.pherialize.Mixed delegate;

    public Mixed(Object value) {
        this.value = value;
        this.delegate = new de.ailis.pherialize.Mixed(value);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    public boolean toBoolean() {
        return delegate.toBoolean();
    }

    public byte toByte() {
        return delegate.toByte();
    }

    public char toChar() {
        return delegate.toChar();
    }

    public double toDouble() {
        return delegate.toDouble();
    }

    public float toFloat() {
        return delegate.toFloat();
    }

    public int toInt() {
        return delegate.toInt();
    }

    public long toLong() {
        return delegate.toLong();
    }

    public short toShort() {
        return delegate.toShort();
    }

    /**
     * The value as an array: a MixedArray is returned as it is; anything else is converted the way
     * pherialize converts it (a map keeps its keys, a list is keyed 0..n-1) into a new MixedArray.
     */
    public MixedArray toArray() {
        if (value instanceof MixedArray) {
            return (MixedArray) value;
        }
        MixedArray array = new MixedArray();
        for (Map.Entry<Object, Object> entry : delegate.toArray().entrySet()) {
            array.put(plain(entry.getKey()), plain(entry.getValue()));
        }
        return array;
    }

    /** pherialize's arrays hold its own Mixed objects, or plain values when built from a map. */
    private static Object plain(Object item) {
        return item instanceof de.ailis.pherialize.Mixed ? ((de.ailis.pherialize.Mixed) item).getValue() : item;
    }

    /**
     * The value converted to one of the pherialize type codes (de.ailis.pherialize.Mixed.TYPE_*),
     * e.g. TYPE_INT gives an Integer.
     */
    public Object toType(int type) {
        if (type == de.ailis.pherialize.Mixed.TYPE_ARRAY) {
            return toArray();
        }
        return delegate.toType(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Mixed && delegate.equals(((Mixed) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
