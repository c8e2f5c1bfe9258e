/*
 * Asks for system status with three signed fields that default to filter 0 and flags 0.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.klv.KlvCommand;

@Key(0x02d3)
public class DmSystemStatusRequest extends KlvCommand {

    @Signed(bits = 32, seq = 1)
    int filter = 0;

    /**
     * 0xffffffff stored in an int is -1, with all 32 bits set.
     */
    @Signed(bits = 32, seq = 2)
    int mask = 0xffffffff;

    @Signed(bits = 8, seq = 3)
    int flags = 0;

}
