/*
 * Runtime-retained annotation holding a collection's seq, bit width, count seq, fixed size and
 * version window, defaulting 0 to 31.
 */
package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Collection
{
   int seq();
   int bits() default 0;
   int countSeq() default 0;
   int fixedSize() default 0;
   int addedInVersion() default 0;
   int removedInVersion() default 31;
}
