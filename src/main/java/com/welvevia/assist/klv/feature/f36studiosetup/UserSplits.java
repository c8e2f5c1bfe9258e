/*
 * Studio setup message 0x04 carrying exactly three UserSplit entries, since fixedSize sets the
 * count rather than a bit width.
 */
package com.welvevia.assist.klv.feature.f36studiosetup;

import com.welvevia.assist.klv.nested.UserSplit;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Key;

import java.util.List;

@Key(0x04)
public class UserSplits extends StudioSetupFeature {
    @Collection(seq = 1, fixedSize = 3)
    public List<UserSplit> users;
}
