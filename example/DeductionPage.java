/*
 * The start: does the host's part of the employee deduction detail page. It sets the task
 * flow's page-flow values in the ADF Faces request stand-in, creates the application module,
 * loads sample-data.sql, and then calls the model as the page does, one printed line a step.
 * Run from the project folder: mvn -q compile exec:java
 */
import cyvevan.model.services.HcmEmpDedDetailAMImpl;

import faces.PageFlowRequest;

import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewObjectImpl;

public class DeductionPage {
    public static void main(String[] args) {
        // The map returned is the page-flow scope the model reads, both through EL and through
        // Trinidad's RequestContext, so these values must be put before any model call.
        Map<String, Object> pageFlowScope = PageFlowRequest.attach();
        pageFlowScope.put("GLBL_APP_USR", 7);
        pageFlowScope.put("GLBL_APP_CLD_ID", "C1");
        pageFlowScope.put("GLBL_APP_SERV_LOC", 1);
        pageFlowScope.put("GLBL_HO_ORG_ID", "01");
        pageFlowScope.put("GLBL_APP_USR_ORG", "01");
        // Reads the definition, connects to the JDBC URL of the HcmEmpDedDetailAMLocal
        // configuration in bc4j.xcfg, then creates the view objects and view links the definition
        // lists.
        HcmEmpDedDetailAMImpl am = (HcmEmpDedDetailAMImpl)Configuration
            .createRootApplicationModule("cyvevan.model.services.HcmEmpDedDetailAM", "HcmEmpDedDetailAMLocal");
        // The connection has auto-commit off, so the loaded rows stay uncommitted until the first
        // transaction commit below.
        am.getTransaction().executeCommand("RUNSCRIPT FROM 'example/sample-data.sql'");
        // Making a row of a view object current re-runs each view object linked to it as detail,
        // so a linked detail follows the picked row.
        ViewObjectImpl employees = am.getSearchEmpName2();
        ViewObjectImpl deductions = am.getEmpDed1();

        am.setBindVarOnPageLoad();
        step("Open the page: ADD_EDIT_MODE=" + pageFlowScope.get("ADD_EDIT_MODE") + ", employees",
             list(employees, "EmpCode", "EmpNm", "GrpId"));
        // Queried so Dummy1 has a current row; with no rows getCurrentRow gives null and the next
        // line fails.
        am.getDummy1().executeQuery();
        Row search = am.getDummy1().getCurrentRow();
        search.setAttribute("transEmpGrpId", "G2");
        search.setAttribute("transEmpName", "rao");
        am.searchEmpNamAm(null, null);
        step("Search group G2, name 'rao'", list(employees, "EmpCode", "EmpNm", "GrpId"));
        am.resetSearch();
        step("Reset: search fields " + am.getDummy1().getCurrentRow().getAttribute("transEmpGrpId") + "/" +
             am.getDummy1().getCurrentRow().getAttribute("transEmpName") + ", employees",
             list(employees, "EmpCode", "EmpNm"));

        employees.setCurrentRow(employees.getFilteredRows("EmpCode", 101)[0]);
        step("Pick Asha Rao: deductions", list(deductions, "DedDocId", "ValidStrtDt", "transTaxNatr",
                                                  "transTaxCompMthd", "transMaxDedAmnt", "transSalComponent"));
        employees.setCurrentRow(employees.getFilteredRows("EmpCode", 102)[0]);
        step("Pick Ravi Kumar: deductions", list(deductions, "DedDocId", "ValidStrtDt", "transTaxNatr",
                                                    "transTaxCompMthd", "transMaxDedAmnt", "transSalComponent"));
        am.taxNameValuechang("LIC");
        step("Choose deduction LIC: slabs", list(am.getLovHcmDedSlab1(), "SlabFrom", "SlabTo", "SlabRate"));
        am.lovhcndedslab();
        step("Slabs of the current row (PF)", list(am.getLovHcmDedSlab1(), "SlabFrom", "SlabTo", "SlabRate"));
        // Each getAttribute of a row accessor below runs a fresh query, its variables bound from
        // this row's attributes.
        Row current = deductions.getCurrentRow();
        step("Row lists: profiles", list((RowSet)current.getAttribute("LovDedPrfVO1"), "DedPrf", "PrfNm") +
             "; deductions " + list((RowSet)current.getAttribute("LovHcmDedVO1"), "DedId", "DedNm") +
             "; users " + list((RowSet)current.getAttribute("LovCreateNamVO1"), "UsrId", "UsrName"));

        // The new row gets a pending new entity and the link attributes of the current employee;
        // insertRow puts it before the current row and makes it current.
        Row added = deductions.createRow();
        deductions.insertRow(added);
        added.setAttribute("DedDocId", "PF");
        added.setAttribute("ValidStrtDt", date("2026-10-01"));
        // These checks run while the new row is only pending, not yet in the table.
        step("Add PF from 2026-10-01: start date 2026-04-01 taken?",
             am.departNamevalidate("PF", date("2026-04-01")) +
             ", 2026-05-01 taken? " +
             am.departNamevalidate("PF", date("2026-05-01")) +
             ", no date: " + am.departNamevalidate("PF", null));
        added.setAttribute("EmpDedAmt", new oracle.jbo.domain.Number(new java.math.BigDecimal("2000")));
        // Posts the pending INSERT and commits the connection, which also commits the sample data
        // loaded above.
        am.getTransaction().commit();
        step("Commit the new row: table", table(deductions));
        // Fetched again because table re-ran the query and replaced the held rows, so the earlier
        // reference is no longer among them.
        added = deductions.getFilteredRows("ValidStrtDt", date("2026-10-01"))[0];
        // Changing a queried row makes its entity modified and pending; the UPDATE finds the row
        // by its key as queried.
        added.setAttribute("EmpDedAmt", new oracle.jbo.domain.Number(new java.math.BigDecimal("1750")));
        am.getTransaction().commit();
        step("Edit its amount to 1750 and commit: table", table(deductions));
        // remove marks the entity deleted and pending and drops the row; the commit then runs the
        // DELETE.
        deductions.getFilteredRows("ValidStrtDt", date("2026-10-01"))[0].remove();
        am.getTransaction().commit();
        step("Delete it and commit: table", table(deductions));
        Configuration.releaseRootApplicationModule(am, true);
    }

    private static Timestamp date(String date) {
        return new Timestamp(java.sql.Date.valueOf(date).getTime());
    }

    private static void step(String what, String result) {
        System.out.println("==> " + what + ": " + result);
    }

    private static String table(ViewObjectImpl deductions) {
        // Re-queried so the output shows the table after the commit; the first row becomes
        // current.
        deductions.executeQuery();
        return list(deductions, "DedDocId", "ValidStrtDt", "EmpDedAmt", "UsrIdCreate", "UsrIdCreateDt", "UsrIdMod",
                    "UsrIdModDt");
    }

    /**
     * first and next move the current row, and each move re-runs linked detail queries, so the
     * current row is saved and restored; a null one restores as none.
     */
    private static String list(RowSet rows, String... names) {
        Row current = rows.getCurrentRow();
        StringBuilder text = new StringBuilder(rows.getRowCount() + " row(s)");
        for (Row row = rows.first(); row != null; row = rows.next()) {
            text.append(" [");
            for (String name : names) {
                text.append(name.equals(names[0]) ? "" : ", ").append(name).append("=").append(row.getAttribute(name));
            }
            text.append("]");
        }
        rows.setCurrentRow(current);
        return text.toString();
    }
}
