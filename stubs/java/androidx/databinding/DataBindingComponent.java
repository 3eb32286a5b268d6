// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which the registry does not serve.
package androidx.databinding;

/** Holds the binding adapters a binding may need; the app declares none, so it is empty. */
public interface DataBindingComponent {
}
