/*
 * Runtime-retained annotation giving a seq, a byte count and a version window defaulting 0 to 31.
 */
package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Skip
{
   int seq();
   int bytes();
   int addedInVersion() default 0;
   int removedInVersion() default 31;
}
