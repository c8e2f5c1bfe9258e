/*
 * Command keyed 0xB9 pairing an illumination setting, from RequestData to GoDark, with a 16-bit
 * value.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0xB9)
public class SurfaceIllumination extends KlvCommand {

    public enum IlluminationType {
        RequestData,
        DarkTime,
        LEDBrightness,
        MiniTFTBrightness,
        LargeTFTBrightness,
        GoDark
    }

    @Unsigned(seq=1, bits=8)
    public IlluminationType illuminationType;
    @Unsigned(seq=2, bits=16)
    public int value;
}
