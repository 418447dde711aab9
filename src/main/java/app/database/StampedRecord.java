/*
 * Plain mutable holder of four text fields and a creation Date.
 */
package app.database;

import java.util.Date;

public final class StampedRecord {
    public String name;
    public String category;
    public String code;
    public String description;
    public Date createdDate;
}
