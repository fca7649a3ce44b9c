/*
 * Stand-in for ADF Business Components (oracle.jbo.client): creates a root application module
 * from its XML definition and a configuration of bc4j.xcfg, and reads the XML definitions.
 */
package oracle.jbo.client;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.ApplicationModuleImpl;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Configuration {
    /**
     * Creates the application module's component class, its view object and view link
     * instances, and connects its transaction to the configuration's JDBC URL.
     * @param amDefName the application module's definition name
     * @param configName the configuration's name in the package's common/bc4j.xcfg
     * @return the application module
     */
    public static ApplicationModule createRootApplicationModule(String amDefName, String configName) {
        String pkg = amDefName.substring(0, amDefName.lastIndexOf('.'));
        Element def = loadDefinition(amDefName);
        try {
            ApplicationModuleImpl am =
                (ApplicationModuleImpl)Class.forName(def.getAttribute("ComponentClass")).newInstance();
            for (Element config : elements(parse(pkg.replace('.', '/') + "/common/bc4j.xcfg"), "AppModuleConfig")) {
                if (config.getAttribute("name").equals(configName)) {
                    am.getTransaction().connect(elements(config, "Database").get(0).getAttribute("JDBCURL"));
                }
            }
            for (Element usage : elements(def, "ViewUsage")) {
                am.createViewObject(usage.getAttribute("Name"), usage.getAttribute("ViewObjectName"));
            }
            for (Element usage : elements(def, "ViewLinkUsage")) {
                am.createViewLink(usage.getAttribute("Name"), usage.getAttribute("ViewLinkObjectName"),
                                  am.findViewObject(usage.getAttribute("SrcViewUsageName")),
                                  am.findViewObject(usage.getAttribute("DstViewUsageName")));
            }
            return am;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(amDefName, e);
        }
    }

    /**
     * Closes the application module's connection.
     * @param appModule the application module
     * @param remove whether it is removed (always, here)
     */
    public static void releaseRootApplicationModule(ApplicationModule appModule, boolean remove) {
        appModule.getTransaction().disconnect();
    }

    /**
     * @param name a definition's full name, such as cyvevan.model.entities.EmpDedEO
     * @return the root element of its XML file on the class path
     */
    public static Element loadDefinition(String name) {
        return parse(name.replace('.', '/') + ".xml");
    }

    /**
     * @param parent an element
     * @param tag a tag name
     * @return the elements of that tag under it, in document order
     */
    public static List<Element> elements(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        List<Element> list = new ArrayList<Element>();
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element)nodes.item(i));
        }
        return list;
    }

    private static Element parse(String path) {
        try (InputStream in = Configuration.class.getClassLoader().getResourceAsStream(path)) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new RuntimeException(path, e);
        }
    }
}
