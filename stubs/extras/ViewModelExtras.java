// Stand-in for a renamed androidx.lifecycle class (CreationExtras): only named as a parameter type here.
package extras;

public class ViewModelExtras {
}
