package cyvevan.model.services.common;

import oracle.jbo.ApplicationModule;
import oracle.jbo.domain.Timestamp;

public interface HcmEmpDedDetailAM extends ApplicationModule {
    String resolvEl(String el);

    void setBindVarOnPageLoad();

    void taxNameValuechang(String tfdedDocId);

    void resetSearch();

    
    void searchEmpNamAm(String empnam, String dedoff);

    String departNamevalidate(String departName, Timestamp valstr);

   void lovhcndedslab();
}
