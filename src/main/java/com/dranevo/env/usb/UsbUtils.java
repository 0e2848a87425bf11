/*
 * Drives a com.acs.smartcard Reader over Android USB to read card data or to run the two halves of
 * a load transaction, keeping all state in static fields. Callers first run getUsbManager, which
 * creates the UsbManager, the Reader and the UsbTransmit helper. They then run initUsb, which
 * builds the permission PendingIntent, registers mReceiver and returns the device list, and then
 * usbReqPermission with a mode flag. On a granted permission the receiver opens the device and
 * installs a reader state listener for reading (flag 1) or for the first load step (flag 2), and a
 * later card state change sends that command sequence. writeCard4tac sends the second load step
 * using values from the caller's map.
 */
package com.dranevo.env.usb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;

import com.acs.smartcard.Reader;
import com.acs.smartcard.Reader.OnStateChangeListener;
import com.dranevo.env.usb.UsbTransmit.PowerParams;
import com.dranevo.env.usb.UsbTransmit.SetProtocolParams;
import com.dranevo.env.usb.UsbTransmit.TransmitMAC2;
import com.dranevo.env.usb.UsbTransmit.TransmitParams;
import com.dranevo.env.usb.UsbTransmit.TransmitTask;
import com.dranevo.env.usb.UsbTransmit.TransmitTaskMAC1;
import com.dranevo.env.utils.Utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class UsbUtils {
    private static final String USB_PERMISSION = "com.android.example.USB_PERMISSION";	//!< 自定义USB消息 增加灵活性
    private static PendingIntent intent = null;											//!< 由代理向USB服务器转发的意图
    private static UsbDevice device;														//!< USB设备
    private static UsbTransmit out = null;												//!< USB消息传递和处理器
    private static UsbManager mManager = null;											//!< USB管理器
    /**
     * Extras that initUsb attaches to the permission intent; writeCard4mac1 reads AMOUNT from it
     * and writeCard4tac hands it to the transmitter.
     */
    private static Bundle usbbundle;													//!< 所有USB传过来的
    private static Map<String, UsbDevice> usbMap = null;								//!< 与设备关联的映射，background copy
    private static Map<String, Object> usbData = null;									//!< 与USB数据关联的映射
    private static Reader mReader = null;												//!< Android访问IC卡读写器的类
    /**
     * readCard fetches records 1 through MAX_LOG, so the current value gives 50 record reads.
     */
    private static int MAX_LOG = 50;													//!< 最大日志
    /**
     * Set by usbReqPermission; when false the receiver ignores a granted permission and neither
     * opens the device nor starts a card flow.
     */
    private static boolean usbReadValid = true;											//!< USB读取是否有效
    /**
     * Any other value still lets the receiver open the device and unregister itself, but no state
     * listener is installed, so no card commands are sent.
     */
    private static int usbFlag = 0;														//!< 1 读卡	2 写卡
    
    
    /** 
     * @name USB接收消息
     * @param [in] context	USB注册的上下文参数
     * @param [in] intent	从USB层传来的意图
     * @param [out] return	void
     */
    public static BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
        	String action = intent.getAction();
        	if (USB_PERMISSION.equals(action)) {
        		synchronized (this) {
        			// The device is stored even when permission is denied, and writeCard4tac later
        			// reopens this same device if the reader is closed.
        			device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        			// A broadcast without the grant extra counts as denied.
        			if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						if (device != null && out != null && usbReadValid) 
						{
							// Opening is handed to the transmitter's OpenTask; the card commands
							// themselves only start when the reader reports a state change to the
							// listener installed next.
							out.new OpenTask().execute(device);		//!< 开启USB设备
							
							if (usbFlag == 1){
								readCard(context);
								Log.d("recharge","readcard");
							}else if(usbFlag ==2){
								writeCard4mac1(context);
							}
							
							// The receiver unregisters itself once a granted device has started the
							// card flow, so no further broadcast arrives until initUsb registers it again.
							context.unregisterReceiver(this);
						}
        			} 
				}
        	}else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
        		
        	}
        }   
    };
    
    
    /** 
     * @name 				发送权限请求 usbRequestPermission
     * @param  [in]			mdeviceMap 设备的map, Key为设备名，value真值
     * @param [in] usbValid	usb是否有效
     * @param [in] flag		1 读卡	2 写卡
     * @param [out] return	void
     */
    public static synchronized void usbReqPermission(Map<String, UsbDevice> mdeviceMap, boolean usbValid,int flag)
    {		
    	// Both values are stored before any request is made, so the receiver, which runs later,
    	// sees the mode chosen for this request.
    	usbReadValid = usbValid;
    	usbFlag = flag;
    	// Without a manager from getUsbManager no permission is requested and the receiver is
    	// never triggered; the intent field must already have been built by initUsb.
    	if (mManager != null)
    	{
    		// Each device gets its own request, but only the first granted device with a valid
    		// flag starts a flow, because the receiver then unregisters itself.
    		for (UsbDevice device: mdeviceMap.values()) 
    		{				
    			mManager.requestPermission(device, intent);		//!< 转发权限intent
    		}
    	}
    }
    
   
    /**
     * @name    重启USB		（暂无）
     * @param	void
     * @param   return void
     */
    public static void rebootUSB()
    {
    	
    }
    
    
	/**
	 * @name 反注册USB
	 * @param  Context
	 * @param   return void
	 */
    public static void unReg(Context ctx)
    {
    	if (mReceiver != null)
    	{
    		// Android throws IllegalArgumentException when unregistering a receiver that is not
    		// registered, and mReceiver unregisters itself after a granted device, so this must
    		// only run while it is still registered.
    		ctx.unregisterReceiver(mReceiver);
    	}
    }
	
    
	/**
	 * @name 关闭读卡器
	 * @param   return void
	 */
    public static void closeReader()
    {
    	if (mReader != null)
    	{
    		// mReader keeps its reference after closing, which lets writeCard4tac check isOpened
    		// and reopen it with the stored device.
    		mReader.close();
    	}
    }
        
    
	/**
	 * @name 初始化USB
	 * @param  Context
	 * @return map<String, UsbDevice>	设备名及其内容
	 */
    public static synchronized Map<String, UsbDevice> initUsb(Context ctx, Bundle bundle){
    	// A null bundle is replaced by an empty one, so putExtras below and the null check in
    	// writeCard4mac1 always find a bundle.
    	if (bundle == null)
    	{
    		usbbundle = new Bundle();
    	} else 
    	{
			usbbundle = bundle;
		}
    	
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras with the current bundle.
        intent = PendingIntent.getBroadcast(ctx, 0, new Intent(USB_PERMISSION).putExtras(usbbundle), PendingIntent.FLAG_UPDATE_CURRENT); 

        
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(USB_PERMISSION);
        // Each call registers the receiver again; it stays registered until a granted device
        // starts a flow or unReg runs.
        ctx.registerReceiver(mReceiver, filter);
        
        usbMap=null;
        // mManager is only set by getUsbManager, which therefore has to run before this method.
        usbMap=mManager.getDeviceList();
        
        return usbMap;
    }
    
    
	
	/**
	 * @name 获取USB管理器和读写器
	 * @param  Context
	 * @return UsbManager
	 */
    public static UsbManager getUsbManager(Context ctx)
	{
		// Must run before initUsb and usbReqPermission, which both use the manager, and with an
		// Activity context because of the cast below.
		mManager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
		
		if (mReader != null) 
		{
			// An earlier reader is closed before it is replaced, so repeated calls do not leave
			// the old reader open.
			mReader.close();
		}		
		mReader = null;
		mReader = new Reader(mManager);
		
		usbData = null;
		// A fresh map is handed to the new UsbTransmit, and data held from an earlier session is
		// dropped.
		usbData = new HashMap<String, Object>();
		out = null;
		// The context must be an Activity; readCard, writeCard4mac1 and writeCard4tac make the
		// same cast to post their work to the UI thread.
		out = new UsbTransmit((Activity) ctx,mReader,usbData);
		
		return mManager;
	}
    
    
    /**
     * 读卡处理
     * @param  	ctx
     * @param   return void
     */
    public static void readCard(Context ctx){
    	// Installed by the receiver for flag 1; every later state change of the reader, on any
    	// slot, reruns the whole sequence below.
    	mReader.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(int slotNum, int prevState, int currState) {
                final Context cxt = ctx;
                final int sn=slotNum;
                
                ((Activity) cxt).runOnUiThread(new Runnable() {
                	@Override
                	public void run() {
                		
                		PowerParams in = out.new PowerParams();
                		in.slotNum = sn;
                		in.action = 2;
                		
                		// The power and protocol tasks are not waited on, unlike the transmit
                		// steps that follow.
                		out.new PowerTask().execute(in);


                		SetProtocolParams setparams = out.new SetProtocolParams();
                		setparams.slotNum = sn;
                		setparams.preferredProtocols = Reader.PROTOCOL_T0;
                		out.new SetProtocolTask().execute(setparams);
                		
                		Log.d("recharge","读取基本信息");
                		
                		// 读基本信息 选择1001应用
                		TransmitTask cdate1 = out.new TransmitTask();
                		TransmitParams cparams1 = out.new TransmitParams();
                		cparams1.slotNum = sn;
                		cparams1.controlCode = -1;
                		cparams1.commandString = "00 A4 00 00 02 10 01 ";
                		cdate1.execute(cparams1);
                		// Polls the shared completion flag once per millisecond, so the next
                		// command is only built after the previous exchange reports completion.
                		while (!UsbTransmit.isComplate) {
							try {
								Thread.sleep(1);								//! 等待完成
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
                		
                		// 取卡片基本信息
                		TransmitTask cdate2 = out.new TransmitTask();
                		TransmitParams cparams2 = out.new TransmitParams();
                		cparams2.slotNum = sn;
                		cparams2.controlCode = -1;
                		cparams2.commandString = "00 B0 95 00 2B ";
                		cdate2.execute(cparams2);
                		while (!UsbTransmit.isComplate) 
                		{
							try {
								Thread.sleep(1);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
                		
                		//读取余额
                		TransmitTask tk2 = out.new TransmitTask();
                		TransmitParams tparams2 = out.new TransmitParams();
                		tparams2.slotNum = sn;
                		tparams2.controlCode = -1;
                		tparams2.commandString = "80 5C 00 02 04 ";
                		tk2.execute(tparams2);
                		while (!UsbTransmit.isComplate) 
                		{
							try {
								Thread.sleep(1);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

						Log.d("recharge","读终端交易记录");
						Log.d("recharge","UsbTransmit.isAnHui="+UsbTransmit.isAnHui);
							
					// 校验PIN
					TransmitTask tkt2 = out.new TransmitTask();
		            TransmitParams tktparamn2= out.new TransmitParams();
		            tktparamn2.slotNum = sn;
		            tktparamn2.controlCode = -1;
		            tktparamn2.commandString = "00 20 00 00 03 88 88 88 ";
		            tkt2.execute(tktparamn2);
                		while (!UsbTransmit.isComplate) {
							try {
								Thread.sleep(1);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
                		
                		// 读取MAX_LOG条交易记录
                		for (int i = 1; i < MAX_LOG + 1; i++) {
                			TransmitParams tktparamn3= out.new TransmitParams();
        		            tktparamn3.slotNum = sn;
        		            tktparamn3.controlCode = -1;
        		            String index = Utils.toHexString(Utils.int2byteArray(i), 3, 1);
        		            index = "00 B2 " + index +" C4 17";
        		            tktparamn3.commandString = index;
        		            out.new TransmitTask().execute(tktparamn3);
        		            while (!UsbTransmit.isComplate) {
    							try {
    								Thread.sleep(1);
    							} catch (InterruptedException e) {
    								e.printStackTrace();
    							}
    						}
						}

                		// 选择主目录 3F00
                		TransmitTask tkn1 = out.new TransmitTask();
                		TransmitParams tparamn1 = out.new TransmitParams();
                		tparamn1.slotNum = sn;
                		tparamn1.controlCode = -1;
                		tparamn1.commandString = "00 A4 00 00 02 3F 00 ";
                		tkn1.execute(tparamn1);
                		while (!UsbTransmit.isComplate) {
							try {
								Thread.sleep(1);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

                		// 读取0016文件
                		TransmitTask tkn2 = out.new TransmitTask();
                		TransmitParams tparamn2 = out.new TransmitParams();
                		tparamn2.slotNum = sn;
                		tparamn2.controlCode = -1;
                		tparamn2.commandString = "00 B0 96 00 37 ";
                		// No wait follows this last read, so run returns while the exchange may
                		// still be in progress.
                		tkn2.execute(tparamn2);
                	}
                });
            }
            
        });
		
	}
    
    
    public static void writeCard4mac1(Context ctx){
    	
    	// Without a bundle there is no AMOUNT, so no listener is installed and a later card change
    	// does nothing for this flow.
    	if (usbbundle == null) 
		{
			return;
		}
    	
    	// Unlike readCard, the steps here are TransmitTaskMAC1 tasks started one after another
    	// without polling isComplate.
    	mReader.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(int slotNum, int prevState, int currState) {
                final Context cxt = ctx;
                final int sn=slotNum;
                
                ((Activity) cxt).runOnUiThread(new Runnable() {
                	@Override
                	public void run() {
                		// Any exception stops the remaining commands and is only logged.
                		try {
	                		PowerParams in = out.new PowerParams();
	                		in.slotNum = sn;
	                		in.action = 2;
	                		out.new PowerTask().execute(in);
	                		
	                		SetProtocolParams setparams = out.new SetProtocolParams();
	                		setparams.slotNum = sn;
	                		setparams.preferredProtocols = Reader.PROTOCOL_T0;	
	                		out.new SetProtocolTask().execute(setparams);

	                		//00A4000002100100002000000388888888		
	                		TransmitTaskMAC1 tknp1 = out.new TransmitTaskMAC1();
	                		TransmitParams pparamn1 = out.new TransmitParams();
	                		pparamn1.slotNum = sn;
	                		pparamn1.controlCode = -1;
	                		pparamn1.commandString = "00 A4 00 00 02 10 01 ";
	                		tknp1.execute(pparamn1);
	                		
	                		// 校验PIN
	                		TransmitTaskMAC1 tknp2 = out.new TransmitTaskMAC1();
	                		TransmitParams pparamn2 = out.new TransmitParams();
	                		pparamn2.slotNum = sn;
	                		pparamn2.controlCode = -1;
	                		pparamn2.commandString = "00 20 00 00 03 88 88 88 ";
	                		tknp2.execute(pparamn2);	                		
	                		
	                		// 圈存初始化: 密钥标识 + 金额 + 终端编号
	                		TransmitTaskMAC1 tknc1 = out.new TransmitTaskMAC1();
	                		TransmitParams cparamn1 = out.new TransmitParams();
	                		cparamn1.slotNum = sn;
	                		cparamn1.controlCode = -1;
	                		// AMOUNT is parsed as a decimal and its point moved two places right:
	                		// 12.34 becomes 1234, while 12.345 becomes 1234.5 and then 1234,
	                		// because intValue drops the fraction. A missing key or non-numeric
	                		// text throws, and the catch below logs it.
	                		String blance = appendSpace(Utils.toHexString(Utils.int2byteArray(BigDecimal.valueOf(Double.parseDouble(usbbundle.get("AMOUNT").toString())).movePointRight(2).intValue())));
	                		String miyaobiaoshi = "01";		// 密钥标识
	                		String cs = "80 50 00 02 0B " + miyaobiaoshi +blance+ " 12 34 56 78 90 FF";
	                		cparamn1.commandString = cs;
	                		tknc1.execute(cparamn1);
	                		
	                		// 00 C0 00 00 10
	                		TransmitTaskMAC1 tknc2 = out.new TransmitTaskMAC1();
	                		TransmitParams cparamn2 = out.new TransmitParams();
	                		cparamn2.slotNum = sn;
	                		cparamn2.controlCode = -1;
	                		cparamn2.commandString = "00 C0 00 00 10 ";
	                		tknc2.execute(cparamn2);
                		}
                		catch (Exception e)
                		{
                			Log.e("recharge", "load initialisation failed", e);
                		}
                	}
                });
            }
    	});
    }
    
    
    public static void writeCard4tac(Context ctx,final Map<String, String> x){
    	
    	// The transmitter receives the bundle stored by initUsb before any MAC2 task runs.
    	out.setBundle(usbbundle);
    	final Map<String, String> b = x;
    	
		// Reopens the device from the last permission broadcast if the reader was closed in the
		// meantime; with no stored device the commands are sent without opening.
		if (device != null && !mReader.isOpened()) 
		{
			mReader.open(device);
		}
    	
    	((Activity) ctx).runOnUiThread(new Runnable() {
        	@Override
        	public void run() {
        		try {
              		// 圈存: 交易时间 + MAC2
              		TransmitMAC2 tmac2 = out.new TransmitMAC2();
                		TransmitParams params = out.new TransmitParams();
                		// Slot 0 is fixed here, whereas the earlier flows use the slot reported by
                		// the state listener.
                		params.slotNum = 0;
                		params.controlCode = -1;                		
                		// Both map values are split into space-separated byte pairs; a map without
                		// applyTime or mac2 throws on toString, which ends in the catch below.
                		String result = appendSpace(b.get("applyTime").toString())+appendSpace(b.get("mac2").toString());
                		result = "80 52 00 00 0B "+result;
                		params.commandString = result;
                		tmac2.execute(params);
                		
                		// 00 C0 00 00 04
                		TransmitMAC2 tknc2 = out.new TransmitMAC2();
                		TransmitParams cparamn2 = out.new TransmitParams();
                		cparamn2.slotNum = 0;
                		cparamn2.controlCode = -1;
                		cparamn2.commandString = "00 C0 00 00 04 ";
                		tknc2.execute(cparamn2);
                	}catch (Exception ee)
                	{
                		Log.e("recharge", "load step failed", ee);
                	}
            }
		});
		// Swapping in an empty listener stops a later card change from repeating the first load
		// step that writeCard4mac1 installed.
		mReader.setOnStateChangeListener(new OnStateChangeListener() {
			
			@Override
			public void onStateChange(int slotNum, int prevState, int currState) {
				
				
			}
		});
	}
    
    /**
     * Inserts a space after every second character: 0A1B gives 0A 1B with a trailing space, ABC
     * gives AB C with none, and an empty string stays empty. A null argument throws.
     */
    public static String appendSpace(String a)
	{
    	StringBuffer sb = new StringBuffer("");
    	for (int i = 0; i < a.length(); i++) {
			// Odd indexes close a pair, so the space goes after them.
			if (i % 2 != 0) 
			{
				sb.append(a.charAt(i)).append(" ");
			} else 
			{
				sb.append(a.charAt(i));
			}
		}
    	
		return sb.toString();
	}    
}
