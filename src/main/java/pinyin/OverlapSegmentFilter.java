/*
 * Keeps a non-overlapping subset of trie matches, preferring the earliest start and, at equal
 * starts, the longest match.
 */
package pinyin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public final class OverlapSegmentFilter implements SegmentFilter
{
    public static final PinyinConverter.SegmentComparator comparator = new PinyinConverter.SegmentComparator();

    @Override
    public List<trie.WordMatch> filter(Collection<trie.WordMatch> segset) {
        if (segset == null) {
            return null;
        }
        ArrayList<trie.WordMatch> ret = new ArrayList<>(segset);
        // Sorts a copy, so segset itself is left unchanged.
        Collections.sort(ret, comparator);
        // Starting at -1 lets a match that begins at index 0 be kept.
        int lastEnd = -1;
        TreeSet<trie.WordMatch> removes = new TreeSet<>();
        for (trie.WordMatch seg : ret) {
            // Once a match is kept, lastEnd becomes its getEnd(), so any later match that starts
            // at or before that value is dropped.
            if (seg.getStart() > lastEnd && seg.getEnd() > lastEnd) { // 与已保留的分词不重叠
                lastEnd = seg.getEnd();
            } else { // 重叠，移除
                removes.add(seg);
            }
        }
        ret.removeAll(removes);
        return ret;
    }
}
