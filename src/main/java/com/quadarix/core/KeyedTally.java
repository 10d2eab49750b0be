/*
 * Accumulates an int sum and a count of added values under a fixed key, and orders instances by
 * the sum alone, so two tallies with equal sums compare as 0 whatever their counts.
 */
package com.quadarix.core;

class KeyedTally implements Comparable {
    private final String key;
    private int total;
    private int count;

    KeyedTally(String k) {
        key = k;
    }

    void add(int value) {
        total += value;
        count++;
    }

    String getKey() {
        return key;
    }

    @Override
    public int compareTo(Object o) {
        final KeyedTally c = (KeyedTally) o;
        return total != c.total ? total < c.total ? -1 : 1 : 0;
    }

    int getCount() {
        return count;
    }

    public int compareByTotal(KeyedTally c) {
        return total != c.total ? total < c.total ? -1 : 1 : 0;
    }
}
