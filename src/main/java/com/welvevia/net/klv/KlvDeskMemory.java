/*
 * Models message key 0, which matches DM's position in KlvType. Only feature is declared here,
 * while colonKey also reads data and index, which KlvDeskMemoryUnknown declares.
 */
package com.welvevia.net.klv;

import static java.lang.String.format;

import com.welvevia.assist.misc.Json;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;

@Key(0)
public class KlvDeskMemory extends KlvMessage {

   @Keyed(seq = 1, bitBuffer = 32, bits = 9)
   public int feature;

   @Override
   public String colonKey() {
      // Reads super.json() so that feature, data and index, which json() below removes, are still
      // present.
      Json json = super.json();
      return format("DM:%s:%s:%s", json.integer("feature"), json.integer("data"), json.integer("index"));
   }

   @Override
   public Json json() {
      return super.json()
            .remove("feature")
            .remove("data")
            .remove("index")
            .remove("rest")
            .remove("length",(data)-> data.size() > 1);

   }
}
