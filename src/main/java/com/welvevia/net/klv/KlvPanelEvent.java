/*
 * Models message key 1: a 5-bit version and a 22-bit id follow klvType's 5 bits to fill 32, then
 * comes a 32-bit length. It keys as "PE:<id>".
 */
package com.welvevia.net.klv;

import static java.lang.String.format;

import com.welvevia.assist.misc.Json;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;

@Key(1)
public class KlvPanelEvent extends KlvMessage {

   @Unsigned(seq = 1, bitBuffer = 32, bits = 5)
   int version;

   @Keyed(seq = 2, bitBuffer = 32, bits = 22)
   int id;

   @Unsigned(seq = 3, bits = 32)
   int length;

   @Override
   public String colonKey() {
      // Uses super.json() because json() removes "id", which the key is built from.
      Json json = super.json();
      return format("PE:%s", json.string("id"));
   }

   @Override
   public Json json() {
      return super.json()
            .remove("version")
            .remove("id")
            .remove("rest")
            .remove("length",(data)-> data.size() > 1);

   }
}
