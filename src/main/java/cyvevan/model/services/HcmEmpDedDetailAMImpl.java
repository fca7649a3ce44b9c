/*
 * Reads the user's context (cloud, service location, head-office org and org) from page flow scope
 * through resolvEl and sets it as bind variables on view objects before running their queries. The
 * employee search takes its criteria from transient attributes on Dummy1's current row, and the
 * deduction slab list is filtered by a deduction id taken either from a caller's argument or from
 * EmpDed1's current row. departNamevalidate works only on EmpDed1's rows already in memory. It
 * does not query the database. Each method that calls resolvEl needs an active JSF request.
 */
package cyvevan.model.services;

import cyvevan.model.services.common.HcmEmpDedDetailAM;

import java.sql.SQLException;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.Row;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

import org.apache.myfaces.trinidad.context.RequestContext;

public class HcmEmpDedDetailAMImpl extends ApplicationModuleImpl implements HcmEmpDedDetailAM {
    /**
     * This is the default constructor (do not remove).
     */
    public HcmEmpDedDetailAMImpl() {
    }

    @Override
    public void setBindVarOnPageLoad() {
        // The service location is parsed as an int, so a non-numeric page flow value throws
        // NumberFormatException before any bind is set.
        String hoOrgId = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
        String cldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        Integer slocId =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
        String orgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
        // Puts the page flow into view mode ("V") each time the page loads, before the search
        // runs.
        RequestContext.getCurrentInstance().getPageFlowScope().put("ADD_EDIT_MODE", "V");
        this.getSearchEmpName2().setNamedWhereClauseParam("bindCldId", cldId);
        this.getSearchEmpName2().setNamedWhereClauseParam("bindSlocId", slocId);
        this.getSearchEmpName2().setNamedWhereClauseParam("bindHoOrgId", hoOrgId);
        this.getSearchEmpName2().setNamedWhereClauseParam("orgIdbind", orgId);
        // New bind values take effect only when the query is executed again, so this call must
        // follow all four binds.
        this.getSearchEmpName2().executeQuery();
    }

    /**
     * Search by Employee Group and Name
     * @param grpId
     * @param emplNam
     */
    @Override
    public void searchEmpNamAm(String grpId, String emplNam) {
        // The grpId and emplNam arguments are never read, because both criteria come from Dummy1's
        // current row. That row must exist, or getAttribute at the next check throws
        // NullPointerException.
        ViewObjectImpl vo = this.getSearchEmpName2();
        ViewObjectImpl dummy1 = this.getDummy1();
        Row currentRow = dummy1.getCurrentRow();
        if (currentRow.getAttribute("transEmpGrpId") != null) {
            vo.setNamedWhereClauseParam("bindGrpId", currentRow.getAttribute("transEmpGrpId"));
        } else {
            // Setting the bind to null, rather than leaving it unchanged, stops an earlier
            // search's group from filtering this one.
            vo.setNamedWhereClauseParam("bindGrpId", null);
        }
        if (currentRow.getAttribute("transEmpName") != null) {
            vo.setNamedWhereClauseParam("bindempName", currentRow.getAttribute("transEmpName"));
        } else {
            vo.setNamedWhereClauseParam("bindempName", null);
        }
        vo.executeQuery();
    }

    /**
     * Reset Employee Group and Name
     */
    @Override
    public void resetSearch() {
        ViewObjectImpl vo = this.getSearchEmpName2();
        ViewObjectImpl dummy1 = this.getDummy1();
        // Both criteria binds are cleared before the query runs again, so SearchEmpName2 runs with
        // only the context binds from page load.
        vo.setNamedWhereClauseParam("bindGrpId", null);
        vo.setNamedWhereClauseParam("bindempName", null);
        vo.executeQuery();
        dummy1.executeQuery();
    }

    @Override
    public void taxNameValuechang(String dedDocId) {
        String hoOrgId = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
        String cldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        Integer slocId =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
        String orgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
        // Filters the slab list by the deduction chosen by the caller, together with the same four
        // context binds used on page load.
        ViewObjectImpl vo = this.getLovHcmDedSlab1();
        vo.setNamedWhereClauseParam("binddedid", dedDocId);
        vo.setNamedWhereClauseParam("bindcldid", cldId);
        vo.setNamedWhereClauseParam("bindslocid", slocId);
        vo.setNamedWhereClauseParam("bindhoorgid", hoOrgId);
        vo.setNamedWhereClauseParam("bindorgid", orgId);
        vo.executeQuery();
    }

    /**
     * Checks whether another row with the same deduction has the given start date.
     * @return "Q" when no date is given, "Y" on a duplicate, "N" otherwise
     */
    @Override
    public String departNamevalidate(String dedDocId, Timestamp date) {
        ViewObjectImpl vo = this.getEmpDed1();
         // Gets the EmpDed1 rows whose DedDocId equals the argument. If there are none, the result
         // is "N" even when date is null.
         Row[] rw = vo.getFilteredRows("DedDocId", dedDocId);
         System.out.println(rw.length);
         if (rw.length > 0) {
            for (Row r : rw) {
                // The null check sits inside the loop, so "Q" is returned only when at least one
                // matching row exists.
                if (date == null) {
                    return "Q";
                }
                Timestamp strt = (Timestamp) r.getAttribute("ValidStrtDt");
                try {
                    // Compares only the calendar date text, so two timestamps on the same day with
                    // different times count as a duplicate. The current row is skipped so that a
                    // row being edited does not match itself.
                    if (strt != null && date.dateValue().toString().equals(strt.dateValue().toString()) &&
                        !r.equals(vo.getCurrentRow())) {
                        return "Y";
                    }
                } catch (SQLException e) {
                    // A SQLException from dateValue is printed and the loop moves on to the next
                    // row, so that row counts as no duplicate.
                    System.out.println(e.getStackTrace());
                }
            }
        }
        return "N";
    }
    
    @Override
    public void lovhcndedslab() {
        String hoOrgId = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
        String cldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        Integer slocId =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
        String orgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
        System.out.println(this.getEmpDed1().getCurrentRow().getAttribute("DedDocId"));
        // Same binds as taxNameValuechang, but the deduction id comes from EmpDed1's current row,
        // which must exist.
        ViewObjectImpl vo = this.getLovHcmDedSlab1();
        vo.setNamedWhereClauseParam("bindcldid", cldId);
        vo.setNamedWhereClauseParam("binddedid",
                                    this.getEmpDed1().getCurrentRow().getAttribute("DedDocId"));
        vo.setNamedWhereClauseParam("bindhoorgid", hoOrgId);
        vo.setNamedWhereClauseParam("bindorgid", orgId);
        vo.setNamedWhereClauseParam("bindslocid", slocId);
        vo.executeQuery();
    }


    /**
     * Container's getter for Dummy1.
     * @return Dummy1
     */
    public ViewObjectImpl getDummy1() {
        // The current row of Dummy1 holds the transient transEmpGrpId and transEmpName criteria
        // read by searchEmpNamAm.
        return (ViewObjectImpl)findViewObject("Dummy1");
    }

    /**
     * Container's getter for LovEmpGrp1.
     * @return LovEmpGrp1
     */
    public ViewObjectImpl getLovEmpGrp1() {
        return (ViewObjectImpl)findViewObject("LovEmpGrp1");
    }

    /**
     * Container's getter for LovEmpNam1.
     * @return LovEmpNam1
     */
    public ViewObjectImpl getLovEmpNam1() {
        return (ViewObjectImpl)findViewObject("LovEmpNam1");
    }
    @Override
    public String resolvEl(String data) {
        // Evaluates the EL expression against the current FacesContext, so it fails outside a JSF
        // request.
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp =
            elFactory.createValueExpression(elContext, data, Object.class);
        // A null result makes toString throw NullPointerException, so every page flow value read
        // here must be set. Callers get a String and parse numbers themselves.
        return valueExp.getValue(elContext).toString();
    }

    /**
     * Container's getter for SearchEmpName1.
     * @return SearchEmpName1
     */
    public ViewObjectImpl getSearchEmpName1() {
        return (ViewObjectImpl)findViewObject("SearchEmpName1");
    }

    /**
     * Container's getter for SearchEmpName2.
     * @return SearchEmpName2
     */
    public ViewObjectImpl getSearchEmpName2() {
        return (ViewObjectImpl)findViewObject("SearchEmpName2");
    }

    /**
     * Container's getter for EmpDed1.
     * @return EmpDed1
     */
    public ViewObjectImpl getEmpDed1() {
        // EmpDed1 is the row set that departNamevalidate scans and the source of the current
        // deduction id used by lovhcndedslab.
        return (ViewObjectImpl)findViewObject("EmpDed1");
    }

    /**
     * Container's getter for SearchEmpNameToEmpDedVL1.
     * @return SearchEmpNameToEmpDedVL1
     */
    public ViewLinkImpl getSearchEmpNameToEmpDedVL1() {
        return (ViewLinkImpl)findViewLink("SearchEmpNameToEmpDedVL1");
    }

    /**
     * Container's getter for LovHcmDedSlab1.
     * @return LovHcmDedSlab1
     */
    public ViewObjectImpl getLovHcmDedSlab1() {
        return (ViewObjectImpl)findViewObject("LovHcmDedSlab1");
    }

    /**
     * Container's getter for LovHcmDed1.
     * @return LovHcmDed1
     */
    public ViewObjectImpl getLovHcmDed1() {
        return (ViewObjectImpl)findViewObject("LovHcmDed1");
    }

    /**
     * Container's getter for LovHcmDedSal1.
     * @return LovHcmDedSal1
     */
    public ViewObjectImpl getLovHcmDedSal1() {
        return (ViewObjectImpl)findViewObject("LovHcmDedSal1");
    }

    /**
     * Container's getter for LovHcmEmpSal1.
     * @return LovHcmEmpSal1
     */
    public ViewObjectImpl getLovHcmEmpSal1() {
        return (ViewObjectImpl)findViewObject("LovHcmEmpSal1");
    }



}
