/*
 * One candidate that CandidateSelector ranks: its sequence string, weight, level, kind, type and
 * index.
 */
package candidate;

/**
 * Immutable holder of one candidate's six values: the constructor sets each final field once, with
 * no checks (seq may be null, any int is kept), and each getter returns its field unchanged.
 */
public class Candidate {

    private final String seq;
    private final int weight;
    private final int level;
    private final int kind;
    private final int type;
    private final int index;

    public Candidate(String seq, int weight, int level, int kind, int type, int index) {
        this.seq = seq;
        this.weight = weight;
        this.level = level;
        this.kind = kind;
        this.type = type;
        this.index = index;
    }

    public String getSeq() {
        return seq;
    }

    public int getWeight() {
        return weight;
    }

    public int getLevel() {
        return level;
    }

    public int getKind() {
        return kind;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}
