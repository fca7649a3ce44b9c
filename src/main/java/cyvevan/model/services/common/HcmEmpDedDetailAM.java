/*
 * Declares extra operations on top of ApplicationModule that callers can invoke on the module,
 * taking string ids, a group and name pair, or a timestamp.
 */
package cyvevan.model.services.common;

import oracle.jbo.ApplicationModule;
import oracle.jbo.domain.Timestamp;

public interface HcmEmpDedDetailAM extends ApplicationModule {
    String resolvEl(String el);

    void setBindVarOnPageLoad();

    void taxNameValuechang(String dedDocId);

    void resetSearch();

    
    void searchEmpNamAm(String grpId, String emplNam);

    String departNamevalidate(String dedDocId, Timestamp date);

   void lovhcndedslab();
}
