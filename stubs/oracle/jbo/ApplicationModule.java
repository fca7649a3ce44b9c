/*
 * Stand-in for ADF Business Components (oracle.jbo): the client interface of an application module.
 */
package oracle.jbo;

public interface ApplicationModule {
    /**
     * @return the transaction of this application module
     */
    Transaction getTransaction();
}
