package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A signed value (int, short, byte-char) typically 1 or more bytes in size.
 *
 * bits = 1, 2, 4, 8, 16, 32 are automatically parsed
 * bits = any other number requires a bit buffer number.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Signed
{
   int seq();
   int bitBuffer() default 0;
   /**
    * Widths other than 1, 2, 4, 8, 16 or 32 must be packed into a bitBuffer.
    */
   int bits();
   int addedInVersion() default 0;
   int removedInVersion() default 31;
}
