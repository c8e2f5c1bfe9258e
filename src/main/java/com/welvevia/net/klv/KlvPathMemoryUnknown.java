/*
 * Fallback for key 3: klvType 5, feature 9, data 7 and index 11 bits fill 32, then come a 32-bit
 * length and the leftover bytes.
 */
package com.welvevia.net.klv;

import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Unsigned;

@KeyUnknown
public class KlvPathMemoryUnknown extends KlvPathMemory {

   @Unsigned(seq = 1, bitBuffer = 32, bits = 7)
   int data;

   @Unsigned(seq = 2, bitBuffer = 32, bits = 11)
   int index;

   @Unsigned(seq = 3, bits = 32)
   int length;

   @Rest(seq = 4)
   byte[] rest;
}
