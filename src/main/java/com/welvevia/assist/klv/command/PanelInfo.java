/*
 * Command keyed 9 holding two package-private strings, a multicast value and a version text.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

@Key(9)
public class PanelInfo extends KlvCommand {
    @AdvString(seq = 1)
    String multicast;

    @AdvString(seq = 2)
    String piVersion;
}
