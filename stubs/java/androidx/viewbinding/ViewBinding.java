package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding (an AAR that the registry here does not
 * serve). Same package, name and contract: delete this stand-in and declare the AAR once it
 * can be resolved.
 */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
