/*
 * Static entry point for pinyin conversion, holding the dictionaries, trie segmenter and segment
 * filter that every convert call shares. applyConfig replaces all three from a PinyinBuilder.
 * addDictionary builds a new configuration from the current dictionaries plus the new one. Single
 * characters are resolved through getPinyinIndex, which picks one of three code tables of 7000
 * characters each, and readCharBit joins a byte index and a flag bit into a syllable index for
 * PinyinData.SYLLABLES.
 */
package pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Pinyin
{
    /**
     * Null until a valid builder is applied. While this field or filter is null, convert maps each
     * character on its own.
     */
    public static trie.WordTrie segmenter = null;

    public static SegmentFilter filter = null;

    public static List<PinyinDict> dicts = null;

    public static boolean isChinese(char c) {
        // Only U+4E00 to U+9FA5 with a nonzero table index, or U+3007, counts as Chinese.
        if (('\u4e00' <= c && c <= '\u9fa5' && Pinyin.getPinyinIndex(c) > 0) || '\u3007' == c) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 中文转换拼音
     *
     * @param input:the
     *     string to convert
     * @param separator:the
     *     separator of pinyin
     * @return: pinyin sequence
     */
    public static String convert(String input, String separator) {
        return PinyinConverter.toPinyin(input, segmenter, dicts, separator, filter);
    }

    public static void addDictionary(PinyinDict dict) {
        if (dict != null && dict.getWords() != null && dict.getWords().size() != 0) {
            // Dictionaries with null or empty word sets are ignored. Otherwise the current list is
            // copied, the dictionary is added if not already present, and the whole configuration
            // is reapplied, which rebuilds the segmenter from every dictionary.
            Pinyin.applyConfig(new PinyinBuilder(dicts).addDict(dict));
        }
    }

    public static PinyinBuilder newBuilder() {
        return new PinyinBuilder(null);
    }

    /**
     * 获取汉字的拼音表示
     *
     * @param ch:汉字
     * @return:返回拼音。
     */
    public static String getSyllable(char ch) {
        if (Pinyin.isChinese(ch)) {
            // U+3007 is handled here because its table position would be negative.
            if (ch == '\u3007') {
                return "LING";
            }
            return PinyinData.SYLLABLES[Pinyin.getPinyinIndex(ch)];
        } else {
            // Non-Chinese characters pass through as themselves.
            return String.valueOf(ch);
        }
    }

    public static void applyConfig(PinyinBuilder builder) {
        // A null builder clears all three fields; an invalid one leaves the current configuration
        // unchanged.
        if (builder == null) {
            segmenter = null;
            Pinyin.dicts = null;
            filter = null;
        } else if (!builder.isValid()) {
        } else {
            Pinyin.dicts = Collections.unmodifiableList(builder.getDicts());
            // 会从多个词典对象中读取所有词来构造分词器
            Pinyin.segmenter = DictMerger.buildSegmenter(builder.getDicts());
            Pinyin.filter = builder.getFilter();
        }
    }

    /**
     * 字转拼音
     *
     * @param c:中文字符
     * @return:0 表示找不到拼音
     */
    public static int getPinyinIndex(char c) {
        // Example: c = U+4E00 + 7005 gives pos 7005, which is read from table 2 at position 5.
        // U+9FA5 gives pos 20901, which is table 3 at position 6901.
        int pos = (int) c - 0x4e00;
        if (0 <= pos && pos < 7000) {
            return Pinyin.readCharBit(PinyinCodeTable1.FLAGS, PinyinCodeTable1.INDEXES, pos);
        } else if (7000 <= pos && pos < 14000) {
            return Pinyin.readCharBit(PinyinCodeTable2.FLAGS, PinyinCodeTable2.INDEXES, pos - 7000);
        } else {
            return Pinyin.readCharBit(PinyinCodeTable3.FLAGS, PinyinCodeTable3.INDEXES, pos - 14000);
        }
    }

    /**
     * 读取一个字符的拼音索引。
     *
     * @param bFlag:是否有字索引 , 0x0100 表示有该音节
     * @param bIndex:音节索引
     * @param pos:字在表中的位置
     * @return 读取一个字符的拼音索引。
     */
    public static short readCharBit(byte[] bFlag, byte[] bIndex, int pos) {
        short flag; //索引：(0~255)
        int bitpos;
        int bytepos;
        // Each flag byte covers eight characters; for pos 13, bytepos is 1 and bitpos is 5.
        bytepos = pos / 8;
        bitpos = pos % 8;

        // Masking makes the index byte unsigned, from 0 to 255. A set flag bit adds 0x100, so
        // results range from 0 to 511.
        flag = (short) (bIndex[pos] & 0xff);
        if ((bFlag[bytepos] & PinyinData.BIT_MASKS[bitpos]) != 0)
            flag |= 0x0100;
        return flag;
    }

    public static final class PinyinBuilder
    {
        public List<PinyinDict> dicts;
        public SegmentFilter filter;

        public PinyinBuilder(List<PinyinDict> dicts) {
            if (dicts != null) {
                // Copies the list, so addDict never changes the caller's list.
                this.dicts = new ArrayList<>(dicts);
            }
            // Every new builder starts with an OverlapSegmentFilter.
            this.filter = new OverlapSegmentFilter();
        }

        public List<PinyinDict> getDicts() {
            return dicts;
        }

        public SegmentFilter getFilter() {
            return filter;
        }

        public boolean isValid() {
            return dicts != null && filter != null;
        }

        public PinyinBuilder addDict(PinyinDict dict) {
            if (dict != null) {
                // A builder created with null dicts gets its list when the first dictionary is
                // added.
                if (this.dicts == null) {
                    this.dicts = new ArrayList<>();
                    this.dicts.add(dict);
                } else if (!this.dicts.contains(dict)) {
                    this.dicts.add(dict);
                }
            }
            return this;
        }
    }
}
