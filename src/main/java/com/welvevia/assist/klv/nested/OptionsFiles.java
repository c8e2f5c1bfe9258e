/*
 * Describes one option category together with an error text and a list of file names, all held as
 * annotated fields.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class OptionsFiles {
    public enum OptionType {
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
        SURFACE_LAYOUT
    }
    /**
     * The category is annotated as an 8-bit unsigned value. The seq numbers in this class are 1,
     * 10 and 11, not consecutive.
     */
    @Unsigned(seq = 1, bits = 8)
    public OptionType type;

    @AdvString(seq = 10)
    public String error;

    /**
     * Each file name is wrapped in a Strings object rather than held as a bare String.
     */
    @Collection(seq = 11, bits = 32)
    public List<Strings> files;
}
