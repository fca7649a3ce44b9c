/*
 * Stand-in for ADF Business Components (oracle.jbo): the transaction of an application module.
 */
package oracle.jbo;

public interface Transaction {
    /**
     * Opens the JDBC connection of this transaction.
     * @param url the JDBC URL
     */
    void connect(String url);

    /**
     * Closes the JDBC connection of this transaction.
     */
    void disconnect();

    /**
     * Posts every pending entity through its doDML, then commits the connection.
     */
    void commit();

    /**
     * Runs a SQL command on this transaction's connection.
     * @param command the SQL command
     * @return the number of rows it changed
     */
    int executeCommand(String command);
}
