/*
 * Describes hardware layout under key 0x00a6: primary and secondary strings, a 32-bit section
 * count, a list of UInt32s first values per section, three bit-set arrays, a cut flag, then the
 * meter panel and section lists.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.MeterPanelInner;
import com.welvevia.assist.klv.nested.Section;
import com.welvevia.assist.klv.nested.UInt32s;
import com.welvevia.net.annotation.AdvBitSet;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

import java.util.List;

@Key(0x00a6)
public class HardwareConfig extends KlvCommand {

    @AdvString(seq = 1)
    public String primary;

    @AdvString(seq = 2)
    public String secondary;

    /**
     * Sent as its own field, separate from the sizes of the firstOfSections and sections lists.
     */
    @Unsigned(bits = 32, seq = 3)
    public int sectionCount;

    @Collection(bits = 32, seq = 4)
    public List<UInt32s> firstOfSections;

    /**
     * mainJoy, mainMon and dualFader are boolean arrays carried as AdvBitSet fields rather than as
     * collections.
     */
    @AdvBitSet(seq = 5)
    public boolean[] mainJoy;

    @AdvBitSet(seq = 6)
    public boolean[] mainMon;

    @AdvBitSet(seq = 7)
    public boolean[] dualFader;

    @Unsigned(bits = 8, seq = 8)
    public boolean cut;

    @Collection(bits = 32, seq = 9)
    public List<MeterPanelInner> meterPanel;

    @Collection(bits = 32, seq = 10)
    public List<Section> sections;
}
