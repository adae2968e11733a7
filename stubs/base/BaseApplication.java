// Stand-in for a renamed library base class (the Application the app extends): plain.
package base;

import android.app.Application;

public class BaseApplication extends Application {
}
