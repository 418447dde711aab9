/*
 * Plain holder for one concert stage's color settings, copied value by value from a ConcertConfig
 * stage and color setting. Column classes such as GeneralBgColumn and SecondaryMainColumn read its
 * public fields.
 */
package app.database;

import app.model.ConcertConfig;

public final class SettingsSnapshot {
    public String id;
    public String title;
    public String subtitle;
    public String code;
    public String label;
    public String caption;
    public String version;
    public String iconName;
    public String colorCode;
    public String secondaryMain;
    public String generalBg;
    public String generalMain;
    public String generalSub;
    public String startTime;
    public String endTime;
    public String bannerName;
    public String bannerUrl;
    public String footerText;
    public String headerText;
    public String menuName;
    public String menuUrl;
    public String noteText;

    /**
     * Leaves every field null.
     */
    public SettingsSnapshot() {
    }

    /**
     * Copies the stage id into id and the twenty-one color getters into the other fields in a
     * fixed pairing whose field names do not follow the getter names: getHeaderBgColor goes to
     * title and getMenuSubColor to noteText. A column reading a field gets the color from that
     * pairing. A null concertStage or setting throws NullPointerException at the first getter
     * call.
     */
    public SettingsSnapshot(ConcertConfig.ConcertStage concertStage, ConcertConfig.ColorSetting setting) {
        this.id = concertStage.getConcertStageId();
        this.title = setting.getHeaderBgColor();
        this.subtitle = setting.getHeaderMainColor();
        this.code = setting.getBaseBgColor();
        this.label = setting.getBaseMainColor();
        this.caption = setting.getBaseCautionColor();
        this.version = setting.getPrimaryBgColor();
        this.iconName = setting.getPrimaryMainColor();
        this.colorCode = setting.getSecondaryBgColor();
        this.secondaryMain = setting.getSecondaryMainColor();
        this.generalBg = setting.getGeneralBgColor();
        this.generalMain = setting.getGeneralMainColor();
        this.generalSub = setting.getGeneralSubColor();
        this.startTime = setting.getPopupMainColor();
        this.endTime = setting.getPopupWelcomeColor();
        this.bannerName = setting.getGoodsPanelBgColor();
        this.bannerUrl = setting.getGoodsPanelEdgeColor();
        this.footerText = setting.getGoodsPanelMainColor();
        this.headerText = setting.getGoodsListOddBgColor();
        this.menuName = setting.getMenuBgColor();
        this.menuUrl = setting.getMenuMainColor();
        this.noteText = setting.getMenuSubColor();
    }
}
