/*
 * Ad placements with stable integer codes. fromValue scans every constant and returns null for an
 * unknown code such as 2.
 */
package com.valtano.bubbletetris.ads;

public enum EnumAdUnit  {
    PAUSE_GAME(0), LOST_GAME(1);

    public final int value;

    EnumAdUnit(int i) {
        value = i;
    }

    public static EnumAdUnit fromValue(int value) {
        for (EnumAdUnit mode : EnumAdUnit.values()) {
            if (mode.getValue() == value) {
                return mode;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
