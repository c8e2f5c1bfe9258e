package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Use this in place of String because the Klv FirmwareVersion and VersionRange type both depend on the
 * context (current revision).  Technically, these types are Strings and should be represented as same
 * in the model but the KlvHierarchy has to know what type to create with AdvBitSet and the AdvString
 * maps to a field which can then be assigned to an Advanced BitSet type.  See the AdvBitSet
 * annotation and Mapped annotation.
 *
 * seq - 0-based get/set seq number of the advanced mapped string type as defined in "Bosphorus seq data.csv"
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvString
{
   /**
    * Zero-based sequence position; the mapped field later turns this string into an advanced bit
    * set type.
    */
   int seq();
   int addedInVersion() default 0;
   /**
    * Default of 31 marks a field that is never removed in any supported version.
    */
   int removedInVersion() default 31;
}
