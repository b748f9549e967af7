// Stand-in for the support library's DefaultItemAnimator (not served here): rows change unanimated.
package android.support.v7.widget;

/**
 * Animates nothing, unlike the library's.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
