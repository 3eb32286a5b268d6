package trie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Word segmenter for the pinyin converter: a character trie of dictionary words that finds every
 * occurrence of every word in a text, overlapping ones included.
 */
public final class WordTrie
{
    private final Node root;

    private WordTrie(Node root) {
        this.root = root;
    }

    /**
     * Tries each start position in turn, so matches come out by start, then by rising end, in
     * WordMatch order. Empty text gives an empty list.
     */
    public Collection<WordMatch> findMatches(String text) {
        List<WordMatch> matches = new ArrayList<>();
        for (int start = 0; start < text.length(); start++) {
            Node node = root;
            // Stops as soon as no word continues with the next character.
            for (int i = start; i < text.length() && node != null; i++) {
                node = node.children.get(text.charAt(i));
                if (node != null && node.word != null) {
                    matches.add(new WordMatch(start, i, node.word));
                }
            }
        }
        return matches;
    }

    public static final class Builder
    {
        private final Node root = new Node();

        public Builder addWord(String word) {
            // Null and empty words are ignored. Adding a word twice leaves a single entry.
            if (word != null && word.length() > 0) {
                Node node = root;
                for (int i = 0; i < word.length(); i++) {
                    Node next = node.children.get(word.charAt(i));
                    if (next == null) {
                        next = new Node();
                        node.children.put(word.charAt(i), next);
                    }
                    node = next;
                }
                // Only the node of a whole word holds it, so a prefix that is not a word yields no
                // match.
                node.word = word;
            }
            return this;
        }

        public WordTrie build() {
            // The trie shares the builder's nodes, so words added after build show up in it.
            return new WordTrie(root);
        }
    }

    private static final class Node
    {
        /**
         * Keys are UTF-16 chars, so a supplementary character takes two levels.
         */
        final Map<Character, Node> children = new HashMap<>();
        String word;
    }
}
