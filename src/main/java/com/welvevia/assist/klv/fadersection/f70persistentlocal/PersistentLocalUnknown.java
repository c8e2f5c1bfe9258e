/*
 * Fallback key-70 persistent-local variant marked @KeyUnknown, which keeps its payload as a @Rest
 * byte array.
 */
package com.welvevia.assist.klv.fadersection.f70persistentlocal;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class PersistentLocalUnknown extends PersistentLocalFeature {
    @Rest(seq=1)
    byte[] rest;
}
