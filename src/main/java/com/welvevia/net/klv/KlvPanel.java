/*
 * Models message key 6, which matches P's position in KlvType, and keys as "P:feature:data:index".
 * Its json() strips feature, data and rest but leaves index.
 */
package com.welvevia.net.klv;

import static java.lang.String.format;

import com.welvevia.assist.misc.Json;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;

@Key(6)
public class KlvPanel extends KlvMessage {

   @Keyed(seq = 1, bitBuffer = 32, bits = 9)
   public int feature;

   @Override
   public String colonKey() {
      // super.json() still holds the fields that json() strips, so the key can read them.
      Json json = super.json();
      return format("P:%s:%s:%s", json.integer("feature"), json.integer("data"), json.integer("index"));
   }

   @Override
   public Json json() {
      return super.json()
            .remove("feature")
            .remove("data")
            .remove("rest")
            .remove("length",(data)-> data.size() > 1);

   }
}
