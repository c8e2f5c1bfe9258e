/*
 * Renames one fader under key 0xfa3: a nested FaderKey identifies it, then come an 8-bit input
 * number and the new label as an AdvString.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.FaderKey;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0xfa3)
public class FaderSetupRename extends KlvCommand {

    @Nested(seq = 1)
    public FaderKey fader;

    @Unsigned(seq = 2, bits = 8)
    public int input;

    @AdvString(seq = 3)
    public String label;

}
