/*
 * Stand-in for ADF Business Components (oracle.jbo.server): a row qualifier over a view object.
 */
package oracle.jbo.server;

public class RowQualifier {
    /**
     * @param viewObject the view object whose rows it qualifies
     */
    public RowQualifier(ViewObjectImpl viewObject) {
    }
}
