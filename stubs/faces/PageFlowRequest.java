/*
 * Stand-in for the ADF Faces request: in production the ADF Faces runtime makes the
 * FacesContext and Trinidad's RequestContext current, with the task flow's page-flow scope.
 * Here one map serves as the page-flow scope, read through EL as #{pageFlowScope.X}.
 */
package faces;

import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ELManager;
import javax.el.ExpressionFactory;
import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import org.apache.myfaces.trinidad.context.MockRequestContext;
import org.apache.myfaces.trinidad.context.RequestContext;

public class PageFlowRequest extends FacesContextWrapper {
    private final ELManager elManager = new ELManager();

    private PageFlowRequest(final Map<String, Object> pageFlowScope) {
        elManager.defineBean("pageFlowScope", pageFlowScope);
        setCurrentInstance(this);
        if (RequestContext.getCurrentInstance() != null) {
            RequestContext.getCurrentInstance().release();
        }
        new MockRequestContext() {
            public Map<String, Object> getPageFlowScope() {
                return pageFlowScope;
            }
        };
    }

    /**
     * Makes a new request current on this thread.
     * @return its page-flow scope, to which the caller puts the task flow's values
     */
    public static Map<String, Object> attach() {
        Map<String, Object> pageFlowScope = new HashMap<String, Object>();
        new PageFlowRequest(pageFlowScope);
        return pageFlowScope;
    }

    public FacesContext getWrapped() {
        return null;
    }

    public ELContext getELContext() {
        return elManager.getELContext();
    }

    public Application getApplication() {
        return new ApplicationWrapper() {
            public Application getWrapped() {
                return null;
            }

            public ExpressionFactory getExpressionFactory() {
                return ELManager.getExpressionFactory();
            }
        };
    }
}
