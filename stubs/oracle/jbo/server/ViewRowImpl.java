/*
 * Stand-in for ADF Business Components (oracle.jbo.server): a row of a view object. Attributes
 * by name go through the row class's public getter or setter where it has one.
 */
package oracle.jbo.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.jbo.Row;

import org.w3c.dom.Element;

public class ViewRowImpl implements Row {
    private ViewObjectImpl viewObject;
    EntityImpl entity;
    private Object[] values;

    void init(ViewObjectImpl viewObject, EntityImpl entity) {
        this.viewObject = viewObject;
        this.entity = entity;
        values = new Object[viewObject.attributes.size()];
    }

    public Object getAttribute(String name) {
        Method getter = accessor("get" + name, 0);
        return getter != null ? invoke(getter) : getAttributeInternal(viewObject.indexOf(name));
    }

    public void setAttribute(String name, Object value) {
        Method setter = accessor("set" + name, 1);
        if (setter != null) {
            invoke(setter, value);
        } else {
            setAttributeInternal(viewObject.indexOf(name), value);
        }
    }

    /**
     * @param index the attribute's index in the definition
     * @return the entity's value, a view accessor's row set, or the value held in the row
     */
    protected Object getAttributeInternal(int index) {
        Element attribute = viewObject.attributes.get(index);
        if (attribute.getTagName().equals("ViewAccessor")) {
            return viewObject.accessor(this, attribute);
        }
        int entityIndex = viewObject.entityIndex(index);
        return entityIndex >= 0 ? entity.getAttributeInternal(entityIndex) : values[index];
    }

    /**
     * @param index the attribute's index in the definition
     * @param value the value, set in the entity where the attribute is the entity's
     */
    protected void setAttributeInternal(int index, Object value) {
        int entityIndex = viewObject.entityIndex(index);
        if (entityIndex >= 0) {
            entity.setAttributeInternal(entityIndex, value);
        } else {
            values[index] = value;
        }
    }

    /**
     * @param index the entity usage's index
     * @return the entity behind this row
     */
    public EntityImpl getEntity(int index) {
        return entity;
    }

    /**
     * @return the application module that holds this row's view object
     */
    public ApplicationModuleImpl getApplicationModule() {
        return viewObject.am;
    }

    public void remove() {
        if (entity != null) {
            entity.remove();
        }
        viewObject.removeRow(this);
    }

    private Method accessor(String methodName, int parameters) {
        for (Method method : getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == parameters &&
                method.getDeclaringClass() != ViewRowImpl.class) {
                return method;
            }
        }
        return null;
    }

    private Object invoke(Method method, Object... args) {
        try {
            return method.invoke(this, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
