package app.database;

/**
 * The row of the AppInformation table: when each kind of server data was last updated.
 */
public final class ConcertEntity {

    /**
     * The row id, assigned by SQLite.
     */
    public long id;

    /**
     * Last update of the concert data.
     */
    public long concertUpdateDate;

    /**
     * Last update of the goods data.
     */
    public long goodsUpdateDate;

    /**
     * Last update of the goods categories.
     */
    public long categoryUpdateDate;

    /**
     * Last update of the sales schedules.
     */
    public long salesUpdateDate;

    /**
     * Last update of the sales venues.
     */
    public long salesVenueUpdateDate;

    /**
     * Last update of the notices.
     */
    public long informationUpdateDate;

    /**
     * Last update of the AR dictionary.
     */
    public long dictionaryUpdateDate;

    /**
     * Last update of the app version information.
     */
    public long appVersionUpdateDate;

    /**
     * Last update of the questions and answers.
     */
    public long qaUpdateDate;

    /**
     * Last update of the manual.
     */
    public long manualUpdateDate;

    /**
     * When the user last checked in.
     */
    public long latestCheckInTime;

    /**
     * Whether the AR reader is enabled.
     */
    public boolean isEnableSmartAR;
}
