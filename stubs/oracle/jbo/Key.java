/*
 * Stand-in for ADF Business Components (oracle.jbo): the key of a row.
 */
package oracle.jbo;

public class Key {
    private final Object[] keyValues;

    /**
     * @param keyValues the key constituents, in the key's order
     */
    public Key(Object[] keyValues) {
        this.keyValues = keyValues;
    }
}
