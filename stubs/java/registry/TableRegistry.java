/*
 * Stand-in for the schema registry of the Orma ORM runtime (com.github.maskarade.android.orma),
 * which no served repository has: each generated table registers itself under its model class.
 */
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import orm.Table;

/**
 * The tables known by model class.
 */
public final class TableRegistry {

    /**
     * Each table, keyed by the model class it stores; filled by the tables' static blocks.
     */
    public static final Map<Class<?>, Table<?>> tables = new ConcurrentHashMap<>();

    private TableRegistry() {
    }
}
