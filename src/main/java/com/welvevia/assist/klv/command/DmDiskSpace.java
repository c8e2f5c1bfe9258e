/*
 * Reports disk usage for one named device: 64-bit total and free sizes and an 8-bit percentage,
 * with value equality over the name, the total size and the percentage.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0xc0)
public class DmDiskSpace extends KlvCommand {

    @AdvString(seq = 1)
    public String deviceName;

    @Unsigned(bits = 64, seq = 2)
    public long diskSize;

    @Unsigned(bits = 64, seq = 3)
    public long freeSpace;

    @Unsigned(bits = 8, seq = 4)
    public int percentLeft;

    /**
     * Compares only deviceName, diskSize and percentLeft, so reports that differ only in freeSpace
     * count as equal; deviceName must be non-null on this instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DmDiskSpace that = (DmDiskSpace) o;

        if (diskSize != that.diskSize) return false;
        if (percentLeft != that.percentLeft) return false;
        return deviceName.equals(that.deviceName);

    }

    @Override
    public int hashCode() {
        int result = deviceName.hashCode();
        // Folds the 64-bit size into 32 bits by XOR of its high and low halves; for example
        // 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (diskSize ^ (diskSize >>> 32));
        result = 31 * result + percentLeft;
        return result;
    }
}
