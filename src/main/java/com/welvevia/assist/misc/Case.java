/*
 * First-match dispatch on one value: each chained when tests it by regex, predicate or equality.
 * The first test that passes runs its consumer and sets done, so later when calls and otherwise do
 * nothing. Earlier calls in the chain therefore take priority.
 */
package com.welvevia.assist.misc;

import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// A really really simple way of defining switch logic but without a switch statement...

public class Case<T> {

    T value;
    boolean done = false;

    private Case(T value) {
        this.value = value;
    }

    public static <T> Case<T> select(T value) {
        return new Case<>(value);
    }

    // ---------------------------------------------------------------------------------------------------------------------

    public Case<T> when(Pattern regex,Consumer<MatchResult> consumer) {
        if (!done) {
            // The regex runs on value.toString() with find, so a match anywhere in the text
            // counts.
            Matcher m = regex.matcher(value.toString());
            if (m.find()) {
                done = true;
                consumer.accept(m.toMatchResult());
            }
        }
        return this;
    }

    public Case<T> when(Predicate<T> predicate,Consumer<T> consumer) {
        if (!done && predicate.test(value)) {
            done = true;
            consumer.accept(value);
        }
        return this;
    }

    public Case<T> when(T other,Consumer<T> consumer) {
        if (!done && value.equals(other)) {
            done = true;
            consumer.accept(value);
        }
        return this;
    }

    public void otherwise(Consumer<T> consumer) {
        if (!done) consumer.accept(value);
    }

}
