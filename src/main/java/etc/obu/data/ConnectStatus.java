package etc.obu.data;

/**
 * Lists the stages and outcomes of a Bluetooth connection attempt and maps each one to a display
 * label through toName. Only some constants have their own label. Every other one, including
 * CONNECT_IDLE, SCANNING and OBU_SHAKEHANDS_FAILED, falls through to the default failure label.
 */
public enum ConnectStatus {
    CONNECT_IDLE,    //准备
    ADAPTER_NULL,    //无法打开蓝牙
    REQUEST_ENABLE,  //请求打开蓝牙
    UART_SERVICE_INVALID, //OBU没连上断开状态
    CONNECT_ALREADY, //连接成功
    CONNECT_SUCCESS_FLAG_ERR, //连接成功但是标志错误
    SCANNING,        //正在扫描
    SCAN_TIMEOUT,    //扫描超时
    BT_FOUND_DEVICE, //发现设备
    BT_BOND_REQUEST, //蓝牙配对请求
    BT_BOND_NONE,    //未配对
    BT_CONNECT_OK,   //蓝牙连接成功
    SERVICES_DISCOVERED, //蓝牙服务已发现
    BT_CONNECT_FAILED, //蓝牙连接失败状态回调
    OBU_SHAKEHANDS_FAILED,
    OBU_SHAKEHANDS_OK,
    CONNECT_TIMEOUT,
    CONNECT_CANCEL,
    DISCONNECTED;

    /**
     * Ten constants get their own label, and CONNECT_ALREADY and OBU_SHAKEHANDS_OK share the same
     * success text. A null argument throws NullPointerException from the switch.
     */
    public static String toName(ConnectStatus val) {
        String sName = "设备连接失败";
        switch (val) {
            case ADAPTER_NULL:
                sName = "打开蓝牙失败";
                break;
            case UART_SERVICE_INVALID:
                sName = "蓝牙型号不支持";
                break;
            case CONNECT_ALREADY:
                sName = "设备连接成功";
                break;
            case SCAN_TIMEOUT:
                sName = "蓝牙搜索超时";
                break;
            case BT_BOND_NONE:
                sName = "蓝牙配对失败";
                break;
            case BT_CONNECT_FAILED:
                sName = "蓝牙连接失败";
                break;
            case OBU_SHAKEHANDS_OK:
                sName = "设备连接成功";
                break;

            case CONNECT_TIMEOUT:
                sName = "连接超时";
                break;
            case CONNECT_CANCEL:
                sName = "连接取消";
                break;
            case DISCONNECTED:
                sName = "连接断开";
                break;
        }
        return sName;
    }
}
