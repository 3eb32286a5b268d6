/*
 * Adapts a word-to-syllables map into a PinyinDict, treating a null map as no words and no pinyin.
 */
package pinyin;

import java.util.Map;
import java.util.Set;

public abstract class MapPinyinDict implements PinyinDict
{

    public abstract Map<String, String[]> getPinyinMap();

    @Override
    public Set<String> getWords() {
        // Returns the map's own key set view.
        return getPinyinMap() != null ? getPinyinMap().keySet() : null;
    }

    @Override
    public String[] getPinyin(String word) {
        return getPinyinMap() != null ? getPinyinMap().get(word) : null;
    }
}
