// Stand-in for the androidx.databinding.DataBindingComponent that the data-binding compiler generates per app.
package androidx.databinding;

/** The app declares no instance binding adapters, so the component has no getters. */
public interface DataBindingComponent {
}
