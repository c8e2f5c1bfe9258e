/*
 * Runtime-retained annotation tagging a message type with its seq and a version window defaulting
 * 0 to 31.
 */
package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * denotes a message class.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Message
{
   int seq();
   int addedInVersion() default 0;
   int removedInVersion() default 31;
}
