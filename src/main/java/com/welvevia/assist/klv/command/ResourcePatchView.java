/*
 * Command keyed 0xAC selecting a resource patch view. It names a resource, a layer number and
 * three filters whose enum types come from FaderPatches and DirectsSumma, each in 8 bits.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.feature.f39display.msg.DirectsSumma;
import com.welvevia.assist.klv.feature.f39display.msg.FaderPatches;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0xAC)
public class ResourcePatchView extends KlvCommand {

    public enum Resource {
        INS,
        DIR_OUT,
        INS_SEND,
        INS_RET,
        SUMMA_DIR_OUT,
        SUMMA_MM_OUT
    }
    @Unsigned(seq=1,bits=8)
    public Resource resource;
    @Unsigned(seq=2,bits=8)
    public int layer;
    @Unsigned(seq=3,bits=8)
    public FaderPatches.SublayerFilter sublayer;
    @Unsigned(seq=4,bits=8)
    public FaderPatches.ChannelFilter ch;
    @Unsigned(seq=5,bits=8)
    public DirectsSumma.PathFilter path;

}
