/*
 * Template management message under key 2 that carries a single 8-bit UpdateEnd value.
 */
package com.welvevia.assist.klv.panel.f27template;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Unsigned;

@Key(2)
public class BlockUpdate extends TemplateManagementFeature {
    /**
     * The order of the constants fixes their ordinals: end is 0 and begin is 1.
     */
    public enum UpdateEnd {
        end,begin
    }

    @Unsigned(seq = 1, bits = 8)
    UpdateEnd updateEnd;
}
