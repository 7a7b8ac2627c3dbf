package androidx.databinding;

// Stand-in for androidx.databinding's runtime (not served): the app declares no binding adapters,
// so the component has no members.
public interface DataBindingComponent {
}
