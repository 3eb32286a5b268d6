// Stand-in for the data-binding runtime (androidx.databinding:databinding-adapters), which the registry does not serve.
package androidx.databinding.library.baseAdapters;

/** Variable ids of the adapters module: only the id that means "every property". */
public class BR {
    public static final int _all = 0;
}
