/*
 * Stand-in for ADF Business Components (oracle.jbo.server): a view object instance. Its query
 * comes from its XML definition, its :name variables are bound by name, and the rows it fetched
 * are kept, with a current row, until it queries again.
 */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;

import org.w3c.dom.Element;

public class ViewObjectImpl implements RowSet {
    private static final Pattern VARIABLE = Pattern.compile(":(\\w+)");
    final ApplicationModuleImpl am;
    private final Element def;
    private final EntityDefImpl entityDef;
    /** The view attributes, then the view accessors, in the definition's order. */
    final List<Element> attributes = new ArrayList<Element>();
    private final Map<String, Object> params = new HashMap<String, Object>();
    private final List<ViewRowImpl> rows = new ArrayList<ViewRowImpl>();
    private int current = -1;
    ViewLinkImpl masterLink;
    final List<ViewLinkImpl> detailLinks = new ArrayList<ViewLinkImpl>();

    ViewObjectImpl(ApplicationModuleImpl am, String defName) {
        this.am = am;
        def = Configuration.loadDefinition(defName);
        List<Element> usages = Configuration.elements(def, "EntityUsage");
        entityDef = usages.isEmpty() ? null : EntityDefImpl.findDefObject(usages.get(0).getAttribute("Entity"));
        attributes.addAll(Configuration.elements(def, "ViewAttribute"));
        attributes.addAll(Configuration.elements(def, "ViewAccessor"));
    }

    /**
     * Binds a :name variable of the query, for the next executeQuery.
     * @param name the variable's name
     * @param value its value, or null
     */
    public void setNamedWhereClauseParam(String name, Object value) {
        params.put(name, value);
    }

    /**
     * Runs the query, limited to the master's current row where a view link leads here, and
     * keeps its rows, the first one current.
     */
    public void executeQuery() {
        List<Object> args = new ArrayList<Object>();
        Matcher variables = VARIABLE.matcher(query());
        while (variables.find()) {
            args.add(params.get(variables.group(1)));
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM (").append(variables.replaceAll("?")).append(") QRSLT");
        for (int i = 0; masterLink != null && i < masterLink.destinationAttrs.size(); i++) {
            Row master = masterLink.source.getCurrentRow();
            sql.append(i == 0 ? " WHERE " : " AND ").append(column(indexOf(masterLink.destinationAttrs.get(i))))
               .append(" = ?");
            args.add(master == null ? null : master.getAttribute(masterLink.sourceAttrs.get(i)));
        }
        rows.clear();
        try (PreparedStatement statement = am.transaction.connection.prepareStatement(sql.toString())) {
            DBTransactionImpl.bind(statement, args);
            ResultSet rs = statement.executeQuery();
            while (rs.next()) {
                ViewRowImpl row = newRow();
                for (int i = 0; i < attributes.size(); i++) {
                    if (!column(i).isEmpty()) {
                        row.setAttributeInternal(i, domain(rs.getObject(column(i))));
                    }
                }
                if (row.entity != null) {
                    row.entity.queried();
                }
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new RuntimeException(sql.toString(), e);
        }
        setCurrent(rows.isEmpty() ? -1 : 0);
    }

    /**
     * @return a new row, with a new entity where the view object is based on one, and the
     * view link's attributes copied from the master's current row
     */
    public Row createRow() {
        ViewRowImpl row = newRow();
        if (row.entity != null) {
            row.entity.create(null);
        }
        for (int i = 0; masterLink != null && i < masterLink.destinationAttrs.size(); i++) {
            row.setAttribute(masterLink.destinationAttrs.get(i),
                             masterLink.source.getCurrentRow().getAttribute(masterLink.sourceAttrs.get(i)));
        }
        return row;
    }

    /**
     * Inserts a row before the current row, and makes it current.
     * @param row the row
     */
    public void insertRow(Row row) {
        int index = Math.max(current, 0);
        rows.add(index, (ViewRowImpl)row);
        setCurrent(index);
    }

    /**
     * @return the current row, or null
     */
    public Row getCurrentRow() {
        return current < 0 ? null : rows.get(current);
    }

    /**
     * @param row a row of this view object to make current
     * @return whether it is one of its rows
     */
    public boolean setCurrentRow(Row row) {
        setCurrent(rows.indexOf(row));
        return current >= 0;
    }

    public Row first() {
        setCurrent(rows.isEmpty() ? -1 : 0);
        return getCurrentRow();
    }

    public Row next() {
        setCurrent(current + 1 < rows.size() ? current + 1 : -1);
        return getCurrentRow();
    }

    public int getRowCount() {
        return rows.size();
    }

    /**
     * @param attrName an attribute's name
     * @param attrValue the value to look for
     * @return the rows held now, new ones included, whose attribute has that value
     */
    public Row[] getFilteredRows(String attrName, Object attrValue) {
        List<Row> found = new ArrayList<Row>();
        for (Row row : rows) {
            if (Objects.equals(row.getAttribute(attrName), attrValue)) {
                found.add(row);
            }
        }
        return found.toArray(new Row[found.size()]);
    }

    void removeRow(ViewRowImpl row) {
        int index = rows.indexOf(row);
        rows.remove(index);
        if (current >= rows.size() || index < current) {
            current--;
        }
    }

    int indexOf(String name) {
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getAttribute("Name").equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** @return the index in the entity of the attribute at index, or -1 */
    int entityIndex(int index) {
        return entityDef == null ? -1 : entityDef.getAttributeIndexOf(attributes.get(index).getAttribute("EntityAttrName"));
    }

    /**
     * Gives a view accessor's row set, its variables bound from the row's attributes.
     */
    RowSet accessor(ViewRowImpl row, Element accessor) {
        ViewObjectImpl rowSet = new ViewObjectImpl(am, accessor.getAttribute("ViewObjectName"));
        for (Element map : Configuration.elements(accessor, "PIMap")) {
            rowSet.setNamedWhereClauseParam(map.getAttribute("Variable"), row.getAttribute(map.getTextContent().trim()));
        }
        rowSet.executeQuery();
        return rowSet;
    }

    private String query() {
        List<Element> query = Configuration.elements(def, "SQLQuery");
        return query.isEmpty() ? "SELECT * FROM " + entityDef.table : query.get(0).getTextContent();
    }

    private String column(int index) {
        int entityIndex = entityIndex(index);
        return entityIndex >= 0 ? entityDef.columns.get(entityIndex) : attributes.get(index).getAttribute("AliasName");
    }

    private ViewRowImpl newRow() {
        String rowClass = def.getAttribute("RowClass");
        try {
            ViewRowImpl row = (ViewRowImpl)(rowClass.isEmpty() ? new ViewRowImpl() : Class.forName(rowClass).newInstance());
            row.init(this, entityDef == null ? null : entityDef.createInstance(am.transaction));
            return row;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(rowClass, e);
        }
    }

    private void setCurrent(int index) {
        current = index;
        for (ViewLinkImpl link : detailLinks) {
            link.destination.executeQuery();
        }
    }

    private static Object domain(Object value) {
        if (value instanceof BigDecimal) {
            return new Number((BigDecimal)value);
        }
        return value instanceof java.util.Date ? new Timestamp(((java.util.Date)value).getTime()) : value;
    }
}
