package etc.obu.data;

/**
 * Result of one OBU service call. Same fields as the Bluetooth SDK's ServiceStatus (service code
 * and info, OBU code and info, message), so it is that class under this SDK's package.
 */
public class ServiceStatus extends com.garbebex.obusdk.obubluetooth.inf.bean.ServiceStatus {
}
