// Stand-in for the data binding component: a marker interface (the app binds no adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
