/*
 * Builds a panel map change command, keyed 0x79, holding a list of areas, each with sections of
 * keys, plus a change mode. Each key is one packed int made from type, feature, panel index and
 * key index. The Class-based overloads read those three numbers from the @Key values of a message
 * class, its parent and its grandparent. The add methods find or create the target section through
 * getSection, append a key and return this so calls chain; pathId and change then adjust the
 * result.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.PanelMapArea;
import com.welvevia.assist.klv.nested.PanelMapKey;
import com.welvevia.assist.klv.nested.PanelMapSection;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;
import com.welvevia.net.klv.KlvMessage;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

@NoArgsConstructor
@Key(0x79)
public class PanelMapChange extends KlvCommand {
    /**
     * Sets only the mode; areas stays the empty list from its initializer.
     */
    public PanelMapChange(Change change) {
        this.change = change;
    }

    /**
     * Lets change(Change) reuse an existing areas list as it is.
     */
    private PanelMapChange(Change change, List<PanelMapArea> areas) {
        this.change = change;
        this.areas = areas;
    }

    // Key layout: type in bits 27+, feature in bits 18-26, panel index in bits 11-17, key index in bits 0-10
    public PanelMapChange(Change change, int area, int section, int type, int feature, int panelIndex, int keyIndex) {
        this.change = change;
        // Field initializers run before this body, so areas is empty and the new area always sits
        // at list position 0, with the area number passed into PanelMapArea. Nothing masks the
        // inputs, so each must fit its range: type below 32, feature below 512, panelIndex below
        // 128 and keyIndex below 2048. Example: type 2, feature 3, panelIndex 1 and keyIndex 4
        // give 268435456 + 786432 + 2048 + 4 = 269223940.
        this.areas.add(new PanelMapArea(area, new PanelMapSection(section, new PanelMapKey(type << 0x1B | feature << 0x12 | panelIndex << 0xB | keyIndex))));
    }

    public PanelMapChange(Change change, Class<? extends KlvMessage> data, int index) {
        this(change, 0, 0, key(data.getSuperclass().getSuperclass()), key(data.getSuperclass()), key(data), index);
    }

    /**
     * Same derivation, but in a chosen area with key index 0.
     */
    public PanelMapChange(Change change, int area, Class<? extends KlvMessage> data) {
        this(change, area, 0, key(data.getSuperclass().getSuperclass()), key(data.getSuperclass()), key(data), 0);
    }

    public PanelMapChange(Change change, Class<? extends KlvMessage> data) {
        this(change, data, 0);
    }

    /**
     * Appends to the section that getSection finds or creates, so repeated calls build up its key
     * list rather than replacing it.
     */
    public PanelMapChange add(int area, int section, int type, int feature, int panelIndex, int keyIndex) {
        getSection(area, section).keys.add(new PanelMapKey(type << 0x1B | feature << 0x12 | panelIndex << 0xB | keyIndex));
        return this;
    }

    public PanelMapChange add(int area, int section, int type, int feature, int panelIndex, int keyIndex, PathId path) {
        getSection(area, section).keys.add(new PanelMapKey(type << 0x1B | feature << 0x12 | panelIndex << 0xB | keyIndex, path));
        return this;
    }

    public PanelMapChange add(Class<? extends KlvMessage> data, PathId path) {
        return add(0, 0, key(data.getSuperclass().getSuperclass()), key(data.getSuperclass()), key(data), 0, path);
    }

    public PanelMapChange add(Class<? extends KlvMessage> data, int index, PathId path) {
        return add(0, 0, key(data.getSuperclass().getSuperclass()), key(data.getSuperclass()), key(data), index, path);
    }

    public PanelMapChange add(Class<? extends KlvMessage> data, int index) {
        return add(0, 0, key(data.getSuperclass().getSuperclass()), key(data.getSuperclass()), key(data), index);
    }

    /**
     * Adds one key per stream value, using each value as the key index; the stream is consumed
     * here.
     */
    public PanelMapChange add(Class<? extends KlvMessage> data, IntStream indices) {
        indices.forEach(index -> add(0, 0, key(data.getSuperclass().getSuperclass()), key(data.getSuperclass()), key(data), index));
        return this;
    }

    @SafeVarargs
    final public PanelMapChange add(Class<? extends KlvMessage>... data) {
        Arrays.stream(data).forEach(datum -> add(datum, 0));
        return this;
    }

    /**
     * Sets the path only on the first key of the first section of the first area; at least one key
     * must exist, or get throws IndexOutOfBoundsException.
     */
    public PanelMapChange pathId(PathId path) {
        this.areas.get(0).sections.get(0).keys.get(0).path = path;
        return this;
    }

    /**
     * Returns a new command with another mode but the same areas list object, so keys added later
     * through either instance appear in both.
     */
    public PanelMapChange change(Change change) {
        return new PanelMapChange(change, this.areas);
    }

    private static int key(Class<?> c) {
        return c.getAnnotation(Key.class).value();
    }

    /**
     * Creates missing levels one entry at a time. List.add(index, ...) accepts at most the current
     * size, so an area or section number may be at most one past the last existing one; a larger
     * number throws IndexOutOfBoundsException.
     */
    private PanelMapSection getSection(int area, int section) {
        if (area >= this.areas.size()) {
            this.areas.add(area, new PanelMapArea());
        }
        PanelMapArea panelMapArea = this.areas.get(area);
        if (section >= panelMapArea.sections.size()) {
            panelMapArea.sections.add(section, new PanelMapSection());
        }
        return panelMapArea.sections.get(section);
    }

    public static enum Change {
        REPLACE,
        ADD,
        REMOVE,
        ADD_RESEND,
    }

    @Collection(seq = 0x1, bits = 16)
    public List<PanelMapArea> areas = new ArrayList<>();

    @Unsigned(seq = 0x2, bits = 8)
    public Change change;
}
