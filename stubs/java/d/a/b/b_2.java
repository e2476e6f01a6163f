// Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs): which button was pressed.
package d.a.b;

public enum b_2 {
    POSITIVE,
    NEGATIVE
}
