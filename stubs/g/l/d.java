// Stand-in for the obfuscated name of the data binding component.
package g.l;

import androidx.databinding.DataBindingComponent;

public interface d extends DataBindingComponent {
}
