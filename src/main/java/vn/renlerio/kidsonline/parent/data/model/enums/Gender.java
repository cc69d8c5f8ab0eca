/*
 * Turns integer gender codes into enum constants through a static SparseArray that is filled once
 * when the enum loads. valueOf(int) falls back to UNDEFINED for unknown codes.
 */
package vn.renlerio.kidsonline.parent.data.model.enums;

import android.util.SparseArray;

public enum Gender {
    UNDEFINED(-1),
    FEMALE(0),
    MALE(1);

    private static final SparseArray<Gender> map = new SparseArray<>();

    static {
        for (Gender genders : values()) {
            map.put(genders.type, genders);
        }
    }

    private int type;

    Gender(int type) {
        this.type = type;
    }

    /**
     * Overloads the built-in valueOf(String). For example, valueOf(2) finds no entry and returns
     * UNDEFINED rather than null.
     */
    public static Gender valueOf(int type) {
        Gender gen=map.get(type);
        return  gen==null? UNDEFINED : gen;
    }

    public int getType() {
        return this.type;
    }
}
