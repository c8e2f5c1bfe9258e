/*
 * Models the message with key 5: a 5-bit version and a 22-bit id fill the 32-bit buffer after
 * klvType's 5 bits, followed by a 32-bit length. It keys as "C:<id>".
 */
package com.welvevia.net.klv;

import static java.lang.String.format;

import com.welvevia.assist.misc.Json;
import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Unsigned;

@Key(5)
public class KlvCommand extends KlvMessage {

   @Unsigned(seq = 1, bitBuffer = 32, bits = 5)
   public int version;

   @Keyed(seq = 2, bitBuffer = 32, bits = 22)
   public int id;

   @Unsigned(seq = 3, bits = 32)
   public int length;


   @Override
   public String colonKey() {
      // Uses super.json() because this class's json() removes "id", which the key is built from.
      Json json = super.json();
      return format("C:%s", json.string("id"));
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
