/*
 * Describes a named I/O list with an id, an address, a list of view names as Strings entries, and
 * a separate 32-bit count.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class IoList {

  @AdvString(seq = 1)
  public String name;

  @Unsigned(seq = 2, bits = 32)
  public int id;

  @Nested(seq = 3)
  public HidNoPort hid;

  @Collection(seq = 4, bits = 32)
  public List<Strings> viewNames;

  @Unsigned(seq = 5, bits = 32)
  public int count;

}
