/*
 * Declares how a ViewModelProvider obtains ViewModel instances, either from the class alone or
 * together with CreationExtras.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelProvider {
    /**
     * Two ways to create a ViewModel from a class; the second also receives CreationExtras.
     */
    public interface Factory {
        ViewModel create(Class cls);

        ViewModel create(Class cls, CreationExtras extras);
    }
}
