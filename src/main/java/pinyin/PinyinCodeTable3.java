package pinyin;

/**
 * Syllable indexes of the characters U+76B0..U+9FA5 (the rest of the table is 0); see PinyinData.
 */
public final class PinyinCodeTable3
{
    public static final byte[] FLAGS;

    public static final byte[] INDEXES;

    static {
        // Covers entries 14000 to 20999. Entries past U+9FA5, entry 20901, stay 0.
        byte[][] table = PinyinData.table(14000);
        FLAGS = table[0];
        INDEXES = table[1];
    }
}
