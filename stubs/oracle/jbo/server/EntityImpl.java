/*
 * Stand-in for ADF Business Components (oracle.jbo.server): an entity, one row of its table,
 * pending in the transaction once new, changed or removed, and posted by doDML at commit.
 */
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.jbo.AttributeList;

public class EntityImpl {
    /** doDML's operation for a new entity. */
    public static final int DML_INSERT = 1;
    /** doDML's operation for a changed entity. */
    public static final int DML_UPDATE = 2;
    /** doDML's operation for a removed entity. */
    public static final int DML_DELETE = 3;
    private static final int STATUS_INITIALIZED = -1, STATUS_UNMODIFIED = 0, STATUS_NEW = 1,
        STATUS_MODIFIED = 2, STATUS_DELETED = 3, STATUS_DEAD = 4;
    private EntityDefImpl def;
    private DBTransactionImpl transaction;
    private int status = STATUS_INITIALIZED;
    private Object[] values;
    private Object[] queried;

    void init(EntityDefImpl def, DBTransactionImpl transaction) {
        this.def = def;
        this.transaction = transaction;
        values = new Object[def.names.size()];
    }

    void queried() {
        queried = values.clone();
        status = STATUS_UNMODIFIED;
    }

    /**
     * @param index the attribute's index in the definition
     * @return its value
     */
    protected Object getAttributeInternal(int index) {
        return values[index];
    }

    /**
     * Sets a value; a queried entity becomes modified and pending.
     * @param index the attribute's index in the definition
     * @param value the value
     */
    protected void setAttributeInternal(int index, Object value) {
        values[index] = value;
        if (status == STATUS_UNMODIFIED) {
            status = STATUS_MODIFIED;
            transaction.pending.add(this);
        }
    }

    /**
     * Makes this entity new and pending, keeping the values already set.
     * @param attributeList initial values (none here)
     */
    protected void create(AttributeList attributeList) {
        status = STATUS_NEW;
        transaction.pending.add(this);
    }

    /**
     * Marks this entity deleted and pending; a new one is dropped.
     */
    public void remove() {
        if (status == STATUS_NEW) {
            transaction.pending.remove(this);
            status = STATUS_DEAD;
        } else {
            status = STATUS_DELETED;
            transaction.pending.add(this);
        }
    }

    void post() {
        doDML(status == STATUS_NEW ? DML_INSERT : status == STATUS_DELETED ? DML_DELETE : DML_UPDATE,
              new TransactionEvent());
    }

    void committed() {
        status = status == STATUS_DELETED ? STATUS_DEAD : STATUS_UNMODIFIED;
        queried = values.clone();
    }

    /**
     * Runs the INSERT, UPDATE or DELETE of this entity with its values as they stand; an UPDATE
     * or DELETE finds the row by its key as it was queried.
     * @param operation DML_INSERT, DML_UPDATE or DML_DELETE
     * @param e the transaction event
     */
    protected void doDML(int operation, TransactionEvent e) {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        if (operation == DML_INSERT) {
            sql.append("INSERT INTO ").append(def.table).append(" (").append(String.join(", ", def.columns))
               .append(") VALUES (").append(String.join(", ", Collections.nCopies(values.length, "?"))).append(")");
        } else {
            sql.append(operation == DML_UPDATE ? "UPDATE " : "DELETE FROM ").append(def.table);
            for (int i = 0; operation == DML_UPDATE && i < values.length; i++) {
                sql.append(i == 0 ? " SET " : ", ").append(def.columns.get(i)).append(" = ?");
            }
            for (int i = 0; i < values.length; i++) {
                if (def.key.get(i)) {
                    sql.append(args.isEmpty() ? " WHERE " : " AND ").append(def.columns.get(i)).append(" = ?");
                    args.add(queried[i]);
                }
            }
        }
        if (operation != DML_DELETE) {
            args.addAll(0, Arrays.asList(values));
        }
        try (PreparedStatement statement = transaction.connection.prepareStatement(sql.toString())) {
            DBTransactionImpl.bind(statement, args);
            statement.executeUpdate();
        } catch (SQLException ex) {
            throw new RuntimeException(sql.toString(), ex);
        }
    }
}
