/*
 * Fallback route variant marked @KeyUnknown. It keeps the remaining bytes in rest.
 */
package com.welvevia.assist.klv.pathmemory.f08route;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class RouteUnknown extends RoutePathMemory
{
    @Rest(seq=1)
    byte[] rest;
}
