/*
 * Data holder that the detail screen fills by parsing the server result with fastjson, which
 * matches JSON keys to these public field names.
 */
package com.dranevo.env.invoiceprint;

public class Invoice {
    public String applyId;
    public String applyNo;
    public String orderId;
    public String etcAccountName;
    public String mobile;
    public String cardvehplate;
    public String ecardNo;
    /**
     * 0 means the service fee is unpaid, and the detail screen then shows the pay button.
     */
    public int isPayed;
    public String payPriceDesc;
    public String invoicePriceDesc;
    public String printPeriodDesc;
    public int invoiceType;
    public String invoiceTypeDesc;
    public String invoicePayeeName;
    public String invoiceUserName;
    public int ownerType;
    public int totalInvoiceCnt;
    public int totalInvoicePrice;
    public String area;
    public String mailingaddress;
    public String recipients;
    public String idcardpic1;
    public String idcardpic1Path;
    public String idcardpic2;
    public String idcardpic2Path;
    public String introductionletterpic;
    public String introductionletterpicPath;
    public String businessContent;
    public String applyTime;
    /**
     * Values 0 to 4 map to status images on the detail screen, and only state 2 shows
     * reviewRemark.
     */
    public int reviewState;
    public String reviewRemark;
    public String rbmDesc;
}
