/*
 * Manages the Bluetooth LE link to an OBU device through a UartWrapper and BleApi. connectDevice
 * fails with UART_SERVICE_INVALID unless openService has first created the wrapper. connectDevice
 * blocks its caller: it rechecks an existing link by handshake, or else starts a scan and polls
 * once a second until a wrapper callback marks the attempt finished, the timeout runs out or
 * cancelConnect is called. The callbacks, the handshake thread and the polling loop share the
 * connection flags and mConnectStatus, which getConnectStatus exposes for progress.
 */
package com.android.recharge;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import etc.obu.application.BaseService;
import etc.obu.data.ConnectStatus;
import etc.obu.util.XTimer;

public class BleService extends BaseService {

    /**
     * Set by the status callbacks or the handshake thread to end connectDevice's wait loop.
     */
    private boolean mConnectFinish = false;
    /**
     * True only after a handshake returns a version; it decides whether the next connectDevice
     * first rechecks the link.
     */
    private boolean mConnectSuccess = false;
    private ConnectStatus mConnectStatus = ConnectStatus.CONNECT_IDLE;
    /**
     * Polled once a second by connectDevice's wait loop and reset at the start of each call, so a
     * cancel issued before the call has no effect.
     */
    private boolean mCancelConnect = false;
    private UartWrapper mUartWrapper;

    @Override
    public void onCreate() {
        super.onCreate();
        TAG = "BleService";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    protected Class<?> intentClass() {
        return BleService.class;
    }

    @Override
    public void openService(Context context) {
        mUartWrapper = new UartWrapper();
        mUartWrapper.openService(context);
        mUartWrapper.registerUartReceiver(context);
    }

    @Override
    public void closeService() {
        // Covers closeService being called without an earlier openService.
        if (mUartWrapper != null) {
            mUartWrapper.unregisterUartReceiver();
            mUartWrapper.closeService();
        }
    }

    public ConnectStatus getConnectStatus() {
        return mConnectStatus;
    }

    public void cancelConnect() {
        mCancelConnect = true;
    }

    //连接OBU
    public boolean connectDevice(int timeoutSecond) {
        mConnectStatus = ConnectStatus.CONNECT_IDLE;
        mCancelConnect = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            logErr("adapter=null");
            mConnectStatus = ConnectStatus.ADAPTER_NULL;
            return false;
        }
        if (mUartWrapper == null) {
            logErr("mUartWrapper=null");
            mConnectStatus = ConnectStatus.UART_SERVICE_INVALID;
            return false;
        }
        if (!mUartWrapper.isValidService()) {
            logErr("isValidService=false");
            mConnectStatus = ConnectStatus.UART_SERVICE_INVALID;
            return false;
        }
        // After an earlier success, the handshake is tried up to three times, one second apart. On
        // failures retry goes 1, 2, 3, and the third failure breaks out to a full rescan, with
        // CONNECT_SUCCESS_FLAG_ERR held only until SCANNING replaces it.
        if (mConnectSuccess) {
            int retry = 0;
            while (true) {
                String sVersion = BleApi.ObuConnect();
                if (sVersion != null || ++retry > 2) {
                    if (retry > 1) {
                        logErr("connectDevice retry=" + retry);
                    }
                    if (sVersion != null) {
                        logOut("mConnectSuccess=true, return");
                        mConnectStatus = ConnectStatus.CONNECT_ALREADY;
                        return true;
                    } else {
                        logErr("mConnectSuccess=true & ObuConnect sVersion=null");
                        mConnectStatus = ConnectStatus.CONNECT_SUCCESS_FLAG_ERR;
                        break;
                    }
                }
                XTimer.delayms(1000);
            }
        }
        // Cleared before the handler is installed, so flags left from an earlier attempt cannot
        // end the wait at once.
        mConnectFinish = false;
        mConnectSuccess = false;
        //设置状态回调
        UartWrapper.BleStatusHandler mBleStatusHandler = new UartWrapper.BleStatusHandler() {
            //1.扫描没找到设备
            @Override
            public void onScanTimeout() {
                mConnectFinish = true;
                mConnectStatus = ConnectStatus.SCAN_TIMEOUT;
            }

            //2.蓝牙连接失败状态回调
            @Override
            public void onBtConnectFailed() {
                mConnectFinish = true;
                mConnectStatus = ConnectStatus.BT_CONNECT_FAILED;
            }

            //3.蓝牙连接成功
            @Override
            public void onServiceDiscovered() {
                // The handshake runs on its own thread so the callback returns at once.
                // mConnectFinish is set only after the handshake, so the wait loop keeps polling
                // meanwhile. If ObuConnect throws, the wait lasts until timeout or cancel.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mConnectStatus = ConnectStatus.BT_CONNECT_OK;
                            String sVer = BleApi.ObuConnect();
                            if (sVer != null) {
                                mConnectSuccess = true;
                                mConnectStatus = ConnectStatus.OBU_SHAKEHANDS_OK;
                            } else {
                                logErr("ObuConnect sVer=null");
                                mConnectStatus = ConnectStatus.OBU_SHAKEHANDS_FAILED;
                            }
                            mConnectFinish = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        };
        mUartWrapper.setBleStatusHandler(mBleStatusHandler);
        try {
            mConnectStatus = ConnectStatus.SCANNING;
            mUartWrapper.scanLeDevice(true);
            //等待设备回调
            while (true) {
                // Each pass waits one second: timeoutSecond=3 gives three waits, then the
                // post-decrement leaves it at -1 and the loop exits.
                if (mConnectFinish) {
                    break;
                } else if (timeoutSecond-- > 0) {
                    if (mCancelConnect) {
                        break;
                    }
                    XTimer.delayms(1000);
                } else {
                    break;
                }
            }
            // Cancel takes precedence over timeout, and a status set by a callback that finished
            // first is kept.
            if (!mConnectFinish) {
                if (mCancelConnect) {
                    mConnectStatus = ConnectStatus.CONNECT_CANCEL;
                } else if (timeoutSecond <= 0) {
                    mConnectStatus = ConnectStatus.CONNECT_TIMEOUT;
                }
            }
            // The handler is detached and mConnectFinish forced true whatever ended the wait.
            mUartWrapper.setBleStatusHandler(null);
            mConnectFinish = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mConnectSuccess was cleared above, so true here means the handshake thread from this
        // call succeeded; the reason for false stays in mConnectStatus.
        return mConnectSuccess;
    }

    public void disconnectDevice() {
        if (mUartWrapper == null) {
            logErr("mUartWrapper=null");
            return;
        }
        // The OBU disconnect is sent before the UART link drops, and clearing mConnectSuccess
        // makes the next connectDevice do a full scan.
        BleApi.ObuDisconnect();
        mUartWrapper.disconnectService();
        mConnectSuccess = false;
        mConnectStatus = ConnectStatus.DISCONNECTED;
    }
}
