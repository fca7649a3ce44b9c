/*
 * Stand-in for ADF Business Components (oracle.jbo.server): the transaction over one JDBC
 * connection, with the entities that are pending until commit.
 */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.jbo.Transaction;

public class DBTransactionImpl implements Transaction {
    Connection connection;
    final Set<EntityImpl> pending = new LinkedHashSet<EntityImpl>();

    public void connect(String url) {
        try {
            connection = DriverManager.getConnection(url);
            connection.setAutoCommit(false);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void disconnect() {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike ADF, whose commit validates the pending entities before posting them, this stub posts
     * them without any validation.
     */
    public void commit() {
        List<EntityImpl> posted = new ArrayList<EntityImpl>(pending);
        for (EntityImpl entity : posted) {
            entity.post();
        }
        try {
            connection.commit();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        pending.clear();
        for (EntityImpl entity : posted) {
            entity.committed();
        }
    }

    /**
     * Binds the arguments of a statement, a Number domain as the BigDecimal that H2 takes.
     */
    static void bind(PreparedStatement statement, List<Object> args) throws SQLException {
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            statement.setObject(i + 1, arg instanceof BigDecimal ? new BigDecimal(arg.toString()) : arg);
        }
    }

    public int executeCommand(String command) {
        try (Statement statement = connection.createStatement()) {
            statement.execute(command);
            return statement.getUpdateCount();
        } catch (SQLException e) {
            throw new RuntimeException(command, e);
        }
    }
}
