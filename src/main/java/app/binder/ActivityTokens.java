/*
 * Returns an Activity's IBinder token through the static tokenField, which carries an annotation
 * naming mToken; while tokenField is null, getActivityToken returns null instead of failing.
 */
package app.binder;

import android.app.Activity;
import android.os.IBinder;

import zo.c_2;
import zo.d_2;

public class ActivityTokens {

    @c_2(name = "mToken")
    private static d_2 tokenField;

    public static Class activityClass = zo.a_2.c(ActivityTokens.class, Activity.class);

    public static IBinder getActivityToken(Activity activity) {
        if (tokenField != null) {
            return (IBinder) tokenField.a(activity);
        }
        return null;
    }
}
