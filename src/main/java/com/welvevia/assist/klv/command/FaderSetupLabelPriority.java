/*
 * Sets label priority under key 0xfa0 with a FaderSetupGlobal.LabelPriority value and an isBus
 * flag, both declared as 8-bit unsigned fields.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.feature.f59fadersetup.FaderSetupGlobal;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

@Key(0xfa0)
public class FaderSetupLabelPriority extends KlvCommand {

    @Unsigned(bits = 8, seq = 1)
    public FaderSetupGlobal.LabelPriority labelType;

    @Unsigned(bits = 8, seq = 2)
    public boolean isBus;

}
