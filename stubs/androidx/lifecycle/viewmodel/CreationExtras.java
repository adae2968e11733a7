// Stand-in for androidx.lifecycle CreationExtras (not served as a jar here): only named as a parameter type here.
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
