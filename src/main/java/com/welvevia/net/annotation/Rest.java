package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A value i.e. byte array that represents the rest of the bytes to process.
 * Do not use with Keyed because the last bytes read are the return map.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Rest
{
   /**
    * Consumes every remaining byte up to the message limit, so it must be the last field read.
    */
   int seq();
   int addedInVersion() default 0;
   int removedInVersion() default 31;
}
