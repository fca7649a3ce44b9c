/*
 * Stand-in for ADF Business Components (oracle.jbo.server): an entity's definition, read from
 * its XML file: the table, the attributes with their columns and key, and the row class.
 */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.client.Configuration;

import org.w3c.dom.Element;

public class EntityDefImpl {
    private static final Map<String, EntityDefImpl> defs = new HashMap<String, EntityDefImpl>();
    final String table;
    private final String rowClass;
    final List<String> names = new ArrayList<String>();
    final List<String> columns = new ArrayList<String>();
    final List<Boolean> key = new ArrayList<Boolean>();

    private EntityDefImpl(Element def) {
        table = def.getAttribute("DBObjectName");
        rowClass = def.getAttribute("RowClass");
        for (Element attribute : Configuration.elements(def, "Attribute")) {
            names.add(attribute.getAttribute("Name"));
            columns.add(attribute.getAttribute("ColumnName"));
            key.add(Boolean.valueOf(attribute.getAttribute("PrimaryKey")));
        }
    }

    /**
     * @param name the entity's definition name
     * @return its definition
     */
    public static synchronized EntityDefImpl findDefObject(String name) {
        EntityDefImpl def = defs.get(name);
        if (def == null) {
            def = new EntityDefImpl(Configuration.loadDefinition(name));
            defs.put(name, def);
        }
        return def;
    }

    /**
     * @param name an attribute's name
     * @return its index, or -1
     */
    public int getAttributeIndexOf(String name) {
        return names.indexOf(name);
    }

    EntityImpl createInstance(DBTransactionImpl transaction) {
        try {
            EntityImpl entity = (EntityImpl)Class.forName(rowClass).newInstance();
            entity.init(this, transaction);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(rowClass, e);
        }
    }
}
