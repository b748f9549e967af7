// Stand-in for the support library's Fragment (not served here): the framework Fragment under its name.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
