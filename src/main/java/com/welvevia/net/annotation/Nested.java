package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A nested value (message) that is broken out of the main message to better organize the data.
 *
 * An nested object can be conditionally set by providing a conditional class/key that is used
 * to then parse the right type of object that was encoded. The cond should be a specified sub
 * section of a key and arg should perform the appropriate shift and mask ops to get that sub section.
 * During reading/writing the predicate seq is accessed first which is the 0-based index as defined 
 * in the spreadsheet "Bosphorus seq data.csv".
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Nested
{
   /**
    * Read or written at this sequence position, after the predicate seq has been checked.
    */
   int seq();
   /**
    * Empty cond means the nested type is fixed; otherwise arg selects the sub section of the key.
    */
   String cond() default "";
   int arg() default 0;
   int addedInVersion() default 0;
   int removedInVersion() default 31;
}
