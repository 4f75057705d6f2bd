package ps.center.utils;

import android.content.Context;

/**
 * Resolves a resource id by name and type within the app's own package, using
 * Resources.getIdentifier.
 */
public class UIUtils {

    /** The id of the resource named {@code name} of type {@code defType} in the app; 0 if none. */
    public static int stringToResourceId(Context context, String defType, String name) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }
}
