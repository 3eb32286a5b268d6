/*
 * Contract for choosing, from trie matches, the segments used for pinyin lookup.
 */
package pinyin;

import java.util.Collection;
import java.util.List;

/**
 * 分词结果过滤器，从分词器的分词结果中过滤出可用于获取拼音的分词结果
 */
public interface SegmentFilter
{
    List<trie.WordMatch> filter(Collection<trie.WordMatch> segset);
}
