/*
 * Collects the annotated fields of one class into a map ordered by seq, which Hierarchy iterates
 * to read and write in stream order. The highest seq must equal the entry count, with no
 * duplicates: 1,2,3 passes, while 1,3 or 1,1 throws.
 */
package com.welvevia.net.hierarchy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class Sequence<T> implements Iterable<Sequenced> {
	
	Map<Integer , Sequenced> sequence = new TreeMap<Integer, Sequenced>();
	int entries = 0;
	
	public Sequence(Class<T> type) {
		for (Field field : type.getDeclaredFields()) {
			// Every annotation on a field becomes an entry, so any unrelated annotation makes
			// getSeq throw.
			for (Annotation annotation : field.getAnnotations()) {
				field.setAccessible(true);
				put(new Sequenced(field, annotation));
			}
		}
		if (sequence.size() != entries || highest != entries) {
			throw new RuntimeException(String.format("invalid sequence in class[%s]", type.getName()));
		}
	}
	
	int highest = 0;
	
	private void put(Sequenced sequenced) {
		sequence.put(sequenced.getSeq(), sequenced);
		entries++;
		highest = Math.max(highest, sequenced.getSeq());
	}

	public Sequenced get(int i) {
		return sequence.get(i);
	}

	@Override
	public Iterator<Sequenced> iterator() {
		return sequence.values().iterator();
	}
}
