// Stand-in for a renamed androidx.lifecycle type (an observer of values): only the members this app's lifecycle fragments use.
package observer;

import androidx.lifecycle.C_2;

public interface ValueObserver extends C_2 {
}
