// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs), under the obfuscated
// names the code calls, handing on to android.app.AlertDialog. Builder a_2: d(int) title, a(int)
// content, c(int) positive text, b(int) negative text, a() show(); fields b_4 title, w onPositive,
// x onNegative, N autoDismiss, h button colour. Callback k_2: a(dialog, action) is
// onClick(MaterialDialog, DialogAction).
package d.a.b;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class g_2 extends AlertDialog {

    public g_2(a_2 builder) {
        super(builder.a);
        setTitle(builder.b_4);
        setMessage(builder.content);
        if (builder.positiveText != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, builder.positiveText, (dialog, which) -> {
                if (builder.w != null) {
                    builder.w.a(this, b_2.POSITIVE);
                }
            });
        }
        if (builder.negativeText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, builder.negativeText, (dialog, which) -> {
                if (builder.x != null) {
                    builder.x.a(this, b_2.NEGATIVE);
                }
            });
        }
    }

    public interface k_2 {
        void a(g_2 dialog, b_2 which);
    }

    public static class a_2 {
        public final Context a;
        public CharSequence b_4;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        public k_2 w;
        public k_2 x;
        // AlertDialog buttons always dismiss the dialog, which is what autoDismiss true asks for.
        public boolean N = true;
        public int h;

        public a_2(Context context) {
            a = context;
        }

        public a_2 d(int titleRes) {
            b_4 = a.getText(titleRes);
            return this;
        }

        public a_2 a(int contentRes) {
            content = a.getText(contentRes);
            return this;
        }

        public a_2 c(int positiveRes) {
            positiveText = a.getText(positiveRes);
            return this;
        }

        public a_2 b(int negativeRes) {
            negativeText = a.getText(negativeRes);
            return this;
        }

        public g_2 a() {
            g_2 dialog = new g_2(this);
            dialog.show();
            return dialog;
        }
    }
}
