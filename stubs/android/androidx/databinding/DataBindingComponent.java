// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by
// Maven). The real build generates this interface with one getter per binding-adapter class that
// has instance methods; this app's adapters are all static (helper/BindAdapters.kt), so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
