/*
 * Command keyed 4015 carrying raw show data with its length.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;
import lombok.NoArgsConstructor;

@Key(4015)
@NoArgsConstructor
public class ShowRestore extends KlvCommand {
    /**
     * Size is taken from showData.length, so a null array throws NullPointerException here; the
     * long field is tagged as 32 bits.
     */
    public ShowRestore(byte[] showData) {
        this.showData = showData;
        this.size = this.showData.length;
    }

    @Unsigned(seq = 1, bits = 32)
    public long size;

    @Rest(seq = 2)
    public byte[] showData;
}
