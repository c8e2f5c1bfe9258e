package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An unsigned value (int, short, byte-char) typically 1 or more bytes in size.
 * The count is for the special case when a field is used more than once and its value is a count/identifier.
 * In this case, a value is read that identifies the number of subsequent values to read of the same type (index 0 is always the count).
 *
 * bits = 1, 2, 4, 8, 16, 32 are automatically parsed
 * bits = any other number requires a bit buffer number.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Unsigned
{
   int seq();
   int bitBuffer() default 0;
   /**
    * Widths outside the automatic set need a nonzero bitBuffer to pack into.
    */
   int bits();
   /**
    * When set, names the field whose value gives how many values of this type follow.
    */
   int countSeq() default 0;
   int addedInVersion() default 0;
   int removedInVersion() default 31;
}
