/*
 * Stand-in for ADF Business Components (oracle.jbo.server): the event of a transaction's post.
 */
package oracle.jbo.server;

public class TransactionEvent {
}
