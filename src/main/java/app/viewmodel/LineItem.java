/*
 * Pairs a kind code with text; the lines list is not set by the constructor and stays null.
 */
package app.viewmodel;

import java.util.ArrayList;

import app.base.BaseViewModel;

public final class LineItem extends BaseViewModel {
    public int kind;
    public ArrayList<String> lines;
    public String text;
    public LineItem(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
