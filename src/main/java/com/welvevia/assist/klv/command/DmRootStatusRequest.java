/*
 * Has no fields and uses key 0x030c, one below the DmRootStatus key 0x030d.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

@Key(0x030c)
public class DmRootStatusRequest extends KlvCommand {
}
