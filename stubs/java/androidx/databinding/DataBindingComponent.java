// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here).
// The generated code only passes it around; this app binds with no custom adapters, so it has no
// members.
package androidx.databinding;

public interface DataBindingComponent {
}
