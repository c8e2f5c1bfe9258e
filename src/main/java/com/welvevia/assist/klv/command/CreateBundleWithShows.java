/*
 * Has no fields; like CreateBundleBlank, its key 0x13ed is its whole content.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.klv.KlvCommand;

@Key(0x13ed)
public class CreateBundleWithShows extends KlvCommand {
}
