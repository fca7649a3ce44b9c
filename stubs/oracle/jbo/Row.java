/*
 * Stand-in for ADF Business Components (oracle.jbo): a row.
 */
package oracle.jbo;

public interface Row {
    /**
     * @param name the attribute name
     * @return the attribute's value
     */
    Object getAttribute(String name);

    /**
     * @param name the attribute name
     * @param value the value to set
     */
    void setAttribute(String name, Object value);

    /**
     * Removes this row, and its entity at the next commit.
     */
    void remove();
}
