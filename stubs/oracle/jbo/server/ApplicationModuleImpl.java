/*
 * Stand-in for ADF Business Components (oracle.jbo.server): an application module, holding its
 * view object and view link instances and its transaction.
 */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;

public class ApplicationModuleImpl implements ApplicationModule {
    final DBTransactionImpl transaction = new DBTransactionImpl();
    private final Map<String, ViewObjectImpl> viewObjects = new HashMap<String, ViewObjectImpl>();
    private final Map<String, ViewLinkImpl> viewLinks = new HashMap<String, ViewLinkImpl>();

    /**
     * @param name a view object instance's name
     * @return that instance, or null
     */
    public ViewObjectImpl findViewObject(String name) {
        return viewObjects.get(name);
    }

    /**
     * @param name a view link instance's name
     * @return that instance, or null
     */
    public ViewLinkImpl findViewLink(String name) {
        return viewLinks.get(name);
    }

    /**
     * @return the transaction of this application module
     */
    public Transaction getTransaction() {
        return transaction;
    }

    /**
     * @param name the instance's name
     * @param defName the view object's definition name
     * @return a new view object instance of that definition
     */
    public ViewObjectImpl createViewObject(String name, String defName) {
        ViewObjectImpl viewObject = new ViewObjectImpl(this, defName);
        viewObjects.put(name, viewObject);
        return viewObject;
    }

    /**
     * @param name the instance's name
     * @param defName the view link's definition name
     * @param master the source view object instance
     * @param detail the destination view object instance
     * @return a new view link instance of that definition
     */
    public ViewLinkImpl createViewLink(String name, String defName, ViewObjectImpl master,
                                       ViewObjectImpl detail) {
        ViewLinkImpl viewLink = new ViewLinkImpl(defName, master, detail);
        viewLinks.put(name, viewLink);
        return viewLink;
    }
}
