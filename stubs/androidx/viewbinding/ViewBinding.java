// Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding), because
// Maven Central does not serve that artifact (it lives only on Google's repository).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout; getRoot() returns its outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
