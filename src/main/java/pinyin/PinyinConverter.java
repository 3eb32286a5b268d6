/*
 * Converts text to pinyin syllables joined by a separator. Without a segmenter or filter, each
 * character goes through Pinyin.getSyllable. Otherwise the trie finds dictionary words, the filter
 * drops overlapping matches, and the string is walked from left to right. At the start of a kept
 * match, the word's syllables, taken from the first dictionary that contains it, are appended
 * upper-cased and the word is skipped. Any other character goes through getSyllable.
 */
package pinyin;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class PinyinConverter
{
    public static final SegmentComparator comparator = new SegmentComparator();

    public static String[] getWordPinyin(String word, List<PinyinDict> dicts) {
        if (dicts != null) {
            Iterator<PinyinDict> it = dicts.iterator();
            while (it.hasNext()) {
                PinyinDict dict = it.next();
                // The first dictionary in list order that contains the word supplies its pinyin.
                if (dict != null && dict.getWords() != null && dict.getWords().contains(word)) {
                    return dict.getPinyin(word);
                }
            }
        }
        // Also reached when dicts is null, so every matched word must be found in some dictionary.
        throw new IllegalArgumentException("No pinyin dict contains word: " + word);
    }

    public static String toPinyin(String src,
                                  trie.WordTrie segmenter,
                                  List<PinyinDict> dicts,
                                  String sep,
                                  SegmentFilter filter) {
        if (src == null || src.length() == 0) {
            // Null and empty input are returned unchanged.
            return src;
        }

        if (segmenter == null || filter == null) {
            StringBuffer sb = new StringBuffer();
            int len = src.length();
            for (int i = 0; i < len; i++) {
                char c = src.charAt(i);
                sb.append(Pinyin.getSyllable(c));
                // The separator goes between characters only. For "ab" and "-" the result is
                // "a-b", since non-Chinese characters pass through as themselves.
                if (i != src.length() - 1) {
                    sb.append(sep);
                }
            }
            return sb.toString();
        }

        List<trie.WordMatch> list = filter.filter(segmenter.findMatches(src));
        // Orders the matches by start, so segPos can advance in step with srcPos.
        Collections.sort(list, comparator);
        int srcPos = 0;
        int segPos = 0;
        StringBuffer sb = new StringBuffer();
        while (srcPos < src.length()) {
            if (segPos < list.size() && srcPos == list.get(segPos).getStart()) {
                String word = list.get(segPos).getWord();
                String[] pinyin = getWordPinyin(word, dicts);
                for (int i = 0; i < pinyin.length; i++) {
                    sb.append(pinyin[i].toUpperCase());
                    if (i != pinyin.length - 1) {
                        sb.append(sep);
                    }
                }
                // Example: for "xyz" with a kept match "xy" at 0 whose pinyin is {"a","b"} and sep
                // " ", "A B" is appended and srcPos jumps to 2. Then " " and getSyllable('z')
                // follow.
                srcPos += list.get(segPos).size();
                segPos++;
            } else {
                char c = src.charAt(srcPos);
                sb.append(Pinyin.getSyllable(c));
                srcPos += 1;
            }
            // Adds the separator after each word or character except the last.
            if (srcPos != src.length()) {
                sb.append(sep);
            }
        }
        return sb.toString();
    }

    /**
     * Orders by start ascending and, at equal starts, by size descending, so the longest match at
     * each position comes first.
     */
    public static final class SegmentComparator implements Comparator<trie.WordMatch> {
        @Override
        public int compare(trie.WordMatch a, trie.WordMatch b) {
            int ret = 0;
            if (a.getStart() == b.getStart()) {
                if (a.size() < b.size()) {
                    ret = 1;
                } else if (a.size() == b.size()) {
                    ret = 0;
                } else {
                    ret = -1;
                }
            } else if (a.getStart() < b.getStart()) {
                ret = -1;
            } else if (a.getStart() == b.getStart()) {
                ret = 0;
            } else {
                ret = 1;
            }

            return ret;
        }
    }
}
