package app.database;

/**
 * A row of the AlreadyReadInformation table: the id of a notice the user has read.
 */
public final class AlreadyReadInformation {

    /**
     * The read notice's id, the primary key.
     */
    public String informationId;
}
