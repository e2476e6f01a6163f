// Stand-in for com.onesignal.OneSignal (3.x), under the obfuscated names the code calls: d(Context) is
// startInit(Context); builder g_2's a(o) is inFocusDisplaying, a(boolean) is
// unsubscribeWhenNotificationsAreDisabled, a() is init(); o is OSInFocusDisplayOption. No push
// service: every call is accepted and does nothing.
package d.k;

import android.content.Context;

public class p1 {
    public static g_2 d(Context context) {
        return new g_2();
    }

    public enum o {
        Notification
    }

    public static class g_2 {
        public g_2 a(o displayOption) {
            return this;
        }

        public g_2 a(boolean unsubscribe) {
            return this;
        }

        public void a() {
        }
    }
}
