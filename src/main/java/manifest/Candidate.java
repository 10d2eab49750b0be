package manifest;

/**
 * A source to choose from, with an id, a key that groups sources (Integer.MIN_VALUE for none)
 * and a selection weight.
 */
public final class Candidate {
    public final String id;
    public final int key;
    public final int weight;

    public Candidate(String id, int key, int weight) {
        this.id = id;
        this.key = key;
        this.weight = weight;
    }
}
