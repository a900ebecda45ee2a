/*
 * A table that turns an SdkSource constant's ordinal into a switch case label.
 */
package app.dialog;

import sdk.SdkSource;

public abstract class SdkSourceSwitchMap {
    public static final int[] $SwitchMap$sdk$SdkSource;

    // Maps SdkSource ordinals to switch case labels.
    static {
        // The array is sized by the number of SdkSource constants, and the writes to ordinals 0 to
        // 2 need at least three of them.
        int[] map = new int[SdkSource.values().length];
        // Ordinals 1, 0 and 2 get labels 1, 2 and 3; any other ordinal stays 0.
        map[1] = 1;
        map[0] = 2;
        map[2] = 3;
        // A 0 entry matches no case label, so a switch on it falls to its default branch.
        $SwitchMap$sdk$SdkSource = map;
    }
}
