/*
 * Returns a single AdvString field named error under key 0x13ee, the key after the bundle commands
 * 0x13ec and 0x13ed.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

@Key(0x13ee)
public class CreateBundleDone extends KlvCommand {

    @AdvString(seq = 1)
    public String error;

}
