/*
 * Describes one fader setup action under key 0xe6: an Action kind, source and destination FaderKey
 * lists, and options for forcing, path type, control index and linking, a remote id, and resource,
 * layer and sublayer numbers. The two lists and remoteID start with values, while the enum fields
 * start null.
 */
package com.welvevia.assist.klv.command;

import com.welvevia.assist.klv.nested.FaderKey;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;
import com.welvevia.net.klv.KlvCommand;

import java.util.ArrayList;
import java.util.List;

@Key(0xe6)
public class FaderSetupAction extends KlvCommand {

    public enum Action {
        CREATE,
        DELETE,
        MOVE,
        SWAP,
        CLONE,
        SETTINGS
    }

    @Unsigned(bits = 8, seq = 1)
    public Action type;

    /**
     * Both lists start as empty ArrayLists, so neither is null unless a caller sets it so.
     */
    @Collection(bits = 32, seq = 2)
    public List<FaderKey> fromList = new ArrayList<>();

    @Collection(bits = 32, seq = 3)
    public List<FaderKey> toList = new ArrayList<>();

    @Unsigned(bits = 8, seq = 4)
    public boolean isForced = false;

    /**
     * Declared in 8 bits here, whereas BusName, BusWidth and DownmixFormat declare PathId.PathType
     * in 32 bits.
     */
    @Unsigned(bits = 8, seq = 5)
    public PathId.PathType pathType;

    @Unsigned(bits = 8, seq = 6)
    public int controlIndex;

    @Unsigned(bits = 8, seq = 7)
    public boolean useControlLinking;

    @AdvString(seq = 8)
    public String remoteID = "";

    @Unsigned(bits = 32, seq = 9)
    public int resourceNumber;

    /**
     * layer and subLayer take 32 bits here, wider than the 8-bit layer in FaderPatchView.
     */
    @Unsigned(bits = 32, seq = 10)
    public int layer;

    @Unsigned(bits = 32, seq = 11)
    public int subLayer;

}
