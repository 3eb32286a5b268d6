package trie;

/**
 * One occurrence of a dictionary word in a text; start and end are inclusive character positions.
 * Matches order by start, then end.
 */
public final class WordMatch implements Comparable<WordMatch>
{
    private final int start;
    private final int end;
    private final String word;

    public WordMatch(int start, int end, String word) {
        this.start = start;
        this.end = end;
        this.word = word;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getWord() {
        return word;
    }

    /**
     * Both ends are inclusive: start 2 and end 4 give 3.
     */
    public int size() {
        return end - start + 1;
    }

    @Override
    public int compareTo(WordMatch other) {
        // The word is ignored, so two matches over the same span compare as equal. Positions are
        // compared directly rather than subtracted.
        if (start != other.start) {
            return start < other.start ? -1 : 1;
        }
        return Integer.compare(end, other.end);
    }
}
