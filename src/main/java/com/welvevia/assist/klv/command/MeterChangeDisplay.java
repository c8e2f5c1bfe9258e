/*
 * Command keyed 14 whose whole body is one raw byte array marked @Rest.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.klv.KlvCommand;

@Key(14)
public class MeterChangeDisplay extends KlvCommand {
    @Rest(seq = 1)
    public byte[] rest;
}
