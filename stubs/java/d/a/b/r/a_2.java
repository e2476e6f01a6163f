// Stand-in for a material-dialogs interface that SettingActivity implements; it has no members the code
// calls.
package d.a.b.r;

public interface a_2 {
}
