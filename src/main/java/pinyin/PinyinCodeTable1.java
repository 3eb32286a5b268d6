package pinyin;

/**
 * Syllable indexes of the characters U+4E00..U+5B57; see PinyinData.
 */
public final class PinyinCodeTable1
{
    public static final byte[] FLAGS;

    public static final byte[] INDEXES;

    static {
        // Covers code entries 0 to 6999, from U+4E00 on.
        byte[][] table = PinyinData.table(0);
        FLAGS = table[0];
        INDEXES = table[1];
    }
}
