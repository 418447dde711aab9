/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its ColumnDef, one column of a table whose value is read from a model object.
 */
package orm;

/**
 * One column of a {@link Table}; generated subclasses read the column's value from a model.
 *
 * @param <Model> the model class of the table
 * @param <Type> the Java type of the column's value
 */
public abstract class Column<Model, Type> {

    /**
     * The table this column belongs to.
     */
    public final Table<Model> table;

    /**
     * The column name as the table's SQL writes it, without quotes.
     */
    public final String name;

    /**
     * @param table the table this column belongs to
     * @param name the column name, without quotes
     */
    protected Column(Table<Model> table, String name) {
        this.table = table;
        this.name = name;
    }

    /**
     * @return the column name, without quotes
     */
    public String getName() {
        return name;
    }

    /**
     * @return the column name in backquotes, as conditions and orderings write it
     */
    public String getEscapedName() {
        return "`" + name + "`";
    }

    /**
     * @return the column name qualified by its table, as the select lists write it
     */
    public String getQualifiedName() {
        return table.getEscapedTableName() + "." + getEscapedName();
    }

    /**
     * @param model a row of the table
     * @return this column's value in the row
     */
    public abstract Type getValue(Model model);
}
