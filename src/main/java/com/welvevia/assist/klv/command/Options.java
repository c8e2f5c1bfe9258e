/*
 * Command keyed 715 that pairs an action such as save, load or delete with a settings category, a
 * name and a data block whose length goes in a 64-bit size field. The no-argument constructor
 * leaves every field unset. The name constructor fills in a fixed save-and-load request for the
 * user sections setup.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;
import lombok.NoArgsConstructor;

@Key(715)
@NoArgsConstructor
public class Options extends KlvCommand {
    public static enum Command {
        SAVE,
        SAVE_LOAD,
        LOAD,
        SAVE_AS,
        OPEN,
        DELETE,
        PORT_ALIAS_RESTORE,
    }

    public static enum Type {
        PATH_CONFIGS,
        EXT_IFACE,
        PLUGINS_SETUP,
        MIDI_SETUP,
        USER_SECTIONS_SETUP,
        INSERTS_SETUP_AND_LABELS,
        DEFAULT_SETTINGS,
        MON_SELS_SETUP,
        TFT_SETUP,
        MON_MTR_EXT_IP,
        WILDS_SETUP,
        HYDRA_NETWORK,
        PORT_ALIAS_INPUT,
        PORT_ALIAS_OUTPUT,
        SURFACE_LAYOUT,
    }

    /**
     * Preset data block used by the name constructor; it is a public mutable array, assigned
     * directly, so every instance built that way shares this one array.
     */
    public static byte[] RESET = new byte[] { 0, 0, 3, -1, 3, -1 };

    @Unsigned(seq = 1, bits = 8)
    public Command command;

    @Unsigned(seq = 2, bits = 8)
    public Type type;

    @AdvString(seq = 3)
    public String name;

    @Unsigned(seq = 4, bits = 64)
    public long size;

    @Rest(seq = 5)
    public byte[] data;

    public Options(String name) {
        this.name = name;
        this.command = Command.SAVE_LOAD;
        this.type = Type.USER_SECTIONS_SETUP;
        this.data = RESET;
        // Size is read after data is assigned, so the two agree; with RESET it is 6.
        this.size = data.length;
    }
}
