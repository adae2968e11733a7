package androidx.lifecycle;

import extras.ViewModelExtras;

/**
 * Two ways to create a Q_2 from a class; the second also receives ViewModelExtras.
 */
public interface U_2 {
    Q_2 a(Class cls);

    Q_2 t(Class cls, ViewModelExtras extras);
}
