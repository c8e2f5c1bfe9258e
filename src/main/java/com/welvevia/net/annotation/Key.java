package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation denotes the 32 bit single byte encoded class/instance key.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Key
{
   /**
    * The whole 32-bit key value identifying the class or instance.
    */
   int value();
}
