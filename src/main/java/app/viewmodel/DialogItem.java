/*
 * Holds dialog text in one of two forms: a title with a body sets mode 1, and a lone message sets
 * mode 0.
 */
package app.viewmodel;

import app.base.BaseViewModel;

public final class DialogItem extends BaseViewModel {
    public String title;
    public String body;
    public String message;
    public int mode;

    public DialogItem(String title, String body) {
        this.title = title;
        this.body = body;
        this.mode = 1;
    }
    public DialogItem(String message) {
        this.message = message;
        this.mode = 0;
    }
}
