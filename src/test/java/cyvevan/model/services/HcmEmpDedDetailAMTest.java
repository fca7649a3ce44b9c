/*
 * Drives the employee deduction application module as its page does, with each test inserting only
 * the rows it needs through SQL on the module's own transaction. openPage makes a fresh page-flow
 * scope current and fills its session values before the module is created, and closePage
 * disconnects it after every test. Helper methods build employee, deduction and employee-deduction
 * rows under one organisation, and column joins an attribute across a row set so one string can be
 * asserted. Tests then check the employee list, the deductions that follow the current employee,
 * computed columns, commits, value lists and the duplicate start-date check.
 */
package cyvevan.model.services;

import faces.PageFlowRequest;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * What the employee deduction detail page does, run through the application module as the
 * page runs them, on the in-memory database with only the rows each test sets up.
 */
public class HcmEmpDedDetailAMTest {
    /**
     * The first four values of every organisation-scoped insert, matching the cloud, server
     * location, head office and user organisation put in the scope by openPage.
     */
    private static final String ORG = "'C1', 1, '01', '01'";
    private Map<String, Object> pageFlowScope;
    private HcmEmpDedDetailAMImpl am;

    @Before
    public void openPage() {
        // attach makes a new request current on this thread, so each test starts from an empty
        // scope.
        pageFlowScope = PageFlowRequest.attach();
        // The user id here is what the tests expect in UsrIdCreate, and
        // editIsUpdatedAndStampedWithTheModifier later changes it to 8.
        pageFlowScope.put("GLBL_APP_USR", 7);
        pageFlowScope.put("GLBL_APP_CLD_ID", "C1");
        pageFlowScope.put("GLBL_APP_SERV_LOC", 1);
        pageFlowScope.put("GLBL_HO_ORG_ID", "01");
        pageFlowScope.put("GLBL_APP_USR_ORG", "01");
        am = (HcmEmpDedDetailAMImpl)Configuration
            .createRootApplicationModule("cyvevan.model.services.HcmEmpDedDetailAM", "HcmEmpDedDetailAMLocal");
    }

    @After
    public void closePage() {
        Configuration.releaseRootApplicationModule(am, true);
    }

    private void sql(String command) {
        // The command runs on the module's own connection, so the view object queries see the
        // inserted rows without a commit.
        am.getTransaction().executeCommand(command);
    }

    private void employee(String org, int code, String name, String group) {
        // The employee document id is the code prefixed with E, for example 101 gives E101, which
        // empDed and the saved-row assertion rely on.
        sql("INSERT INTO HCM_EMP VALUES ('C1', 1, '01', '" + org + "', " + code + ", 'E" + code + "', '" + name +
            "', '" + group + "')");
    }

    private void deduction(String dedId, Integer limit, String salId) {
        // A null limit concatenates as the text null, which SQL reads as NULL; a null salary id is
        // written as NULL explicitly, since quoting it would store the text.
        sql("INSERT INTO HCM_DED VALUES (" + ORG + ", 49, '" + dedId + "', 'n', 'Pre-tax', 'Slab', " + limit + ", " +
            (salId == null ? "NULL" : "'" + salId + "'") + ")");
    }

    private void empDed(int code, String dedId, String start) {
        // Only the listed columns are filled, so amounts and user stamps start null; the profile
        // 49 matches the one deduction uses.
        sql("INSERT INTO HCM_EMP_DED (CLD_ID, SLOC_ID, HO_ORG_ID, ORG_ID, EMP_CODE, EMP_DOC_ID, DED_DOC_ID, " +
            "VALID_STRT_DT, DED_PRF) VALUES (" + ORG + ", " + code + ", 'E" + code + "', '" + dedId + "', DATE '" +
            start + "', 49)");
    }

    private static Timestamp date(String date) {
        return new Timestamp(Date.valueOf(date).getTime());
    }

    private static String column(RowSet rows, String name) {
        StringBuilder values = new StringBuilder();
        // first and next move the current row, which re-queries any detail of this set at each
        // step, and the loop ends with no current row.
        for (Row row = rows.first(); row != null; row = rows.next()) {
            // A comma goes before every value but the first, so an empty set gives an empty string
            // and a null value shows as null.
            values.append(values.length() == 0 ? "" : ",").append(row.getAttribute(name));
        }
        return values.toString();
    }

    /** Page load, with one employee of the user's scope and one of another organisation. */
    private ViewObjectImpl employees() {
        employee("01", 101, "Asha Rao", "G1");
        employee("02", 201, "John Rao", "G1");
        // Called after the inserts so the list it loads holds them.
        am.setBindVarOnPageLoad();
        return am.getSearchEmpName2();
    }

    @Test
    public void pageLoadListsOnlyTheUsersOrganisationAndSetsViewMode() {
        // Same organisation but another cloud, so the expected list shows the filter also checks
        // the cloud id.
        sql("INSERT INTO HCM_EMP VALUES ('C2', 1, '01', '01', 301, 'E301', 'Other Cloud', 'G1')");
        assertEquals("Asha Rao", column(employees(), "EmpNm"));
        assertEquals("V", pageFlowScope.get("ADD_EDIT_MODE"));
    }

    @Test
    public void searchFiltersByGroupAndPartOfTheNameAndResetListsAll() {
        employee("01", 101, "Asha Rao", "G1");
        employee("01", 102, "Meera Rao", "G2");
        employee("01", 103, "Ravi Kumar", "G2");
        am.setBindVarOnPageLoad();
        // Querying the search view gives it a current row to hold the search fields.
        am.getDummy1().executeQuery();
        Row search = am.getDummy1().getCurrentRow();
        search.setAttribute("transEmpGrpId", "G2");
        // The mixed case checks a case-insensitive part-name match, and group G2 keeps only one of
        // the two names containing it.
        search.setAttribute("transEmpName", "rAO");
        am.searchEmpNamAm(null, null);
        assertEquals("Meera Rao", column(am.getSearchEmpName2(), "EmpNm"));
        search.setAttribute("transEmpGrpId", null);
        // With the group cleared, both names containing the text match.
        am.searchEmpNamAm(null, null);
        assertEquals("Asha Rao,Meera Rao", column(am.getSearchEmpName2(), "EmpNm"));

        am.resetSearch();
        assertEquals(3, am.getSearchEmpName2().getRowCount());
        assertNull(am.getDummy1().getCurrentRow().getAttribute("transEmpName"));
    }

    @Test
    public void deductionsFollowTheCurrentEmployee() {
        employee("01", 102, "Meera Rao", "G2");
        empDed(102, "LIC", "2026-05-01");
        empDed(101, "PF", "2026-04-01");
        ViewObjectImpl employees = employees();
        // Making an employee current re-queries the deductions through the view link, so they
        // switch with it.
        employees.setCurrentRow(employees.getFilteredRows("EmpCode", 101)[0]);
        assertEquals("PF", column(am.getEmpDed1(), "DedDocId"));
        employees.setCurrentRow(employees.getFilteredRows("EmpCode", 102)[0]);
        assertEquals("LIC", column(am.getEmpDed1(), "DedDocId"));
    }

    @Test
    public void computedColumnsComeFromTheDeductionAndTheSalary() {
        // Limit 1800 with salary component BASIC, whose amount 1500 is below the limit.
        sql("INSERT INTO HCM_DED VALUES (" + ORG + ", 49, 'PF', 'n', 'Pre-tax', 'Slab', 1800, 'BASIC')");
        empDed(101, "PF", "2026-04-01");
        sql("INSERT INTO HCM_EMP_SAL VALUES (" + ORG + ", 101, 'E101', 'BASIC', 1500)");
        employees();
        Row row = am.getEmpDed1().getCurrentRow();
        assertEquals("Pre-tax", row.getAttribute("transTaxNatr"));
        assertEquals("Slab", row.getAttribute("transTaxCompMthd"));
        // compareTo is used because BigDecimal equals also compares scale.
        assertEquals(0, new BigDecimal(1800).compareTo((Number)row.getAttribute("transMaxDedAmnt")));
        assertEquals(0, new BigDecimal(1500).compareTo((Number)row.getAttribute("transSalComponent")));
    }

    @Test
    public void salaryComponentIsCappedAtAnyLimitAndNullWithoutOne() {
        deduction("PF", 1800, "BASIC");
        deduction("LIC", 5000, null);
        empDed(101, "PF", "2026-04-01");
        empDed(101, "LIC", "2026-04-01");
        sql("INSERT INTO HCM_EMP_SAL VALUES (" + ORG + ", 101, 'E101', 'BASIC', 25000)");
        deduction("VPF", null, "BASIC");
        deduction("HRA", 1000, "HRA");
        empDed(101, "VPF", "2026-04-01");
        empDed(101, "HRA", "2026-04-01");
        sql("INSERT INTO HCM_EMP_SAL VALUES (" + ORG + ", 101, 'E101', 'HRA', NULL)");
        employees();
        Row pf = am.getEmpDed1().getFilteredRows("DedDocId", "PF")[0];
        assertEquals(0, new BigDecimal(1800).compareTo((Number)pf.getAttribute("transSalComponent")));
        assertNull(am.getEmpDed1().getFilteredRows("DedDocId", "LIC")[0].getAttribute("transSalComponent"));
        Row noLimit = am.getEmpDed1().getFilteredRows("DedDocId", "VPF")[0];
        assertEquals(0, new BigDecimal(25000).compareTo((Number)noLimit.getAttribute("transSalComponent")));
        assertNull(am.getEmpDed1().getFilteredRows("DedDocId", "HRA")[0].getAttribute("transSalComponent"));
    }

    @Test
    public void newDeductionTakesTheEmployeesKeysAndCreatorAndIsInsertedWithoutModifier() {
        employees();
        ViewObjectImpl deductions = am.getEmpDed1();
        // employees leaves the first employee current, so createRow copies that employee's keys
        // into the new row through the view link.
        Row row = deductions.createRow();
        deductions.insertRow(row);
        row.setAttribute("DedDocId", "PF");
        row.setAttribute("ValidStrtDt", date("2026-04-01"));
        // Profile and creator are filled without the test setting them.
        assertEquals(49, row.getAttribute("DedPrf"));
        assertEquals(7, row.getAttribute("UsrIdCreate"));
        assertNotNull(row.getAttribute("UsrIdCreateDt"));
        am.getTransaction().commit();
        // Querying again reads the committed row back from the table.
        deductions.executeQuery();
        Row saved = deductions.getCurrentRow();
        assertEquals("C1 1 01 01 101 E101 PF 7", saved.getAttribute("CldId") + " " + saved.getAttribute("SlocId") + " " +
                     saved.getAttribute("HoOrgId") + " " + saved.getAttribute("OrgId") + " " +
                     saved.getAttribute("EmpCode") + " " + saved.getAttribute("EmpDocId") + " " +
                     saved.getAttribute("DedDocId") + " " + saved.getAttribute("UsrIdCreate"));
        // An insert leaves the modifier unset.
        assertNull(saved.getAttribute("UsrIdMod"));
    }

    @Test
    public void editIsUpdatedAndStampedWithTheModifier() {
        empDed(101, "PF", "2026-04-01");
        employees();
        // The user changes only after the page has loaded, so 8 in UsrIdMod shows the modifier is
        // read after load.
        pageFlowScope.put("GLBL_APP_USR", 8);
        am.getEmpDed1().getCurrentRow().setAttribute("EmpDedAmt", new Number(new BigDecimal("1750")));
        am.getTransaction().commit();
        am.getEmpDed1().executeQuery();
        Row saved = am.getEmpDed1().getCurrentRow();
        assertEquals(0, new BigDecimal(1750).compareTo((Number)saved.getAttribute("EmpDedAmt")));
        assertEquals(8, saved.getAttribute("UsrIdMod"));
        assertNotNull(saved.getAttribute("UsrIdModDt"));
    }

    @Test
    public void removedDeductionIsDeletedAtCommit() {
        empDed(101, "PF", "2026-04-01");
        empDed(101, "LIC", "2026-04-01");
        employees();
        // Removing a queried row makes it pending, and commit deletes it by the key it was queried
        // with.
        am.getEmpDed1().getFilteredRows("DedDocId", "PF")[0].remove();
        am.getTransaction().commit();
        am.getEmpDed1().executeQuery();
        assertEquals("LIC", column(am.getEmpDed1(), "DedDocId"));
    }

    @Test
    public void chosenDeductionListsItsSlabsOnly() {
        // The LIC slab is there to show that other deductions' slabs are left out.
        sql("INSERT INTO HCM_DED_SLAB VALUES (" + ORG + ", 'PF', 0, 15000, 12), (" + ORG + ", 'LIC', 0, 1, 0)");
        am.taxNameValuechang("PF");
        assertEquals("12", column(am.getLovHcmDedSlab1(), "SlabRate"));
    }

    @Test
    public void currentRowListsItsDeductionsSlabs() {
        sql("INSERT INTO HCM_DED_SLAB VALUES (" + ORG + ", 'PF', 0, 15000, 12), (" + ORG + ", 'LIC', 0, 1, 0)");
        empDed(101, "LIC", "2026-04-01");
        employees();
        // Reads the deduction of the current row, LIC, whose only slab rate is 0.
        am.lovhcndedslab();
        assertEquals("0", column(am.getLovHcmDedSlab1(), "SlabRate"));
    }

    @Test
    public void duplicateStartDateCountsOtherRowsAndNewOnes() {
        empDed(101, "PF", "2026-04-01");
        employees();
        ViewObjectImpl deductions = am.getEmpDed1();
        // The only PF row is the current one and is not counted, so N.
        assertEquals("N", am.departNamevalidate("PF", date("2026-04-01")));
        Row added = deductions.createRow();
        deductions.insertRow(added);
        added.setAttribute("DedDocId", "PF");
        added.setAttribute("ValidStrtDt", date("2026-05-01"));
        // The new row is current now, so the saved PF row with that date counts and gives Y, while
        // another date gives N.
        assertEquals("Y", am.departNamevalidate("PF", date("2026-04-01")));
        assertEquals("N", am.departNamevalidate("PF", date("2026-06-01")));
        // A missing date answers Q.
        assertEquals("Q", am.departNamevalidate("PF", null));
        Row another = deductions.createRow();
        deductions.insertRow(another);
        another.setAttribute("DedDocId", "LIC");
        // With the LIC row current, the earlier new PF row counts, so a row added but not yet
        // saved is found.
        assertEquals("Y", am.departNamevalidate("PF", date("2026-05-01")));
        Row undated = deductions.createRow();
        deductions.insertRow(undated);
        undated.setAttribute("DedDocId", "PF");
        // The undated PF row is current and no other PF row has this date, so N.
        assertEquals("N", am.departNamevalidate("PF", date("2026-06-01")));
    }

    @Test
    public void listsBehindThePageChoicesGiveTheirRows() {
        sql("INSERT INTO HCM_EMP_GRP VALUES ('G1', 'Staff')");
        sql("INSERT INTO HCM_DED_PRF VALUES (49, 'Employee deductions')");
        sql("INSERT INTO APP_USR VALUES (7, 'hr.clerk')");
        deduction("PF", 1800, null);
        // A deduction of another organisation, expected absent from the row's deduction list.
        sql("INSERT INTO HCM_DED VALUES ('C1', 1, '01', '02', 49, 'VPF', 'n', 'Pre-tax', 'Slab', 1, NULL)");
        empDed(101, "PF", "2026-04-01");
        employees();
        am.getLovEmpGrp1().executeQuery();
        am.getLovEmpNam1().executeQuery();
        am.getSearchEmpName1().executeQuery();
        assertEquals("G1", column(am.getLovEmpGrp1(), "GrpId"));
        // Unlike the page list, this list holds employees of both organisations.
        assertEquals("Asha Rao,John Rao", column(am.getLovEmpNam1(), "EmpNm"));
        assertEquals(2, am.getSearchEmpName1().getRowCount());
        Row row = am.getEmpDed1().getCurrentRow();
        // Each accessor is read as a row set from the current deduction row, its variables bound
        // from that row's attributes.
        assertEquals("49", column((RowSet)row.getAttribute("LovDedPrfVO1"), "DedPrf"));
        assertEquals("PF", column((RowSet)row.getAttribute("LovHcmDedVO1"), "DedId"));
        assertEquals("hr.clerk", column((RowSet)row.getAttribute("LovCreateNamVO1"), "UsrName"));
        assertEquals("hr.clerk", column((RowSet)row.getAttribute("LovCreateNamVO2"), "UsrName"));
    }
}
