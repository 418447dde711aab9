package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `linkSentence`. getValue returns InformationEntity.linkSentence and accepts only
 * InformationEntity objects.
 */
public final class LinkSentenceProperty extends Column {
    public LinkSentenceProperty(Table schema) {
        super(schema, "linkSentence");
    }

    @Override
    public final Object getValue(Object obj) {
        InformationEntity informationEntity = (InformationEntity) obj;
        return informationEntity.linkSentence;
    }
}
