package streaming;

import android.os.SystemClock;
import android.util.Pair;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import manifest.Candidate;
import androidx.media3.common.util.Util;

/**
 * Selects candidates from a list using a weighted random choice algorithm.
 */
public final class WeightedPicker {
  private final Random random;
  /**
   * Both maps hold expiry times on the elapsedRealtime clock, in milliseconds, keyed by candidate
   * id and by candidate key.
   */
  private final Map<String, Long> unavailableIds;
  private final Map<Integer, Long> unavailableKeys;
  /**
   * The cache key lists the available (id, weight) pairs of the lowest-key group in sorted order.
   * The same group gets the same pick until clear().
   */
  private final Map<List<Pair<String, Integer>>, Candidate> candidateCache;

    public WeightedPicker() {
    this(new Random());
  }

  WeightedPicker(Random random) {
    this.candidateCache = new HashMap<>();
    this.random = random;
    this.unavailableIds = new HashMap<>();
    this.unavailableKeys = new HashMap<>();
  }

  /**
   * Keys are collected first and removed afterwards, because removing during the entry iteration
   * would throw ConcurrentModificationException. An expiry equal to now counts as expired.
   */
  private static <T> void removeExpired(long currentTimeMs, Map<T, Long> expiries) {
    List<T> expiredKeys = new ArrayList<>();
    for (Map.Entry<T, Long> entry : expiries.entrySet()) {
      if (entry.getValue() <= currentTimeMs) {
        expiredKeys.add(entry.getKey());
      }
    }
    for (int index = 0; index < expiredKeys.size(); index++) {
      expiries.remove(expiredKeys.get(index));
    }
  }

  /**
   * The later expiry wins, so a shorter mark never shortens an earlier one. With 5000 stored and
   * 3000 given, 5000 stays.
   */
  private static <T> void putMaxExpiry(T key, long expiry, Map<T, Long> expiries) {
    long savedExpiry = expiry;
    if (expiries.containsKey(key)) {
      savedExpiry = Math.max(expiry, Util.castNonNull(expiries.get(key)));
    }
    expiries.put(key, savedExpiry);
  }

  /**
   * Marks a candidate as unavailable, it will be unselectable during the {@code
   * durationMs}.
   *
   * @param candidate the candidate that became unavailable.
   */
  public void markUnavailable(Candidate candidate, long durationMs) {
    // elapsedRealtime is monotonic, so wall-clock changes do not alter expiry. A durationMs near
    // Long.MAX_VALUE overflows to a negative expiry that removeExpired drops at once.
    long expiryMs = SystemClock.elapsedRealtime() + durationMs;
    putMaxExpiry(candidate.id, expiryMs, unavailableIds);
    // Integer.MIN_VALUE means the candidate has no key; only its id is blocked then.
    if (candidate.key != Integer.MIN_VALUE) {
      putMaxExpiry(candidate.key, expiryMs, unavailableKeys);
    }
  }

  /** Returns the number of distinct keys for the available candidates. */
  public int countDistinctAvailable(List<Candidate> candidates) {
    Set<Integer> distinctAvailableKeys = new HashSet<>();
    List<Candidate> availableCandidates = filterAvailable(candidates);
    for (int index = 0; index < availableCandidates.size(); index++) {
      distinctAvailableKeys.add(availableCandidates.get(index).key);
    }
    return distinctAvailableKeys.size();
  }

  public void clear() {
    unavailableIds.clear();
    unavailableKeys.clear();
    candidateCache.clear();
  }

  /**
   * Selects an available candidate using a weighed random choice algorithm.
   *
   * <p>In order to stabilize the algorithm, the selection only considers the candidates sharing the
   * lowest key and caches the choice made for each such group.
   *
   * <p>The algorithm can degenerate to a weighed choice if all the candidates have the same key.
   */
  public Candidate select(List<Candidate> candidates) {
    List<Candidate> availableCandidates = filterAvailable(candidates);

    // With fewer than two available candidates, sorting, grouping and the cache are all skipped.
    if (availableCandidates.size() < 2) {
      return Iterables.getFirst(availableCandidates, null);
    }

    // Sorting by key, then id, makes each key group contiguous and keeps the cache key the same
    // whatever the input order.
    Collections.sort(availableCandidates, (a, b) -> compareCandidates(a, b));

    List<Pair<String, Integer>> idWeightPairs = new ArrayList<>();
    int lowestKey = availableCandidates.get(0).key;
    int index = 0;
    // This loop collects the lowest-key group. It leaves once a different key appears or the list
    // ends.
    while (true) {
      if (index < availableCandidates.size()) {
        Candidate next = availableCandidates.get(index);
        if (lowestKey == next.key) {
          idWeightPairs.add(new Pair<>(next.id, next.weight));
          index += 1;
          continue;
        }
        if (idWeightPairs.size() == 1) {
          // single id of a selected key, skip cache and picking algorithm.
          return availableCandidates.get(0);
        }
      }
      // The cache key lists only available candidates, so marking one unavailable changes the key
      // and forces a fresh pick.
      Candidate cached = candidateCache.get(idWeightPairs);
      if (cached == null) {
        // After the sort, the first idWeightPairs.size() entries are exactly the lowest-key group.
        cached = pickWeighted(availableCandidates.subList(0, idWeightPairs.size()));
        candidateCache.put(idWeightPairs, cached);
      }
      return cached;
    }
  }

  private List<Candidate> filterAvailable(List<Candidate> candidates) {
    // Expired marks are purged before filtering, so a candidate becomes selectable again as soon
    // as its time has passed.
    long nowMs = SystemClock.elapsedRealtime();
    removeExpired(nowMs, unavailableIds);
    removeExpired(nowMs, unavailableKeys);
    List<Candidate> result = new ArrayList<>();
    int index = 0;
    while (true) {
      if (index < candidates.size()) {
        Candidate candidate = candidates.get(index);
        if (!unavailableIds.containsKey(candidate.id)
            && !unavailableKeys.containsKey(candidate.key)) {
          result.add(candidate);
        }
        index += 1;
        continue;
      } else {
        return result;
      }
    }
  }

  private Candidate pickWeighted(List<Candidate> candidates) {
    int totalWeight = 0;
    for (int index = 0; index < candidates.size(); index++) {
      totalWeight += candidates.get(index).weight;
    }
    // nextInt throws IllegalArgumentException unless the total weight is positive. With weights 1
    // and 3 the total is 4: a rand of 0 picks the first candidate, and 1 to 3 pick the second.
    int rand = random.nextInt(totalWeight);
    int recomputedTotalWeight = 0;
    int index = 0;
    while (true) {
      if (index < candidates.size()) {
        Candidate candidate = candidates.get(index);
        recomputedTotalWeight += candidate.weight;
        if (recomputedTotalWeight <= rand) {
            index += 1;
        } else {
            return candidate;
        }
      } else {
        // This is reached only when the running total never passes rand, which needs negative
        // weights.
        return Iterables.getLast(candidates);
      }
    }
  }

  private static int compareCandidates(Candidate a, Candidate b) {
    int keyOrder = Integer.compare(a.key, b.key);
    // Ties on key are broken by id, so the order is total and the sort is repeatable.
    return keyOrder == 0 ? a.id.compareTo(b.id) : keyOrder;
  }

  /** Returns the number of distinct keys for the provided candidate list. */
  public static int countDistinctKeys(List<Candidate> candidates) {
    Set<Integer> distinctKeys = new HashSet<>();
    for (int index = 0; index < candidates.size(); index++) {
      distinctKeys.add(candidates.get(index).key);
    }
    return distinctKeys.size();
  }
}
