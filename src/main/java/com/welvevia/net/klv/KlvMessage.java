/*
 * Base of the KLV message types; the 5-bit klvType comes first, and json() hides it. toString
 * joins key() with that JSON, so on a bare KlvMessage it throws, as colonKey() does.
 */
package com.welvevia.net.klv;

import static com.google.common.base.CaseFormat.LOWER_CAMEL;
import static com.google.common.base.CaseFormat.UPPER_CAMEL;
import static java.lang.String.format;

import com.welvevia.assist.misc.Json;
import com.welvevia.net.annotation.Keyed;

public class KlvMessage {

   @Keyed(seq = 1, bitBuffer = 32, bits = 5)
   public KlvType klvType;

   public enum KlvType {
      DM, PE, F, PM, FS, C, P
   }

   public Json json() {
      return new Json(this).remove("klvType");
   }



   public String colonKey() {
      throw new RuntimeException("no KLV key");
   }



   public String indexSuffix(){
      return "";
   }

   // Known messages from other packages are keyed by class name; the rest by their colon key
   public String key() {
      // For example, a class FooBar in another package gives "fooBar" plus indexSuffix(), which is
      // empty unless overridden.
      return  ( getClass().getPackage() != KlvMessage.class.getPackage() && !getClass().getSimpleName().endsWith("Unknown")) ?
            UPPER_CAMEL.to(LOWER_CAMEL, getClass().getSimpleName()) + indexSuffix() : colonKey();
   }

   @Override
   public String toString() {
      return format("%s %s", key(), json().toString());
   }
}
