package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * see the explanation for Nested
 *
 * pred is the 0-based access index expected to be a BoolFlags class instance
 *
 * arg is one of the BoolFlags with which to check if true/false
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Pred
{
   /**
    * Zero-based index of a field expected to hold a BoolFlags instance.
    */
   int pred();
   /**
    * Which flag of that BoolFlags decides whether the guarded field is present.
    */
   int arg();
}
