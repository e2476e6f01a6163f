// Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs): which button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
