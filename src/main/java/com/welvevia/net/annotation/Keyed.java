package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A value that is associated with a particular key for a return response map.
 *
 * bits = 1, 2, 4, 8, 16, 32 are automatically parsed
 * bits = 0 is always interpreted as a bit flag (true/false)
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Keyed
{
   /**
    * bits of zero means a true or false flag rather than a number.
    */
   int seq();
   int bitBuffer() default 0;
   int bits();
   int addedInVersion() default 0;
   int removedInVersion() default 31;
}
