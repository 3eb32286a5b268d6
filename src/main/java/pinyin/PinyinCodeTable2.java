package pinyin;

/**
 * Syllable indexes of the characters U+5B58..U+76AF; see PinyinData.
 */
public final class PinyinCodeTable2
{
    public static final byte[] FLAGS;

    public static final byte[] INDEXES;

    static {
        // Covers code entries 7000 to 13999, from U+4E00 + 7000.
        byte[][] table = PinyinData.table(7000);
        FLAGS = table[0];
        INDEXES = table[1];
    }
}
