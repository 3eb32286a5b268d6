package pinyin;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Place names whose characters read otherwise on their own (重庆 CHONG QING), from the asset
 * pinyin/city.txt: one name a line, then its syllables, separated by spaces.
 */
public final class CityDict extends MapPinyinDict
{
    /**
     * Created once by getInstance and shared by every caller.
     */
    private static CityDict instance;

    private final Map<String, String[]> pinyinMap = new HashMap<>();

    private CityDict(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("pinyin/city.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Splits on runs of whitespace. Blank lines and names without syllables give one
                // part and are skipped.
                String[] parts = line.trim().split("\\s+");
                if (parts.length > 1) {
                    // A name listed twice keeps its last syllables.
                    pinyinMap.put(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
                }
            }
        } catch (IOException e) {
            // Without the asset the dictionary stays empty and names convert character by character.
        }
    }

    /**
     * Synchronized so that concurrent first calls read the asset only once.
     */
    public static synchronized CityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CityDict(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public Map<String, String[]> getPinyinMap() {
        return pinyinMap;
    }
}
