/*
 * Reads and writes annotated objects as a bit-packed stream through BitReader and BitWriter. A
 * keyed field in a superclass picks which subclass follows. The constructor scans for @Key and
 * @KeyUnknown classes to build the superclass-to-subclass lookup. Reading walks each class's
 * Sequence in seq order and puts field values into one map, which the superclass and then the
 * chosen subclass share. Only after that does it create the resolved class and set its fields.
 * Writing recurses to the root superclass first, so the stream order matches reading.
 */
package com.welvevia.net.hierarchy;

import com.welvevia.net.annotation.Key;
import com.welvevia.net.annotation.KeyUnknown;
import com.welvevia.net.codec.KlvMessageEncoder;
import com.welvevia.net.klv.KlvMessage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.reflections.Reflections;

public class Hierarchy {
	Map<Class<?>, Map<Integer, Class<?>>> subclasses = new HashMap<Class<?>, Map<Integer, Class<?>>>();
	Map<Class<?>, Class<?>> keyUnknowns = new HashMap<Class<?>, Class<?>>();

	public Hierarchy(Reflections reflections) {
		for (Class<?> subclass : reflections.getTypesAnnotatedWith(Key.class, true)) {
			Class<?> superclass = subclass.getSuperclass();
			Map<Integer, Class<?>> keyMap = subclasses.get(superclass);
			if (keyMap == null) {
				keyMap = new HashMap<Integer, Class<?>>();
				subclasses.put(superclass, keyMap);
			}
			keyMap.put(subclass.getAnnotation(Key.class).value(), subclass);
		}
		for (Class<?> subclass : reflections.getTypesAnnotatedWith(KeyUnknown.class)) {
			keyUnknowns.put(subclass.getSuperclass(), subclass);
		}
	}

	/**
	 * Resolves the concrete class and all field values first, then creates the instance with its
	 * no-argument constructor. Strings are set as they are. Every other value goes through setInt,
	 * so an int read into a boolean, enum or String field is converted there. Any failure is
	 * rethrown naming the requested type.
	 */
	public <T> T read(Class<T> type, BitReader kv) {

		Map<Field, Object> values = new HashMap<Field, Object>();

		// values starts empty here, so a nested or listed object never sees the version of the
		// object that contains it.
		Class<T> returnedClass = read(type, kv, values);
		try {
			T instance = returnedClass.newInstance();
			for (Map.Entry<Field, Object> entry : values.entrySet()) {
				if (entry.getValue() instanceof String) {
					entry.getKey().set(instance, entry.getValue());

				} else {
					setInt(entry.getKey(), instance, entry.getValue());
				}
			}
			return instance;
		} catch (Exception e) {
			throw new RuntimeException(String.format("error creating instance of[%s]", type.getName()), e);
		}
	}
	
	private <T> Class<T> read(final Class<T> type, BitReader kv,
			Map<Field, Object> values) {
		Class<T> keyedClass = null;
		int version = 0;
		// The version comes only from an int field named version that is already in values,
		// meaning one read in a superclass pass. Fields of the class that declares version itself
		// are checked against 0.
		for (Field field :values.keySet()) {
			if (field.getType() == int.class && field.getName().equals("version")) {
				version = (int)values.get(field);
			}
		}
		Sequence<Class<?>> sequence = getSequence(type);
		for (Sequenced seq : sequence) {
			// Fields outside [added, removed) are skipped without consuming bits. For example,
			// added 2 and removed 5 is read for versions 2 to 4 and skipped for 1 or 5.
			if (seq.getAddedInVersion() > version || version >= seq.getRemovedInVersion()) {
				Logger.getAnonymousLogger().info(String.format("ignored incoming[v%s] field[%s.%s] (added[v%s] removed[v%s])", version, type.getSimpleName(), seq.field.getName(), seq.getAddedInVersion(), seq.getRemovedInVersion())); 
				continue;
			}
			// The key picks the subclass by its @Key value, or else the @KeyUnknown fallback, and
			// is also kept as the field's own value; if there are several keyed fields, the last
			// one decides.
			if (seq.isKeyed()) {
				int key = kv.readUnsigned(seq.getBitBuffer(), seq.getBits());
				keyedClass = getSubclass(type, key);
				if (keyedClass == null) {
					keyedClass = getSubclass(type);
					if (keyedClass == null) {
						throw new RuntimeException(String.format("No Key or KeyUnknown found for class[%s] faderKey[%s]",
								type.getName(), key));
					}
				}
				values.put(seq.getField(), key);
			} else if (seq.isUnsigned()) {
				values.put(seq.getField(), kv.readUnsigned(seq.getBitBuffer(), seq.getBits()));
			} else if (seq.isSigned()) {
				values.put(seq.getField(), kv.readSigned(seq.getBitBuffer(), seq.getBits()));
			} else if (seq.isString()) {
				// A 32-bit length, then one 8-bit unsigned value per char, so "abc" consumes 32 +
				// 24 bits.
				int length = kv.readUnsigned(0, 32);
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i <length; i++) {
					sb.append((char)kv.readUnsigned(0,8));
				}

				values.put(seq.getField(), sb.toString());
			} else if (seq.isSkip()) {
				kv.skip(seq.getBytes());
			} else if (seq.isBitSet()) {
				int bitCount = kv.readUnsigned(0, 32);
				if (bitCount < 0) {
					throw new RuntimeException(String.format("invalid bit count[%s] for field[%s.%s]",
							bitCount, type.getSimpleName(), seq.getField().getName()));
				}
				// Computed in long so that adding 7 cannot overflow near Integer.MAX_VALUE; for
				// example, 10 bits give 2 bytes.
				int byteCount = (int) ((bitCount + 7L) / 8);
				// read the bytes before allocating, so the size is backed by the data received
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				for (int byteIx = 0; byteIx < byteCount; byteIx++) {
					bytes.write(kv.readUnsigned(0, 8));
				}
				byte[] data = bytes.toByteArray();
				boolean[] bitSet = new boolean[bitCount];

				for (int byteIx = 0; byteIx < byteCount; byteIx++) {
					int b = data[byteIx] & 0xff;
					// Bits go least significant first, to index 8*byteIx+bitIx. The last byte
					// supplies only the remainder: 10 bits take 8 from byte 0 and 2 from byte 1.
					for (int bitIx = 0; bitIx < (byteIx<byteCount-1 ? 8 : bitCount-8*(byteCount-1)); bitIx++) {
						bitSet[8*byteIx+bitIx] = (b&(1 << bitIx))!=0;
					}
				}
				values.put(seq.getField(), bitSet);
			} else if (seq.isCollection()) {
				ParameterizedType pt = (ParameterizedType) seq.getField().getGenericType();
				// A positive bits value means the count is read inline. Otherwise countSeq names a
				// field of this same class with a lower seq, already in values. Otherwise
				// fixedSize is used.
				int count = seq.getFixedSize();

				if (seq.getBits() > 0) {
					count = kv.readUnsigned(0, seq.getBits());
				} else if (seq.getCountSeq() > 0) {
					count = (int)values.get(sequence.get(seq.getCountSeq()).getField());
				}

				if (pt.getRawType() == List.class) {
					values.put(seq.getField(), read(count, (Class) pt.getActualTypeArguments()[0], kv));
				} else {
					throw new RuntimeException(String.format("@Collection[%s] not yet supported", pt.getRawType()));
				}
			} else if (seq.isNested()) {
				boolean doRead = true;
				// The cond method of type takes the arg field's type and is called on a fresh
				// instance of type, which needs a no-argument constructor. An enum arg stored as
				// an ordinal is turned back into its constant first. A failed call is logged, and
				// the object is read anyway.
				if (!seq.getCond().isEmpty()) {
					try {
						Field arg = sequence.get(seq.getArg()).getField();
						Method test = type.getDeclaredMethod(seq.getCond(), arg.getType());
						test.setAccessible(true);
						doRead = (Boolean)test.invoke(type.newInstance(), arg.getType().isEnum()
								? arg.getType().getEnumConstants()[(int) values.get(arg)] : values.get(arg));
					} catch (Exception e) {
						Logger.getAnonymousLogger().log(Level.SEVERE, String.format("error invoking cond for[%s]", type.getName()), e);
					}
				}
				if (doRead) {
					values.put(seq.getField(), read(seq.getField().getType(), kv));
				}
			} else if (seq.isRest()) {
				values.put(seq.getField(), kv.rest());
			} else if (seq.isMessage()) {
				values.put(seq.getField(), read(KlvMessage.class, kv));
			}
		}
		// go on with the fields of the subclass selected by the key
		return keyedClass == null ? type : read(keyedClass, kv, values);
	}
	

	private List read(int count, Class<?> listed, BitReader kv) {
		List list = new ArrayList();
		for (int i = 0; i < count; i++) {
			list.add(read(listed, kv));
		}
		return list;
	}

	private <T> Class<T> getSubclass(Class<T> type, int key) {
		Map<Integer, Class<?>> subclass = subclasses.get(type);
		return (Class<T>) (subclass == null ? null : subclass.get(key));
	}

	private <T> Class<T> getSubclass(Class<T> type) {
		return (Class<T>) keyUnknowns.get(type);
	}

	private <T> Sequence<T> getSequence(Class<?> type) {
		return new Sequence<T>((Class<T>) type);
	}

	/**
	 * key is the value to emit for a superclass keyed field, or -1 to emit the field's own value.
	 * Fields are written whatever their added and removed versions.
	 */
	private <T> void write(T instance, Class<?> type, BitWriter bitWriter, int key) {
		// the superclass fields come first, carrying the key of this subclass
		if (type.isAnnotationPresent(Key.class)) {
			write(instance, type.getSuperclass(), bitWriter, type.getAnnotation(Key.class).value());
		} else if (type.isAnnotationPresent(KeyUnknown.class)) {
			// A @KeyUnknown subclass has no key of its own, so -1 makes the keyed field write the
			// value stored in the instance.
			write(instance, type.getSuperclass(), bitWriter, -1);
		}
		try {
			Sequence<Class<?>> sequence = getSequence(type);
			for (Sequenced seq : sequence) {
				if (seq.isUnsigned()) {
					// The count field is first overwritten in the instance with the size of its
					// collection, so the written count matches the elements written.
					if (seq.getCountSeq() > 0) {
						seq.getField().setInt(instance, 
								((Collection)sequence.get(seq.getCountSeq()).getField().get(instance)).size());
					}
					bitWriter.writeUnsigned(seq.getBitBuffer(), seq.getBits(), getInt(seq.getField(), instance));
				} else if (seq.isSigned()) {
					bitWriter.writeSigned(seq.getBitBuffer(), seq.getBits(), getInt(seq.getField(), instance));
				} else if (seq.isString()) {
					String s = (String)seq.getField().get(instance);
					bitWriter.writeUnsigned(0, 32, s.length());
					for (int i = 0; i < s.length(); i++) {
						bitWriter.writeSigned(0, 8, s.charAt(i));
					}
				} else if (seq.isBitSet()) {
					boolean[] bitSet = (boolean[])seq.getField().get(instance);
					// Same layout as reading: {true,false,true} becomes a 32-bit count of 3, then
					// the byte 5.
					int byteCount = (bitSet.length+7)/8;
					bitWriter.writeUnsigned(0, 32, bitSet.length);
					for (int byteIx = 0; byteIx < byteCount; byteIx++) {
						int b = 0;
						for (int bitIx = 0; bitIx < (byteIx<byteCount-1 ? 8 : bitSet.length-8*(byteCount-1)); bitIx++) {
							b |= (bitSet[8*byteIx+bitIx] ? 1 : 0) << bitIx;
						}
						bitWriter.writeSigned(0, 8, b);
					}
				} else if (seq.isCollection()) {
					Object collection = seq.getField().get(instance);
					if (collection instanceof List) {
						List<?> list = (List)seq.getField().get(instance);
						// Write the count if necessary.
						if (seq.getBits() > 0) {
							// With fixedSize or a countSeq field, no count is written here, so the
							// reader must get the same count from those.
							bitWriter.writeUnsigned(0, seq.getBits(), list.size());
						}

						for (Object o :list) {
							write(o, o.getClass(), bitWriter, -1);
						}
					} else {
						throw new RuntimeException(String.format("@Collection[%s] not yet supported", collection.getClass().getName()));
					}
				} else if (seq.isNested()) {
					Object nested = seq.getField().get(instance);
					boolean doWrite = true;
					if (!seq.getCond().isEmpty()) {
						try {
							Field arg = sequence.get(seq.getArg()).getField();
							Method test = type.getDeclaredMethod(seq.getCond(), arg.getType());
							test.setAccessible(true);
							// The cond method receives the field value itself, an enum constant
							// rather than an ordinal. A failure is logged, and the object is
							// written anyway.
							doWrite = (Boolean)test.invoke(type.newInstance(), arg.get(instance));
						} catch (Exception e) {
							Logger.getAnonymousLogger().log(Level.SEVERE, String.format("error invoking cond for[%s]", type.getName()), e);
						}
					}
					if (doWrite) {
						write(nested, nested.getClass(), bitWriter, -1);
					}
				} else if (seq.isMessage()) {
					// The embedded message is encoded into its own little-endian buffer and passed
					// to KlvMessageEncoder.overwriteLength. Its bytes up to the writer index are
					// then copied into the bit stream.
					ByteBuf out = Unpooled.buffer().order(ByteOrder.LITTLE_ENDIAN);
					write(out, seq.getField().get(instance));
					KlvMessageEncoder.overwriteLength(out);
					byte[] msg = new byte[out.writerIndex()];
					out.readBytes(msg);
					bitWriter.write(msg);
				} else if (seq.isKeyed()) {
					// A key passed down from a @Key subclass wins over the field: a @Key(3)
					// subclass writes 3 even if the field holds 0.
					bitWriter.writeUnsigned(seq.getBitBuffer(), seq.getBits(), key >= 0 ? key : seq.getField().getInt(instance));
				} else if (seq.isRest()) {
					bitWriter.write((byte [])seq.getField().get(instance));
				} else if (seq.isSkip()) {
					bitWriter.write(new byte[seq.getBytes()]);
				}
			}
		} catch (Exception e) {
			// Errors from nested, list and message writes are caught again at each enclosing
			// level, so one failure can be logged several times.
			Logger.getAnonymousLogger().log(Level.SEVERE, String.format("error accessing instance of[%s]",
					instance.getClass().getName()), e);
			// a message that can't be written whole is not sent at all
			throw new RuntimeException(e);
		}
	}

	public <T> void write(ByteBuf byteBuf, T instance) {
		write(instance, instance.getClass(), new BitWriter(byteBuf), -1);
	}

	/**
	 * A String is parsed as hex, so "ff" gives 255 and "ffffffff" gives -1 after the cast from
	 * long. A boolean gives 1 or 0, an enum its ordinal (0 when null), and a long keeps its low 32
	 * bits.
	 */
	private <T> int getInt(Field field, T instance) throws IllegalArgumentException, IllegalAccessException {
		if (field.getType() == String.class) {
			return (int) Long.parseLong((String) field.get(instance), 16);
		} else if (field.getType() == boolean.class) {
			return (Boolean)field.get(instance) ? 1 : 0;
		} else if (field.getType().isEnum()) {
			return field.get(instance) == null ? 0 : ((Enum)field.get(instance)).ordinal();
		} else if (field.getType() == long.class) {
			return (int) (field.getLong(instance));
		} else {
			return field.getInt(instance);
		}
	}

	/**
	 * Reverses getInt: an Integer becomes a lowercase hex String, nonzero becomes true, and an
	 * ordinal too large falls back to the first enum constant. Lists, arrays and nested objects
	 * are set as they are.
	 */
	private <T> void setInt(Field field, T instance, Object value) throws IllegalArgumentException, IllegalAccessException {
		if (field.getType() == String.class) {
			field.set(instance, Integer.toHexString((Integer)value));
		} else if (field.getType() == boolean.class) {
			field.set(instance, ((Integer)value)!=0);
		} else if (field.getType().isEnum()) {
			int v = (int) value;
			field.set(instance, 
					field.getType().getEnumConstants()[v < field.getType().getEnumConstants().length ? v : 0]);
		} else {
			field.set(instance, value);
		}
	}
}
