package com.welvevia.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation overrides the typical 32 bit single byte key and instead reads a longer multi byte section
 * which must be read elsewhere inside the message thus allowing annotation based parsing of the rest of the values.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyUnknown
{
}
