package cyvevan.model.views;

import cyvevan.model.entities.EmpDedEOImpl;
import cyvevan.model.services.HcmEmpDedDetailAMImpl;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;

public class EmpDedVORowImpl extends ViewRowImpl  {
    /**
     * Position of the EmpDedEO usage among this view row's entities, used by getEmpDedEO.
     */
    public static final int ENTITY_EMPDEDEO = 0;

    /**
     * AttributesEnum: enum for identifying attributes and accessors by index.
     */
    public enum AttributesEnum {
        CldId,
        HoOrgId,
        SlocId,
        OrgId,
        EmpDocId,
        EmpCode,
        DedDocId,
        ValidStrtDt,
        DedPrf,
        MiscDocDt,
        MiscDocNo,
        UsrIdCreate,
        UsrIdCreateDt,
        UsrIdMod,
        UsrIdModDt,
        ValidEndDt,
        LoanSnctnDt,
        TotLoanAmt,
        EmpDedAmt,
        transTaxNatr,
        transTaxCompMthd,
        transMaxDedAmnt,
        transSalComponent,
        LovDedPrfVO1,
        LovHcmDedVO1,
        LovCreateNamVO1,
        LovCreateNamVO2;
        static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        /**
         * The index is the ordinal offset by firstIndex (0), so constant order must follow the
         * attribute order of the view definition. Inserting or moving a constant shifts every
         * index constant derived below.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // With firstIndex 0 and 27 constants this returns 27, view accessors included.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static final AttributesEnum[] staticValues() {
            // Caches values(), which returns a new array on each call. Callers share the cached
            // array and must not modify it.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
     
    /**
     * These constants are resolved once at class load from the enum. They are the positions passed
     * to getAttributeInternal and setAttributeInternal.
     */
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int EMPDOCID = AttributesEnum.EmpDocId.index();
    public static final int EMPCODE = AttributesEnum.EmpCode.index();
    public static final int DEDDOCID = AttributesEnum.DedDocId.index();
    public static final int VALIDSTRTDT = AttributesEnum.ValidStrtDt.index();
    public static final int DEDPRF = AttributesEnum.DedPrf.index();
    public static final int MISCDOCDT = AttributesEnum.MiscDocDt.index();
    public static final int MISCDOCNO = AttributesEnum.MiscDocNo.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int VALIDENDDT = AttributesEnum.ValidEndDt.index();
    public static final int LOANSNCTNDT = AttributesEnum.LoanSnctnDt.index();
    public static final int TOTLOANAMT = AttributesEnum.TotLoanAmt.index();
    public static final int EMPDEDAMT = AttributesEnum.EmpDedAmt.index();
    public static final int TRANSTAXNATR = AttributesEnum.transTaxNatr.index();
    public static final int TRANSTAXCOMPMTHD = AttributesEnum.transTaxCompMthd.index();
    public static final int TRANSMAXDEDAMNT = AttributesEnum.transMaxDedAmnt.index();
    public static final int TRANSSALCOMPONENT = AttributesEnum.transSalComponent.index();
    public static final int LOVDEDPRFVO1 = AttributesEnum.LovDedPrfVO1.index();
    public static final int LOVHCMDEDVO1 = AttributesEnum.LovHcmDedVO1.index();
    public static final int LOVCREATENAMVO1 = AttributesEnum.LovCreateNamVO1.index();
    public static final int LOVCREATENAMVO2 = AttributesEnum.LovCreateNamVO2.index();

    /**
     * This is the default constructor.
     */
    public EmpDedVORowImpl() {
    }

    /**
     * Gets the associated entity EmpDedEO.
     */
    public EmpDedEOImpl getEmpDedEO() {
        return (EmpDedEOImpl)getEntity(ENTITY_EMPDEDEO);
    }

    /**
     * Gets the attribute value for the attribute CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for the attribute DedPrf.
     * @return the DedPrf
     */
    public Integer getDedPrf() {
        return (Integer) getAttributeInternal(DEDPRF);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute DedPrf.
     * @param value value to set the DedPrf
     */
    public void setDedPrf(Integer value) {
        setAttributeInternal(DEDPRF, value);
    }

    /**
     * Gets the attribute value for the attribute EmpDocId.
     * @return the EmpDocId
     */
    public String getEmpDocId() {
        return (String) getAttributeInternal(EMPDOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute EmpDocId.
     * @param value value to set the EmpDocId
     */
    public void setEmpDocId(String value) {
        setAttributeInternal(EMPDOCID, value);
    }

    /**
     * Gets the attribute value for the attribute EmpCode.
     * @return the EmpCode
     */
    public Integer getEmpCode() {
        return (Integer) getAttributeInternal(EMPCODE);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute EmpCode.
     * @param value value to set the EmpCode
     */
    public void setEmpCode(Integer value) {
        setAttributeInternal(EMPCODE, value);
    }

    /**
     * Gets the attribute value for the attribute HoOrgId.
     * @return the HoOrgId
     */
    public String getHoOrgId() {
        return (String) getAttributeInternal(HOORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute HoOrgId.
     * @param value value to set the HoOrgId
     */
    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    /**
     * Gets the attribute value for the attribute MiscDocDt.
     * @return the MiscDocDt
     */
    public Timestamp getMiscDocDt() {
        return (Timestamp) getAttributeInternal(MISCDOCDT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute MiscDocDt.
     * @param value value to set the MiscDocDt
     */
    public void setMiscDocDt(Timestamp value) {
        setAttributeInternal(MISCDOCDT, value);
    }

    /**
     * Gets the attribute value for the attribute MiscDocNo.
     * @return the MiscDocNo
     */
    public String getMiscDocNo() {
        return (String) getAttributeInternal(MISCDOCNO);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute MiscDocNo.
     * @param value value to set the MiscDocNo
     */
    public void setMiscDocNo(String value) {
        setAttributeInternal(MISCDOCNO, value);
    }

    /**
     * Gets the attribute value for the attribute OrgId.
     * @return the OrgId
     */
    public String getOrgId() {
        return (String) getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for the attribute SlocId.
     * @return the SlocId
     */
    public Integer getSlocId() {
        return (Integer) getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreate.
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        return (Integer) getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute UsrIdCreate.
     * @param value value to set the UsrIdCreate
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreateDt.
     * @return the UsrIdCreateDt
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp) getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute UsrIdCreateDt.
     * @param value value to set the UsrIdCreateDt
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdMod.
     * @return the UsrIdMod
     */
    public Integer getUsrIdMod() {
        return (Integer) getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute UsrIdMod.
     * @param value value to set the UsrIdMod
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdModDt.
     * @return the UsrIdModDt
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp) getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute UsrIdModDt.
     * @param value value to set the UsrIdModDt
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for the attribute ValidEndDt.
     * @return the ValidEndDt
     */
    public Timestamp getValidEndDt() {
        return (Timestamp) getAttributeInternal(VALIDENDDT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute ValidEndDt.
     * @param value value to set the ValidEndDt
     */
    public void setValidEndDt(Timestamp value) {
        setAttributeInternal(VALIDENDDT, value);
    }

    /**
     * Gets the attribute value for the attribute ValidStrtDt.
     * @return the ValidStrtDt
     */
    public Timestamp getValidStrtDt() {
        return (Timestamp) getAttributeInternal(VALIDSTRTDT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute ValidStrtDt.
     * @param value value to set the ValidStrtDt
     */
    public void setValidStrtDt(Timestamp value) {
        setAttributeInternal(VALIDSTRTDT, value);
    }

    /**
     * Gets the attribute value for the attribute EmpDedAmt.
     * @return the EmpDedAmt
     */
    public Number getEmpDedAmt() {
        return (Number) getAttributeInternal(EMPDEDAMT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute EmpDedAmt.
     * @param value value to set the EmpDedAmt
     */
    public void setEmpDedAmt(Number value) {
        setAttributeInternal(EMPDEDAMT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transTaxNatr.
     * @return the transTaxNatr
     */
    public String gettransTaxNatr() {
        String taxNature="";
        
        // The row must belong to an HcmEmpDedDetailAMImpl instance; under any other module this
        // cast throws ClassCastException.
        HcmEmpDedDetailAMImpl   am=(HcmEmpDedDetailAMImpl)getApplicationModule();
        
        // LovHcmDed1 is one instance held by the module. Every call from any row rebinds and
        // re-executes it, replacing the rows it held for other users of that instance.
        ViewObjectImpl vo=am.getLovHcmDed1();
        
        // All five binds are set before executeQuery, since the shared instance otherwise keeps
        // the values bound by the last row that queried it.
        vo.setNamedWhereClauseParam("cldIdBindVar", getCldId());
        vo.setNamedWhereClauseParam("dedPrfBindVar", getDedPrf());
        vo.setNamedWhereClauseParam("hoOrgIdBindVar", getHoOrgId());
        vo.setNamedWhereClauseParam("orgIdBindVar", getOrgId());
        vo.setNamedWhereClauseParam("slocIdBindVar", getSlocId());
        
        
        vo.executeQuery();
        
        // Matches DedId in memory against this row's DedDocId. Only the first match is read; with
        // no match the empty string is returned.
        Row rows[]=vo.getFilteredRows("DedId", getDedDocId());
        if(rows.length>0)
        taxNature=(String)rows[0].getAttribute("TaxNature");//string
        
        System.out.println("-------"+taxNature);
                
        return taxNature;
        
       
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute transTaxNatr.
     * @param value value to set the transTaxNatr
     */
    public void settransTaxNatr(String value) {
        // Stores the value, but gettransTaxNatr never reads this slot and always recomputes from
        // the lookup, so a value set here is not what the getter returns.
        setAttributeInternal(TRANSTAXNATR, value);
        
    }

    /**
     * Gets the attribute value for the calculated attribute transTaxCompMthd.
     * @return the transTaxCompMthd
     */
    public String gettransTaxCompMthd() {
        
        // Same lookup as gettransTaxNatr, executed again. Returns the empty string when no
        // deduction row matches.
        String taxCompMthd="";
        
        HcmEmpDedDetailAMImpl   am=(HcmEmpDedDetailAMImpl)getApplicationModule();
        
        ViewObjectImpl vo=am.getLovHcmDed1();
        
        vo.setNamedWhereClauseParam("cldIdBindVar", getCldId());
        vo.setNamedWhereClauseParam("dedPrfBindVar", getDedPrf());
        vo.setNamedWhereClauseParam("hoOrgIdBindVar", getHoOrgId());
        vo.setNamedWhereClauseParam("orgIdBindVar", getOrgId());
        vo.setNamedWhereClauseParam("slocIdBindVar", getSlocId());
        
        
        vo.executeQuery();
        
        Row rows[]=vo.getFilteredRows("DedId", getDedDocId());
        if(rows.length>0)
        taxCompMthd=(String)rows[0].getAttribute("TaxCompMthd");//string
        
        System.out.println("-------"+taxCompMthd);
                
        return taxCompMthd;
        
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute transTaxCompMthd.
     * @param value value to set the transTaxCompMthd
     */
    public void settransTaxCompMthd(String value) {
        // The getter recomputes from the lookup and never returns the value stored here.
        setAttributeInternal(TRANSTAXCOMPMTHD, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transMaxDedAmnt.
     * @return the transMaxDedAmnt
     */
    public Number gettransMaxDedAmnt() {
        // Stays null when no deduction row matches DedDocId, which gettransSalComponent treats as
        // no cap.
        Number maxDedAmnt=null;
        
        HcmEmpDedDetailAMImpl   am=(HcmEmpDedDetailAMImpl)getApplicationModule();
        
        ViewObjectImpl vo=am.getLovHcmDed1();
        
        vo.setNamedWhereClauseParam("cldIdBindVar", getCldId());
        vo.setNamedWhereClauseParam("dedPrfBindVar", getDedPrf());
        vo.setNamedWhereClauseParam("hoOrgIdBindVar", getHoOrgId());
        vo.setNamedWhereClauseParam("orgIdBindVar", getOrgId());
        vo.setNamedWhereClauseParam("slocIdBindVar", getSlocId());
        
        
        vo.executeQuery();
        
        Row rows[]=vo.getFilteredRows("DedId", getDedDocId());
        if(rows.length>0)
        maxDedAmnt=(Number)rows[0].getAttribute("MiscDedLimit");//AMount
        
        System.out.println("-------MAXEDEDDUCTION"+maxDedAmnt);
                
        return maxDedAmnt;
        
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute transMaxDedAmnt.
     * @param value value to set the transMaxDedAmnt
     */
    public void settransMaxDedAmnt(Number value) {
        // The getter recomputes from the lookup and never returns the value stored here.
        setAttributeInternal(TRANSMAXDEDAMNT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transSalComponent.
     * @return the transSalComponent
     */
    public Number gettransSalComponent() {
        
        // Derives the amount from the employee salary component linked to this deduction, bounded
        // by the deduction limit. salId stays empty when no link row matches.
        String salId="";
        
        HcmEmpDedDetailAMImpl   am=(HcmEmpDedDetailAMImpl)getApplicationModule();
        
        ViewObjectImpl vo=am.getLovHcmDedSal1();
        
        // The salary link lookup has its own bind names. DedDocId limits it to this deduction, and
        // all five values are set again because the instance keeps the previous row's binds.
        vo.setNamedWhereClauseParam("bindcldid1", getCldId());
        vo.setNamedWhereClauseParam("binddedid1", getDedDocId());
        vo.setNamedWhereClauseParam("bindhorgid1", getHoOrgId());
        vo.setNamedWhereClauseParam("bindorgid1", getOrgId());
        vo.setNamedWhereClauseParam("bindslocid1", getSlocId());
        
        vo.executeQuery();
        
        // The in-memory filter repeats the binddedid1 condition. Only the first match supplies the
        // SalId, and any further rows are ignored.
        Row rows[]=vo.getFilteredRows("DedId", getDedDocId());
        if(rows.length>0)
        {
        // SalId is read as a String, so a differently typed attribute fails this cast.
        salId=(String)rows[0].getAttribute("SalId");//string
        
        System.out.println("------"+salId);
        
        ViewObjectImpl empSalVo=am.getLovHcmEmpSal1();
        
        // All seven binds are set on every call because the module-level instance keeps whatever
        // the previous row bound. salId comes from the link row found above.
        empSalVo.setNamedWhereClauseParam("bindcldid", getCldId());
        empSalVo.setNamedWhereClauseParam("bindempcode", getEmpCode());
        empSalVo.setNamedWhereClauseParam("bindhoorgid", getHoOrgId());
        empSalVo.setNamedWhereClauseParam("bindorgid", getOrgId());
        empSalVo.setNamedWhereClauseParam("bindslocid", getSlocId());
        empSalVo.setNamedWhereClauseParam("binddocid", getEmpDocId());
        empSalVo.setNamedWhereClauseParam("bindsalid", salId);
        
        empSalVo.executeQuery();
        
        // Only the first employee salary row for this SalId is used.
        Row salRows[]=empSalVo.getFilteredRows("SalId", salId);
        if(salRows.length>0)
          {                
          Number salAmt=(Number)salRows[0].getAttribute("SalAmt");//AMount
          System.out.println(salAmt);
          // This re-runs the LovHcmDed1 lookup with the same bind values instead of reading a
          // stored limit. A call that finds a salary row therefore executes three queries.
          Number maxDedAmnt=this.gettransMaxDedAmnt();
          System.out.println(maxDedAmnt);
          // Caps the salary component at the deduction limit. With SalAmt 12000 and a limit of
          // 5000 the result is 5000; with SalAmt 3000 it is 3000; a tie returns SalAmt. A null on
          // either side skips the cap and returns SalAmt as is, which may itself be null.
          if(salAmt==null || maxDedAmnt==null || salAmt.compareTo(maxDedAmnt)<=0)
             {
           System.out.println("------++++++"+salAmt);         
           return salAmt;

             }
          else
           {
               System.out.println("++++------"+maxDedAmnt);
               return maxDedAmnt;
           
           }
           
                
          }
        }
        System.out.println("-------"+salId);
        // Reached when no deduction-to-salary row matches DedDocId, or when the employee has no
        // salary row for that SalId. Callers must accept null.
        return null;
        
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute transSalComponent.
     * @param value value to set the transSalComponent
     */
    public void settransSalComponent(Number value) {
        
        
        // The getter recomputes from two lookups and never returns the value stored here.
        setAttributeInternal(TRANSSALCOMPONENT, value);
    }

    /**
     * Gets the attribute value for the attribute LoanSnctnDt.
     * @return the LoanSnctnDt
     */
    public Timestamp getLoanSnctnDt() {
        return (Timestamp) getAttributeInternal(LOANSNCTNDT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute LoanSnctnDt.
     * @param value value to set the LoanSnctnDt
     */
    public void setLoanSnctnDt(Timestamp value) {
        setAttributeInternal(LOANSNCTNDT, value);
    }

    /**
     * Gets the attribute value for the attribute TotLoanAmt.
     * @return the TotLoanAmt
     */
    public Number getTotLoanAmt() {
        return (Number) getAttributeInternal(TOTLOANAMT);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute TotLoanAmt.
     * @param value value to set the TotLoanAmt
     */
    public void setTotLoanAmt(Number value) {
        setAttributeInternal(TOTLOANAMT, value);
    }

    /**
     * Gets the attribute value for the attribute DedDocId.
     * @return the DedDocId
     */
    public String getDedDocId() {
        return (String) getAttributeInternal(DEDDOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for the attribute DedDocId.
     * @param value value to set the DedDocId
     */
    public void setDedDocId(String value) {
        setAttributeInternal(DEDDOCID, value);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovDedPrfVO1.
     */
    public RowSet getLovDedPrfVO1() {
        // A view accessor read through its attribute slot. It yields a row set rather than a
        // stored column value.
        return (RowSet) getAttributeInternal(LOVDEDPRFVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovHcmDedVO1.
     */
    public RowSet getLovHcmDedVO1() {
        return (RowSet) getAttributeInternal(LOVHCMDEDVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovCreateNamVO1.
     */
    public RowSet getLovCreateNamVO1() {
        return (RowSet) getAttributeInternal(LOVCREATENAMVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovCreateNamVO2.
     */
    public RowSet getLovCreateNamVO2() {
        return (RowSet) getAttributeInternal(LOVCREATENAMVO2);
    }
}
