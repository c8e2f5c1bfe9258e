/*
 * Provides lambda-driven regex replacement, an Enumeration-to-Stream adapter and a
 * supply-test-consume helper. The replace overloads without a start compile a String pattern if
 * needed and begin at index 0. They hand off to two recursive workers, which replace one match per
 * call and recurse on the rebuilt string. One worker replaces the whole match; the other gives the
 * lambda one group's text and replaces only that group.
 */
package com.welvevia.assist.misc;

import java.util.Enumeration;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class Java8Missing {

    public static String replace(String s,String regex,Function<MatchResult,String> lambda) {
        return replace(s,0,Pattern.compile(regex),lambda);
    }

    public static String replace(String s,String regex,int group,Function<String,String> lambda) {
        return replace(s,0,Pattern.compile(regex),group,lambda);
    }

    public static String replace(String s,Pattern regex,Function<MatchResult,String> lambda) {
        return replace(s,0,regex,lambda);
    }

    public static String replace(String s,Pattern regex,int group,Function<String,String> lambda) {
        return replace(s,0,regex,group,lambda);
    }

    /**
     * The search resumes after the replacement in the new string (one further on for an empty
     * match), so a replacement is never matched again.
     */
    public static String replace(String s,int start,Pattern regex,Function<MatchResult,String> lambda) {
        Matcher m = regex.matcher(s);
        // The length check comes first because find(start) throws IndexOutOfBoundsException when
        // start exceeds the input length.
        if (start > s.length() || !m.find(start)) return s;
        String replacement = lambda.apply(m.toMatchResult());
        // Example: s = "a1b22", regex \d+, lambda wrapping the match in <>. "1" at 1..2 gives
        // "a<1>b22" and resumes at 1+3 = 4. "22" at 5..7 gives "a<1>b<22>" and resumes at 9, where
        // find fails and the string is returned.
        return replace(s.substring(0,m.start()) + replacement + s.substring(m.end()),m.start() + replacement.length() + (m.end() == m.start() ? 1 : 0),regex,lambda);
    }

    public static String replace(String s,int start,Pattern regex,int group,Function<String,String> lambda) {
        Matcher m = regex.matcher(s);
        if (start > s.length() || !m.find(start)) return s;
        // Example: s = "x=1;y=2", regex (\w)=(\d), group 2, lambda doubling its text. "1" becomes
        // "11", giving "x=11;y=2" and resuming at 3+2-1 = 4. Then "2" becomes "22", resuming at
        // 8+2-1 = 9, the new length, where find fails.
        String replacement = lambda.apply(m.group(group));
        // resumes after the rest of the match, which the replacement has shifted
        return replace(s.substring(0,m.start(group)) + replacement + s.substring(m.end(group)),m.end() + replacement.length() - m.group(group).length() + (m.end() == m.start() ? 1 : 0),regex,group,lambda);
    }

    // ---------------------------------------------------------------------------------------------------------------------

    public static <T> Spliterator<T> spliterator(Enumeration<T> n) {
        return new EnumerationSpliterator<>(n);
    }

    /**
     * Sequential spliterator: tryAdvance pulls one element per call, trySplit returns null so it
     * never splits, and Long.MAX_VALUE reports the size as unknown.
     */
    public static class EnumerationSpliterator<T> implements Spliterator<T> {

        private final Enumeration<T> en;

        public EnumerationSpliterator(Enumeration<T> e) {
            en = e;
        }

        @Override public boolean tryAdvance(Consumer<? super T> action) {
            if (en.hasMoreElements()) {
                action.accept(en.nextElement());
                return true;
            }
            return false;
        }

        @Override public Spliterator<T> trySplit() {
            return null;
        }

        @Override public long estimateSize() {
            return Long.MAX_VALUE;
        }

        @Override public int characteristics() {
            return Spliterator.IMMUTABLE;
        }

    }

    public static <T> Stream<T> stream(Enumeration<T> en) {
        return StreamSupport.stream(spliterator(en),false);
    }

    // ---------------------------------------------------------------------------------------------------------------------

    public static <T> void supplyTestConsume(Supplier<T> s,Predicate<T> p,Consumer<T> c) {
        // The supplier is called once; that single value is tested and consumed only if it passes.
        T t = s.get();
        if (p.test(t)) c.accept(t);
    }

}
