package app.database;

import java.util.ArrayList;
import java.util.List;

import app.model.InformationResponse;

/**
 * A row of the Information table: one notice from the server.
 */
public final class InformationEntity {

    /**
     * The notice's id, the primary key.
     */
    public String id;

    /**
     * The title, or null.
     */
    public String title;

    /**
     * When the notice was registered, as the server sends it.
     */
    public long insertDate;

    /**
     * The body, or null.
     */
    public String message;

    /**
     * The kind of notice, as the server codes it.
     */
    public int informationType;

    /**
     * The address the notice links to, or null.
     */
    public String linkUrl;

    /**
     * The text shown for the link, or null.
     */
    public String linkSentence;

    /**
     * The sales schedule the notice is about, or null.
     */
    public String salesScheduleId;

    /**
     * The file name of the notice's image, or null.
     */
    public String imageFileName;

    /**
     * True while the notice is unread (its id is not in AlreadyReadInformation): the flag that
     * InformationRepository.updateReadFlags sets after loading; not stored in the table.
     */
    public boolean unread;

    /**
     * Whether the notice is an important one (type 5), listed first under its own header.
     */
    public boolean isPinned() {
        return informationType == 5;
    }

    /**
     * Converts notices received from the server into rows.
     *
     * @param informations the server's notices
     * @return one row per notice, in the same order
     */
    public static List<InformationEntity> parseList(List<InformationResponse.Information> informations) {
        List<InformationEntity> list = new ArrayList<>();
        for (InformationResponse.Information information : informations) {
            InformationEntity entity = new InformationEntity();
            entity.id = information.getInformationId();
            entity.title = information.getTitle();
            entity.insertDate = information.getInsertDate();
            entity.message = information.getMessage();
            entity.informationType = information.getInformationType();
            entity.linkUrl = information.getLinkUrl();
            entity.linkSentence = information.getLinkSentence();
            entity.salesScheduleId = information.getSalesScheduleId();
            entity.imageFileName = information.getImageFileName();
            list.add(entity);
        }
        return list;
    }
}
