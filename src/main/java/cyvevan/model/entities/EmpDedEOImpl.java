package cyvevan.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

public class EmpDedEOImpl extends EntityImpl {

    /**
     * Attribute slots are positional. index() is firstIndex plus ordinal, so CldId is 0 and
     * LoanSnctnDt is 18. The order must match the attribute order in the entity definition, and
     * inserting or reordering a constant shifts every index after it.
     */
    public static enum AttributesEnum {
        CldId, SlocId, HoOrgId, OrgId, EmpCode, DedDocId, ValidStrtDt, DedPrf, MiscDocNo, MiscDocDt,
        ValidEndDt, UsrIdCreate, UsrIdCreateDt, UsrIdMod, UsrIdModDt, EmpDocId, EmpDedAmt, TotLoanAmt,
        LoanSnctnDt;

        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;


        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        /**
         * firstIndex is 0, so this returns 19 for the nineteen constants listed.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static final AttributesEnum[] staticValues() {
            // The array is filled lazily and without locking. A concurrent first call may build it
            // twice, but each copy holds the same constants. Callers share the cached array and
            // must not modify it.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are fixed at class initialisation from the enum. Every getter and setter
     * below reads through them, so they change whenever the enum order changes.
     */
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int EMPCODE = AttributesEnum.EmpCode.index();
    public static final int DEDDOCID = AttributesEnum.DedDocId.index();
    public static final int VALIDSTRTDT = AttributesEnum.ValidStrtDt.index();
    public static final int DEDPRF = AttributesEnum.DedPrf.index();
    public static final int MISCDOCNO = AttributesEnum.MiscDocNo.index();
    public static final int MISCDOCDT = AttributesEnum.MiscDocDt.index();
    public static final int VALIDENDDT = AttributesEnum.ValidEndDt.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int EMPDOCID = AttributesEnum.EmpDocId.index();
    public static final int EMPDEDAMT = AttributesEnum.EmpDedAmt.index();
    public static final int TOTLOANAMT = AttributesEnum.TotLoanAmt.index();
    public static final int LOANSNCTNDT = AttributesEnum.LoanSnctnDt.index();

    /**
     * This is the default constructor (do not remove).
     */
    public EmpDedEOImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The name must equal the full name of the entity definition. Otherwise no definition is
        // found.
        return EntityDefImpl.findDefObject("cyvevan.model.entities.EmpDedEO");
    }


    /**
     * Gets the attribute value for CLD_ID using the alias name CldId.
     * @return the CLD_ID
     */
    public String getCldId() {
        return (String)getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for CLD_ID using the alias name CldId.
     * @param value value to set the CLD_ID
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for SLOC_ID using the alias name SlocId.
     * @return the SLOC_ID
     */
    public Integer getSlocId() {
        return (Integer)getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for SLOC_ID using the alias name SlocId.
     * @param value value to set the SLOC_ID
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for HO_ORG_ID using the alias name HoOrgId.
     * @return the HO_ORG_ID
     */
    public String getHoOrgId() {
        return (String)getAttributeInternal(HOORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for HO_ORG_ID using the alias name HoOrgId.
     * @param value value to set the HO_ORG_ID
     */
    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    /**
     * Gets the attribute value for ORG_ID using the alias name OrgId.
     * @return the ORG_ID
     */
    public String getOrgId() {
        return (String)getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for ORG_ID using the alias name OrgId.
     * @param value value to set the ORG_ID
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for EMP_CODE using the alias name EmpCode.
     * @return the EMP_CODE
     */
    public Integer getEmpCode() {
        return (Integer)getAttributeInternal(EMPCODE);
    }

    /**
     * Sets <code>value</code> as the attribute value for EMP_CODE using the alias name EmpCode.
     * @param value value to set the EMP_CODE
     */
    public void setEmpCode(Integer value) {
        setAttributeInternal(EMPCODE, value);
    }

    /**
     * Gets the attribute value for DED_PRF using the alias name DedPrf.
     * @return the DED_PRF
     */
    public Integer getDedPrf() {
        return (Integer)getAttributeInternal(DEDPRF);
    }

    /**
     * Sets <code>value</code> as the attribute value for DED_PRF using the alias name DedPrf.
     * @param value value to set the DED_PRF
     */
    public void setDedPrf(Integer value) {
        setAttributeInternal(DEDPRF, value);
    }

    /**
     * Gets the attribute value for MISC_DOC_NO using the alias name MiscDocNo.
     * @return the MISC_DOC_NO
     */
    public String getMiscDocNo() {
        return (String)getAttributeInternal(MISCDOCNO);
    }

    /**
     * Sets <code>value</code> as the attribute value for MISC_DOC_NO using the alias name MiscDocNo.
     * @param value value to set the MISC_DOC_NO
     */
    public void setMiscDocNo(String value) {
        setAttributeInternal(MISCDOCNO, value);
    }

    /**
     * Gets the attribute value for MISC_DOC_DT using the alias name MiscDocDt.
     * @return the MISC_DOC_DT
     */
    public Timestamp getMiscDocDt() {
        return (Timestamp)getAttributeInternal(MISCDOCDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for MISC_DOC_DT using the alias name MiscDocDt.
     * @param value value to set the MISC_DOC_DT
     */
    public void setMiscDocDt(Timestamp value) {
        setAttributeInternal(MISCDOCDT, value);
    }

    /**
     * Gets the attribute value for VALID_STRT_DT using the alias name ValidStrtDt.
     * @return the VALID_STRT_DT
     */
    public Timestamp getValidStrtDt() {
        return (Timestamp)getAttributeInternal(VALIDSTRTDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for VALID_STRT_DT using the alias name ValidStrtDt.
     * @param value value to set the VALID_STRT_DT
     */
    public void setValidStrtDt(Timestamp value) {
        setAttributeInternal(VALIDSTRTDT, value);
    }

    /**
     * Gets the attribute value for VALID_END_DT using the alias name ValidEndDt.
     * @return the VALID_END_DT
     */
    public Timestamp getValidEndDt() {
        return (Timestamp)getAttributeInternal(VALIDENDDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for VALID_END_DT using the alias name ValidEndDt.
     * @param value value to set the VALID_END_DT
     */
    public void setValidEndDt(Timestamp value) {
        setAttributeInternal(VALIDENDDT, value);
    }

    /**
     * Gets the attribute value for USR_ID_CREATE using the alias name UsrIdCreate.
     * @return the USR_ID_CREATE
     */
    public Integer getUsrIdCreate() {
        return (Integer)getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_CREATE using the alias name UsrIdCreate.
     * @param value value to set the USR_ID_CREATE
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for USR_ID_CREATE_DT using the alias name UsrIdCreateDt.
     * @return the USR_ID_CREATE_DT
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp)getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_CREATE_DT using the alias name UsrIdCreateDt.
     * @param value value to set the USR_ID_CREATE_DT
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for USR_ID_MOD using the alias name UsrIdMod.
     * @return the USR_ID_MOD
     */
    public Integer getUsrIdMod() {
        return (Integer)getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_MOD using the alias name UsrIdMod.
     * @param value value to set the USR_ID_MOD
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for USR_ID_MOD_DT using the alias name UsrIdModDt.
     * @return the USR_ID_MOD_DT
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp)getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_MOD_DT using the alias name UsrIdModDt.
     * @param value value to set the USR_ID_MOD_DT
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for EMP_DOC_ID using the alias name EmpDocId.
     * @return the EMP_DOC_ID
     */
    public String getEmpDocId() {
        return (String)getAttributeInternal(EMPDOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for EMP_DOC_ID using the alias name EmpDocId.
     * @param value value to set the EMP_DOC_ID
     */
    public void setEmpDocId(String value) {
        setAttributeInternal(EMPDOCID, value);
    }

    /**
     * Gets the attribute value for EMP_DED_AMT using the alias name EmpDedAmt.
     * @return the EMP_DED_AMT
     */
    public oracle.jbo.domain.Number getEmpDedAmt() {
        return (oracle.jbo.domain.Number)getAttributeInternal(EMPDEDAMT);
    }

    /**
     * Sets <code>value</code> as the attribute value for EMP_DED_AMT using the alias name EmpDedAmt.
     * @param value value to set the EMP_DED_AMT
     */
    public void setEmpDedAmt(oracle.jbo.domain.Number value) {
        setAttributeInternal(EMPDEDAMT, value);
    }

    /**
     * Gets the attribute value for TOT_LOAN_AMT using the alias name TotLoanAmt.
     * @return the TOT_LOAN_AMT
     */
    public oracle.jbo.domain.Number getTotLoanAmt() {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTLOANAMT);
    }

    /**
     * Sets <code>value</code> as the attribute value for TOT_LOAN_AMT using the alias name TotLoanAmt.
     * @param value value to set the TOT_LOAN_AMT
     */
    public void setTotLoanAmt(oracle.jbo.domain.Number value) {
        setAttributeInternal(TOTLOANAMT, value);
    }

    /**
     * Gets the attribute value for LOAN_SNCTN_DT using the alias name LoanSnctnDt.
     * @return the LOAN_SNCTN_DT
     */
    public Timestamp getLoanSnctnDt() {
        return (Timestamp)getAttributeInternal(LOANSNCTNDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for LOAN_SNCTN_DT using the alias name LoanSnctnDt.
     * @param value value to set the LOAN_SNCTN_DT
     */
    public void setLoanSnctnDt(Timestamp value) {
        setAttributeInternal(LOANSNCTNDT, value);
    }

    /**
     * @param cldId key constituent
     * @param slocId key constituent
     * @param hoOrgId key constituent
     * @param orgId key constituent
     * @param empCode key constituent
     * @param dedDocId key constituent
     * @param validStrtDt key constituent
     * @param empDocId key constituent
     * 
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String cldId, Integer slocId, String hoOrgId, String orgId,
                                       Integer empCode, String dedDocId, Timestamp validStrtDt,
                                       String empDocId) {
        // The values must follow the primary key's attribute order (CldId, SlocId, HoOrgId, OrgId,
        // EmpCode, DedDocId, ValidStrtDt, EmpDocId), not the enum order. EmpDocId is last here
        // although its enum index is 15, so building the key from enum order would mismatch.
        return new Key(new Object[] { cldId, slocId, hoOrgId, orgId, empCode, dedDocId,
                                      validStrtDt, empDocId });
    }

    /**
     * Gets the attribute value for DED_DOC_ID using the alias name DedDocId.
     * @return the DED_DOC_ID
     */
    public String getDedDocId() {
        return (String)getAttributeInternal(DEDDOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DED_DOC_ID using the alias name DedDocId.
     * @param value value to set the DED_DOC_ID
     */
    public void setDedDocId(String value) {
        setAttributeInternal(DEDDOCID, value);
    }

    /**
     * Add attribute defaulting logic in this method.
     * @param attributeList list of attribute names/values to initialize the row
     */
    protected void create(AttributeList attributeList) {
        // The audit fields are set before super.create. Integer.parseInt throws
        // NumberFormatException if the page flow user value is not numeric, and resolvEl fails if
        // that value is null or no FacesContext exists. In those cases no row is created.
        this.setUsrIdCreate(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}")));
        // This stamp comes from the application server's clock, not the database.
        this.setUsrIdCreateDt(new Timestamp(System.currentTimeMillis()));
        // Every new row gets DedPrf 49 before the framework initialises it from attributeList.
        this.setDedPrf(49);
        super.create(attributeList);
    }


    /**
     * This only delegates, so removal keeps the framework's default behaviour.
     */
    public void remove() {
        super.remove();
    }
  

    /**
     * Row locking is suppressed for this entity.
     */
    public void lock() {
    }


    /**
     * Custom DML update/insert/delete logic here.
     * @param operation the operation type
     * @param e the transaction event
     */
    protected void doDML(int operation, TransactionEvent e) {
        // Only updates record the modifier. Inserts keep just the create stamp, and deletes stamp
        // nothing. The values are set before super.doDML so they are written in the same
        // statement.
        if (operation == DML_UPDATE) {
            this.setUsrIdMod(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}")));
            this.setUsrIdModDt(new Timestamp(System.currentTimeMillis()));
        }
        super.doDML(operation, e);
    }
    /**
     * Evaluates an EL expression in the current JSF request and returns it as text. It needs an
     * active FacesContext. A null result makes toString throw NullPointerException, so every
     * expression passed here must resolve to a value.
     */
    public String resolvEl(String data) {
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp =
            elFactory.createValueExpression(elContext, data, Object.class);
        return valueExp.getValue(elContext).toString();
    }


}
