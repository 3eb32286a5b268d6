/*
 * Contract for a pinyin dictionary: its word set and each word's syllables.
 */
package pinyin;

import java.util.Set;

/**
 * 拼音词典，包含一系列的中文词和对应的拼音。
 */
public interface PinyinDict
{
    Set<String> getWords();

    String[] getPinyin(String word);
}
