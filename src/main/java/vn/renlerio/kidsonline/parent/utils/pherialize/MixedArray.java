package vn.renlerio.kidsonline.parent.utils.pherialize;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ordered map whose keys and values are stored wrapped in Mixed by put. Insertion order is kept,
 * so arrays built from lists iterate by index.
 */
public class MixedArray extends LinkedHashMap<Object, Object> {
	private static final long serialVersionUID = -194078593900457504L;

	public MixedArray(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}

	public MixedArray(int initialCapacity) {
		super(initialCapacity);
	}

	public MixedArray() {
		super();
	}

	public MixedArray(Map<? extends Object, ? extends Object> m) {
		for (Map.Entry<? extends Object, ? extends Object> e : m.entrySet())
			put(e.getKey(), e.getValue());
	}

	/**
	 * Construct from collection
	 */
	public MixedArray(Collection<?> coll) {
		// Keys run 0..n-1 in the collection's iteration order, e.g. [a, b] becomes {0: a, 1: b}.
		int index = 0;
		for (Iterator<?> i = coll.iterator(); i.hasNext();) {
			put(new Mixed(index), i.next());
			index++;
		}
	}

	// ------ Map methods
	/**
	 * Get object by index or key
	 * 
	 * @param key Index (Integer) or Key
	 * @return Value of the requested key
	 */
	public Object get(Object key) {
		// Plain keys are wrapped the same way put wraps them before lookup.
		if (key instanceof Mixed)
			return super.get(key);
		else
			return super.get(new Mixed(key));
	}

	/**
	 * Get Mixed object by index or key
	 * 
	 * @param key Index or key
	 * @return Mixed object
	 */
	public Mixed getMixed(Object key) {
		// Values are always Mixed after put, so the cast holds. A missing key returns null, and
		// the typed getters below then throw NullPointerException.
		return (Mixed) get(key);
	}

	// ------ Typed access with cast
	/**
	 * Get object by key as a String
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public String getString(Object key) {
		return getMixed(key).toString();
	}

	/**
	 * Get object by key as a boolean
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public boolean getBooolean(Object key) {
		// Same conversion as getBoolean.
		return getMixed(key).toBoolean();
	}

	/**
	 * Get object by key as a byte
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public byte getByte(Object key) {
		return getMixed(key).toByte();
	}

	/**
	 * Get object by key as a char
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public char getChar(Object key) {
		return getMixed(key).toChar();
	}

	/**
	 * Get object by key as a double
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public double getDouble(Object key) {
		return getMixed(key).toDouble();
	}

	/**
	 * Get object by key as a float
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public float getFloat(Object key) {
		return getMixed(key).toFloat();
	}

	/**
	 * Get object by key as a int
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public int getInt(Object key) {
		return getMixed(key).toInt();
	}

	/**
	 * Get object by key as a boolean
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public boolean getBoolean(Object key) {
		return getMixed(key).toBoolean();
	}

	/**
	 * Get object by key as a array
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public MixedArray getArray(Object key) {
		return getMixed(key).toArray();
	}

	/**
	 * Get object by key as a long
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public long getLong(Object key) {
		return getMixed(key).toLong();
	}

	/**
	 * Get object by key as a short
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public short getShort(Object key) {
		return getMixed(key).toShort();
	}

	/**
	 * Get typed object
	 * 
	 * @param key Key
	 * @param type Type
	 * @see Mixed#toType(int)
	 * @return Value for this key
	 */
	public Object getType(Object key, int type) {
		return getMixed(key).toType(type);
	}

	// ------ Required Map methods
	/**
	 * @see java.util.Map#put(java.lang.Object, java.lang.Object)
	 */
	public Object put(Object key, Object value) {
		// Both sides are wrapped so every stored entry maps Mixed to Mixed, which getMixed relies
		// on.
		if (!(key instanceof Mixed)) {
			key = new Mixed(key);
		}
		if (!(value instanceof Mixed)) {
			value = new Mixed(value);
		}
		// Returns the previous Mixed value for the key, or null.
		return super.put((Mixed) key, (Mixed) value);
	}

    /**
     * @see java.util.Map#containsKey(java.lang.Object)
     */
    public boolean containsKey(Object key) {
        if(key instanceof Mixed) {
            return super.containsKey(key);
        } else {
            return super.containsKey(new Mixed(key));
        }
    }

    /**
     * @see java.util.Map#containsValue(java.lang.Object)
     */
    public boolean containsValue(Object value) {
        // Values are stored wrapped, so a plain value is wrapped before comparing.
        if(value instanceof Mixed) {
            return super.containsValue(value);
        } else {
            return super.containsValue(new Mixed(value));
        }
    }
    
    /**
     * Same as {@link #containsValue(Object)}
     * @return True, if this value exists
     */
    public boolean contains(Object obj) {
    	// Checks values, not keys.
    	return containsValue(obj);
    }

	/**
	 * @see java.util.Map#remove(java.lang.Object)
	 */
	public Object remove(Object key) {
		// Removal also needs the wrapped form of a plain key.
		if (key instanceof Mixed) {
			return super.remove(key);
		} else {
			return super.remove(new Mixed(key));
		}
	}

	// ------ Shortcuts for integer values
	/**
	 * Get value by an integer index
	 * 
	 * @return Value for this index
	 */
	public Object get(int key) {
		// Wraps the index directly, matching the keys made by the collection constructor.
		return get(new Mixed(key));
	}

    /**
     * Get value by an integer index
     * 
     * @return Value for this index
     */
    public Mixed getMixed(int key) {
        // Resolves to get(int), not get(Object), because key is a primitive int.
        return (Mixed)get(key);
    }
	/**
	 * Get object by key as a String
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public String getString(int key) {
		return getMixed(key).toString();
	}

	/**
	 * Get object by key as a boolean
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public boolean getBooolean(int key) {
		return getMixed(key).toBoolean();
	}

	/**
	 * Get object by key as a byte
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public byte getByte(int key) {
		return getMixed(key).toByte();
	}

	/**
	 * Get object by key as a char
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public char getChar(int key) {
		return getMixed(key).toChar();
	}

	/**
	 * Get object by key as a double
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public double getDouble(int key) {
		return getMixed(key).toDouble();
	}

	/**
	 * Get object by key as a float
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public float getFloat(int key) {
		return getMixed(key).toFloat();
	}

	/**
	 * Get object by key as a int
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public int getInt(int key) {
		return getMixed(key).toInt();
	}

	/**
	 * Get object by key as a boolean
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public boolean getBoolean(int key) {
		return getMixed(key).toBoolean();
	}

	/**
	 * Get object by key as a array
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public MixedArray getArray(int key) {
		return getMixed(key).toArray();
	}

    /**
     * Get object by key as a long
     * 
     * @param key Key
     * @return Value for this key
     */
    public long getLong(int key) {
    	return getMixed(key).toLong();
    }

	/**
	 * Get object by key as a short
	 * 
	 * @param key Key
	 * @return Value for this key
	 */
	public short getShort(int key) {
		return getMixed(key).toShort();
	}

	/**
	 * Get typed object
	 * 
	 * @param key Key
	 * @param type Type
	 * @see Mixed#toType(int)
	 * @return Value for this key
	 */
	public Object getType(int key, int type) {
		// The conversion for each type code is defined by Mixed.toType.
		return getMixed(key).toType(type);
	}
}
