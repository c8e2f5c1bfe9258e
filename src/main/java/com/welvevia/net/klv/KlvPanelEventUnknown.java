/*
 * Fallback for key 1 that keeps the remaining payload bytes in rest.
 */
package com.welvevia.net.klv;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;

@KeyUnknown
public class KlvPanelEventUnknown extends KlvPanelEvent {

   @Rest(seq = 1)
   byte[] rest;
}
