/*
 * Stand-in for ADF Business Components (oracle.jbo): the initial values of a new entity.
 */
package oracle.jbo;

public interface AttributeList {
}
