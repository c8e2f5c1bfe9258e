/*
 * Command keyed 0xAF asking for one general option category. The category is chosen from the
 * GeneralOption list and sent in 8 bits.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;
import lombok.NoArgsConstructor;

@Key(0xAF)
@NoArgsConstructor
public class RequestGeneralOption extends KlvCommand {
    public enum GeneralOption {
        DARK_SETUP,
        SURFACE_ILLUMINATION,
        SYNC,
        MISC,
        MON_TB_MTR_IO_MATRIX,
        MON_TB_MTR_IO_PATCH,
        MTR_SEL_NAMES_MON_LS_SETUP,
        REF_LEVELS,
        SURFACE_LAYOUT,
        APFL_BUSES,
        AUTOMATION_SETUP,
        TX_REH,
        PANEL_TEMPLATES,
        DOWN_MIX,
    }

    /**
     * The no-argument constructor leaves generalOption null; this one sets the only field.
     */
    public RequestGeneralOption(GeneralOption generalOption) {
        this.generalOption = generalOption;
    }

    @Unsigned(seq = 1, bits = 8)
    public GeneralOption generalOption;
}
