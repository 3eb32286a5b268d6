/*
 * Merges the words of several pinyin dictionaries into one trie segmenter.
 */
package pinyin;

import java.util.List;
import java.util.TreeSet;

/**
 * 工具类，用于合并所有词典中的词。
 */
public final class DictMerger
{
    /**
     * 从多个词典对象中读取所有词来构造分词器。
     * 注意区分重复的词条。
     *
     * @param dicts 词典对象
     * @return 所有词典的分词器，没有词时为 null。
     */
    public static trie.WordTrie buildSegmenter(List<PinyinDict> dicts) {

        // The TreeSet drops duplicate words across dictionaries and orders them, so each word is
        // added to the builder once, in natural String order.
        TreeSet<String> wordSet = new TreeSet<>();
        trie.WordTrie.Builder builder = new trie.WordTrie.Builder();

        if (dicts != null) {
            for (PinyinDict dict : dicts) {
                if (dict != null && dict.getWords() != null) {
                    wordSet.addAll(dict.getWords());
                }
            }

            // With no words, or with a null list, no trie is built and null is returned.
            if (wordSet.size() > 0) {
                for (String word : wordSet) {
                    builder.addWord(word);
                }
                return builder.build();
            }
        }

        return null;
    }
}
