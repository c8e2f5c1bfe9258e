/*
 * Pairs one field with one of its wire-format annotations and exposes that annotation's attributes
 * to Hierarchy. Each getter dispatches with instanceof checks, and since an annotation has one
 * type, the order of the checks does not matter.
 */
package com.welvevia.net.hierarchy;

import com.welvevia.net.annotation.AdvBitSet;
import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Keyed;
import com.welvevia.net.annotation.Message;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Rest;
import com.welvevia.net.annotation.Signed;
import com.welvevia.net.annotation.Skip;
import com.welvevia.net.annotation.Unsigned;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class Sequenced {
	Field field;
	Annotation annotation;

	public Sequenced(Field field, Annotation annotation) {
		this.field = field;
		this.annotation = annotation;
	}
	/**
	 * seq, addedInVersion and removedInVersion are read from whichever of the ten handled
	 * annotation types is present; any other annotation throws.
	 */
	public int getSeq() {
		if (isNested()) {
			return ((Nested)annotation).seq();
		} else if (isCollection()) {
			return ((Collection)annotation).seq();
		} else if (isString()) {
			return ((AdvString)annotation).seq();
		} else if (isBitSet()) {
			return ((AdvBitSet)annotation).seq();
		} else if (isKeyed()) {
			return ((Keyed)annotation).seq();
		} else if (isUnsigned()) {
			return ((Unsigned)annotation).seq();
		} else if (isRest()){
			return ((Rest)annotation).seq();
		} else if (isSigned()) {
			return ((Signed)annotation).seq();
		} else if (isMessage()){
			return ((Message)annotation).seq();
		} else if (isSkip()){
			return ((Skip)annotation).seq();
		}
		throw new RuntimeException(String.format("unknown annotation[%s]", annotation.annotationType().getSimpleName()));
	}
	
	/**
	 * Hierarchy reads a field only when addedInVersion <= version < removedInVersion.
	 */
	public int getAddedInVersion() {
		if (isNested()) {
			return ((Nested)annotation).addedInVersion();
		} else if (isCollection()) {
			return ((Collection)annotation).addedInVersion();
		} else if (isString()) {
			return ((AdvString)annotation).addedInVersion();
		} else if (isBitSet()) {
			return ((AdvBitSet)annotation).addedInVersion();
		} else if (isKeyed()) {
			return ((Keyed)annotation).addedInVersion();
		} else if (isUnsigned()) {
			return ((Unsigned)annotation).addedInVersion();
		} else if (isRest()){
			return ((Rest)annotation).addedInVersion();
		} else if (isSigned()) {
			return ((Signed)annotation).addedInVersion();
		} else if (isMessage()){
			return ((Message)annotation).addedInVersion();
		} else if (isSkip()){
			return ((Skip)annotation).addedInVersion();
		}
		throw new RuntimeException("unknown annotation");
	}
	
	public int getRemovedInVersion() {
		if (isNested()) {
			return ((Nested)annotation).removedInVersion();
		} else if (isCollection()) {
			return ((Collection)annotation).removedInVersion();
		} else if (isString()) {
			return ((AdvString)annotation).removedInVersion();
		} else if (isBitSet()) {
			return ((AdvBitSet)annotation).removedInVersion();
		} else if (isKeyed()) {
			return ((Keyed)annotation).removedInVersion();
		} else if (isUnsigned()) {
			return ((Unsigned)annotation).removedInVersion();
		} else if (isRest()){
			return ((Rest)annotation).removedInVersion();
		} else if (isSigned()) {
			return ((Signed)annotation).removedInVersion();
		} else if (isMessage()){
			return ((Message)annotation).removedInVersion();
		} else if (isSkip()){
			return ((Skip)annotation).removedInVersion();
		}
		throw new RuntimeException("unknown annotation");
	}

	public boolean isNested() {
		return annotation instanceof Nested;
	}
	
	public boolean isMessage() {
		return annotation instanceof Message;
	}
	
	public boolean isCollection() {
		return annotation instanceof Collection;
	}
	
	public boolean isString() {
		return annotation instanceof AdvString;
	}
	
	public boolean isSkip() {
		return annotation instanceof Skip;
	}
	
	public boolean isBitSet() {
		return annotation instanceof AdvBitSet;
	}

	public boolean isKeyed() {
		return annotation instanceof Keyed;
	}
	
	public boolean isUnsigned() {
		return annotation instanceof Unsigned;
	}
	public boolean isSigned() {
		return annotation instanceof Signed;
	}
	public boolean isRest() {
		return annotation instanceof Rest;
	}
	
	/**
	 * Casts without checking: anything not Keyed or Unsigned is treated as Signed, so calling this
	 * for another kind throws ClassCastException.
	 */
	public int getBitBuffer() {
		if (isKeyed()) {
			return ((Keyed)annotation).bitBuffer();
		} else if (isUnsigned()) {
			return ((Unsigned)annotation).bitBuffer();
		} else {
			return ((Signed)annotation).bitBuffer();
		}
	}
	
	/**
	 * For a Collection, a positive value means the element count is read or written inline with
	 * that many bits.
	 */
	public int getBits() {
		if (isKeyed()) {
			return ((Keyed)annotation).bits();
		} else if (isUnsigned()) {
			return ((Unsigned)annotation).bits();
		} else if (isCollection()) {
			return ((Collection)annotation).bits();
		} else {
			return ((Signed)annotation).bits();
		}
	}
	
	/**
	 * Only valid for Skip: the number of bytes skipped on read and written as zeros.
	 */
	public int getBytes() {
		return ((Skip)annotation).bytes();
	}
	
	/**
	 * Only valid for Collection: the count used when neither bits nor countSeq is set.
	 */
	public int getFixedSize() {
		return ((Collection)annotation).fixedSize();
	}
	
	/**
	 * Seq of the field passed to a Nested field's cond method.
	 */
	public int getArg() {
		return ((Nested)annotation).arg();
	}
	
	/**
	 * Name of a method on the declaring class that decides whether the nested object is present;
	 * an empty name means it is always present.
	 */
	public String getCond() {
		return ((Nested)annotation).cond();
	}
	
	/**
	 * For Unsigned, the seq of the collection whose size the writer stores here. Anything else is
	 * treated as a Collection, giving the seq of the count field the reader takes the size from.
	 */
	public int getCountSeq() {
		if (isUnsigned()) {
			return ((Unsigned)annotation).countSeq();
		} else {
			return ((Collection)annotation).countSeq();
		}
	}
	
	public Field getField() {
		return field;
	}
	
	
}
