// Stand-in for androidx/android viewbinding's one-method interface (its artifact is not served).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
