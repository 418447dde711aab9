/*
 * Turns two string resource ids into a DialogInfo by resolving them through the application
 * instance's resources; dialogShown is a plain flag with no setter.
 */
package app.tour.presenter;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;

import app.checkin.DialogInfo;

import app.base.BaseViewModel;

public final class DialogPresenter extends BaseViewModel {

    public boolean dialogShown = false;

    @Inject
    public DialogPresenter() {
    }

    public final DialogInfo buildDialogInfo(int type, int title, int details) {
        // title and details must be valid string ids, or getString throws
        // Resources.NotFoundException; the static application instance must already be set.
        String dialogTitle = GoodsApplication.instance.getResources().getString(title);
        String dialogBody = GoodsApplication.instance.getResources().getString(details);
        return new DialogInfo(type, dialogTitle, dialogBody);
    }
}
