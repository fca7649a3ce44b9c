/*
 * Stand-in for ADF Business Components (oracle.jbo): a set of rows with a current row.
 */
package oracle.jbo;

public interface RowSet {
    /**
     * @return the number of rows held
     */
    int getRowCount();

    /**
     * @return the first row, made current; null when there is none
     */
    Row first();

    /**
     * @return the current row, or null
     */
    Row getCurrentRow();

    /**
     * @param row a row of this set to make current
     * @return whether it is one of its rows
     */
    boolean setCurrentRow(Row row);

    /**
     * @return the next row, made current; null after the last
     */
    Row next();
}
