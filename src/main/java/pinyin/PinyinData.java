package pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Arrays;
import java.util.TreeSet;

/**
 * The syllable table and the per-character syllable indexes that Pinyin reads, taken from
 * pinyin4j: each character of U+4E00..U+9FA5 gets its first reading, upper case, without tone,
 * ü as V. Index 0 means the character has no reading.
 */
public final class PinyinData
{
    /**
     * Characters per table. Three tables hold 21000 entries, enough for the 20902 characters from
     * U+4E00 to U+9FA5.
     */
    public static final int TABLE_SIZE = 7000;

    /**
     * Mask for bit i of a flags byte. 0x80 needs the cast because it exceeds the byte range.
     */
    public static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 0x80};

    public static final String[] SYLLABLES;

    private static final short[] CODES = new short[3 * TABLE_SIZE];

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String[] readings = new String[0x9fa5 - 0x4e00 + 1];
        // Sorted and without duplicates, so every syllable gets one index and the binary search
        // below works.
        TreeSet<String> syllables = new TreeSet<>();
        try {
            for (int pos = 0; pos < readings.length; pos++) {
                String[] all = PinyinHelper.toHanyuPinyinStringArray((char) (0x4e00 + pos), format);
                if (all != null && all.length > 0) {
                    readings[pos] = all[0];
                    syllables.add(all[0]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The format above is fixed, so this only fails if the settings cannot be combined.
            // Class initialisation then fails.
            throw new IllegalStateException(e);
        }
        SYLLABLES = new String[syllables.size() + 1];
        // Slot 0 holds the empty reading, so index 0 means no reading. The search skips this slot.
        SYLLABLES[0] = "";
        int i = 1;
        for (String syllable : syllables) {
            SYLLABLES[i++] = syllable;
        }
        for (int pos = 0; pos < readings.length; pos++) {
            if (readings[pos] != null) {
                // Indexes are kept in nine bits, a low byte plus one flag bit, so up to 511
                // syllables fit.
                CODES[pos] = (short) Arrays.binarySearch(SYLLABLES, 1, SYLLABLES.length, readings[pos]);
            }
        }
    }

    /**
     * Builds the FLAGS (ninth index bit, one bit per character) and INDEXES (low eight bits) of
     * the table that starts at the given character offset, in the form Pinyin.readCharBit reads.
     */
    static byte[][] table(int offset) {
        // One bit per character: 7000 / 8 + 1 = 876 bytes. Position 13 uses byte 1 with mask 32.
        byte[] flags = new byte[TABLE_SIZE / 8 + 1];
        byte[] indexes = new byte[TABLE_SIZE];
        for (int pos = 0; pos < TABLE_SIZE; pos++) {
            short code = CODES[offset + pos];
            // For example, code 300 (0x12C) stores byte 0x2C and sets the flag bit.
            indexes[pos] = (byte) (code & 0xff);
            if ((code & 0x0100) != 0) {
                flags[pos / 8] |= BIT_MASKS[pos % 8];
            }
        }
        return new byte[][]{flags, indexes};
    }
}
