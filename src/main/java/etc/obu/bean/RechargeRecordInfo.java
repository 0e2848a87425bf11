/*
 * Serializable record type for recharge entries that declares no fields or methods.
 */
package etc.obu.bean;

import java.io.Serializable;

public class RechargeRecordInfo implements Serializable {
}
