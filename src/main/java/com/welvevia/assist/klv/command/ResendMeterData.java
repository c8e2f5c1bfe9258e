/*
 * Command keyed 0xE5 with no fields; sending the key is the whole request.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

@Key(0xE5)
public class ResendMeterData extends KlvCommand {

}
