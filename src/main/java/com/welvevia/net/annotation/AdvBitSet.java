package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Similar to the BitSet annotation, an AdvBitSet/Mapped pair must follow each other in the
 * klv read/write order.  See Mapped annotation for explanation.
 *
 * seq - 0-based get/set seq number of the advanced mapped set type as defined in "Bosphorus seq data.csv"
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvBitSet
{
   /**
    * Zero-based sequence position of this field in the read and write order, shared with the
    * Mapped field that follows it.
    */
   int seq();
   int addedInVersion() default 0;
   int removedInVersion() default 31;
}
