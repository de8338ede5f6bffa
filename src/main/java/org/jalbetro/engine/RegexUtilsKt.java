/*
 * Adapts java.util.regex matchers and results to the engine's types. Find and full-match wrap a
 * successful Matcher in xo0 or return null, and match offsets become qe0 ranges through e71.W1. cy
 * flags are folded into an int bit mask or filtered back out of one. Each public method delegates
 * to a private implementation.
 */
package org.jalbetro.engine;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public abstract class RegexUtilsKt {
    public static final wo0 findAt(final Matcher matcher, final int n, final CharSequence charSequence) {
        return findFrom(matcher, n, charSequence);
    }

    public static final wo0 matchEntire(final Matcher matcher, final CharSequence charSequence) {
        return matchEntireImpl(matcher, charSequence);
    }

    public static final qe0 rangeOf(final MatchResult matchResult) {
        return rangeOfImpl(matchResult);
    }

    public static final qe0 groupRange(final MatchResult matchResult, final int n) {
        return groupRangeImpl(matchResult, n);
    }

    public static final int combineFlags(final Iterable iterable) {
        return combineFlagsImpl(iterable);
    }

    /**
     * find(n) resets the matcher and searches from index n; it throws IndexOutOfBoundsException
     * when n is negative or past the input length.
     */
    private static final wo0 findFrom(final Matcher matcher, final int n, final CharSequence charSequence) {
        return matcher.find(n) ? new xo0(matcher, charSequence) : null;
    }

    private static final <T extends Enum<T> & cy> Set<T> flagSetOf(final int n) {
        ff0.y(4, "");
        final EnumSet enumSet = EnumSet.allOf(Enum.class);
        ff0.m(enumSet);
        ff0.w();
        // Keeps the flags whose masked bits of n equal their value.
        final class FlagFilter extends nk0 implements o00 {
            public FlagFilter() {
                super(1);
            }

            public final Boolean matches(final T e) {
                int value = n;
                cy flag = (cy) e;
                // A flag whose value is 0 therefore matches whenever n clears all of its mask
                // bits, for example mask 3, value 0 and n 4.
                return (value & flag.b()) == flag.getValue();
            }

            @Override
            public Object x(Object o) {
                return matches((T) (Enum) o);
            }
        }
        ih.Q0(enumSet, new FlagFilter());
        // The returned view is read-only, so writes through it throw
        // UnsupportedOperationException.
        final Set unmodifiableSet = Collections.unmodifiableSet(enumSet);
        ff0.o(unmodifiableSet, "unmodifiableSet(...)");
        return unmodifiableSet;
    }

    private static final wo0 matchEntireImpl(final Matcher matcher, final CharSequence charSequence) {
        // matches() needs the whole input to match, unlike find.
        return matcher.matches() ? new xo0(matcher, charSequence) : null;
    }

    private static final qe0 rangeOfImpl(final MatchResult matchResult) {
        // end() is one past the last matched character, so the pair spans exactly the last match.
        return e71.W1(matchResult.start(), matchResult.end());
    }

    private static final qe0 groupRangeImpl(final MatchResult matchResult, final int n) {
        // For a group that took no part in the match, start(n) and end(n) are both -1.
        return e71.W1(matchResult.start(n), matchResult.end(n));
    }

    /**
     * ORs every flag's value together. An empty iterable gives 0, and overlapping values merge, so
     * 1, 2 and 3 give 3.
     */
    private static final int combineFlagsImpl(final Iterable<? extends  cy> iterable) {
        int n = 0;
        for (final cy flag : iterable) {
            n |= flag.getValue();
        }
        return n;
    }
}
