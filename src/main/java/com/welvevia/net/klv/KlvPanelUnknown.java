/*
 * Fallback for key 6: a 7-bit data and an 11-bit index complete 32 bits, and rest follows with no
 * length field.
 */
package com.welvevia.net.klv;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Unsigned;

@KeyUnknown
public class KlvPanelUnknown extends KlvPanel {
   @Unsigned(seq = 1, bitBuffer = 32, bits = 7)
   int data;

   @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
   int index;

   @Rest(seq = 3)
   byte[] rest;
}
