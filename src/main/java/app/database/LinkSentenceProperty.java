package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `linkSentence`. c() returns InformationEntity.linkSentence and accepts only
 * InformationEntity objects.
 */
public final class LinkSentenceProperty extends b_2 {
    public LinkSentenceProperty(g_2 schema) {
        super(schema, "linkSentence");
    }

    @Override
    public final Object c(Object obj) {
        InformationEntity informationEntity = (InformationEntity) obj;
        return informationEntity.linkSentence;
    }
}
