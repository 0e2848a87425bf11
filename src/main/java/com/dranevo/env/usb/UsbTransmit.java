/*
 * Drives a USB smart-card reader from an Android activity through AsyncTasks that open the reader,
 * power a slot, set its protocol and send scripts of newline-separated hex commands. The three
 * transmit tasks split the script, send each line with transmit or control on a worker thread, and
 * wrap each exchange in a TransmitProgress. TransmitTask decodes responses on the UI thread into
 * the caller's usbMap (balance, owner, dates, card number, transaction logs). TransmitTaskMAC1 and
 * TransmitMAC2 pull a MAC1 or a TAC out of the responses. Each task reports through the activity
 * cast to CardInfoCallback, so the reader, activity and map must come from the three-argument
 * constructor, and isComplate and isAnHui are static and shared by every instance.
 */
package com.dranevo.env.usb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.acs.smartcard.Reader;
import com.dranevo.env.base.CardInfoCallback;
import com.dranevo.env.utils.Utils;
import com.dranevo.env.utils.VlifeEvent;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UsbTransmit {
	private Activity mActivity;
	private Reader mReader;
	public Bundle bundle;
	/**
	 * Static, so every instance shares it: onPreExecute of TransmitTask sets it false, and the end
	 * of that task's command loop sets it true.
	 */
	public static boolean isComplate=false;
	/**
	 * Static flag rewritten on each "00 B0 95" response: false first, then true only when bytes
	 * 4–5 give "3401".
	 */
	public static boolean isAnHui=false;
	/**
	 * The caller's map, held by reference: TransmitTask writes decoded fields into it and passes
	 * the same map to the callback.
	 */
	public Map<String, Object> usbMap;
	public final int MAX_LOG=50;
	/**
	 * These lists are fields and are cleared before each read on the same object. MAX_LOG only
	 * sets the initial capacity, not a limit.
	 */
	final ArrayList<String> recharge=new ArrayList<String>(MAX_LOG);
	final ArrayList<String> consume=new ArrayList<String>(MAX_LOG);
	/**
	 * Result map of TransmitMAC2; its entry count tells whether a TAC was found.
	 */
	public Map<String, Object> tacmap=new HashMap<String, Object>();
	public String mac1=null;
	public String mac2=null;
	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}
	//get TAC
	public class TransmitMAC2 extends AsyncTask<TransmitParams, TransmitProgress, Map> {
		@Override
		protected Map<String, Object> doInBackground(TransmitParams... params) {
			tacmap.clear();
			int startIndex = 0;
			int indexEnter;

			do {
				// Determine the carriage return
				indexEnter = params[0].commandString.indexOf('\n', startIndex);

				byte[] command;
				if (indexEnter >= 0)
					command = Utils.toByteArray(params[0].commandString.substring(startIndex, indexEnter));
				else
					command = Utils.toByteArray(params[0].commandString.substring(startIndex));

				// When no newline remains, indexEnter is -1 and the loop ends after this command.
				// For "A\nB" the first pass sends "A" and sets startIndex to 2, and the second
				// pass sends "B".
				startIndex = indexEnter + 1;

				// Create output buffer
				byte[] response = new byte[300];
				TransmitProgress progress = new TransmitProgress();
				progress.controlCode = params[0].controlCode;

				// Transmit APDU data
				try {
					int responseLength;

					// A negative controlCode sends the bytes as an APDU to the card in the slot;
					// any other value is passed to the reader as a control code.
					if (params[0].controlCode < 0) {
						responseLength = mReader.transmit(params[0].slotNum, command, command.length, response, response.length);
					} else {
						responseLength = mReader.control(params[0].slotNum, params[0].controlCode, command, command.length, response, response.length);
					}

					// Store data for output
					progress.command = command;
					progress.commandLength = command.length;
					progress.response = response;
					progress.responseLength = responseLength;
					progress.e = null;
				} catch (Exception e) {
					progress.command = null;
					progress.commandLength = 0;
					progress.response = null;
					progress.responseLength = 0;
					progress.e = e;
				}

				// Publish progress
				publishProgress(progress);
			} while (indexEnter >= 0);

			return tacmap;
		}

		@Override
		protected void onProgressUpdate(TransmitProgress... progress) {
			String tac;
			if (progress[0].e == null) {
				String command = Utils.logBuffer(progress[0].command, progress[0].commandLength);
				// Bytes 4–5 are the status word after a 4-byte TAC, and the check below looks for
				// "9000" in them.
				String results = Utils.toHexString(Arrays.copyOfRange(progress[0].response, 4, 6));
				if (command.contains("00 C0 00 00 04") && results.contains("9000")) {
					tac = Utils.toHexString(Arrays.copyOfRange(progress[0].response, 0, 4));
					tacmap.put("result", results);
					// Reads bundle here, so setBundle must have been called with an orderId before
					// this task runs.
					tacmap.put("orderId", bundle.getString("orderId"));
					tacmap.put("tac", tac);
				}else{
					tacmap.put("result", results);
				}
			}
		}
		@Override
		public void onPostExecute(Map v) {
			// More than one entry means a TAC was stored. tacmap is cleared at the start of each
			// run, so only this run's entries count.
			if(v !=null && v.size()>1) {
				v.put("backway", "write");
				((CardInfoCallback) mActivity).onAccountReceived(v);
				mReader.close();
			}
		}
	}
	//get mac1
	public  class TransmitTaskMAC1 extends AsyncTask<TransmitParams, TransmitProgress, String>{

		@Override
		protected String doInBackground(TransmitParams... params) {
			int startIndex = 0;
			int indexEnter;
			// Loop commands
			TransmitProgress progress = null;
			do {
				// Determine the carriage return
				indexEnter = params[0].commandString.indexOf('\n', startIndex);

				byte[] command;
				if (indexEnter >= 0)
					command = Utils.toByteArray(params[0].commandString.substring(startIndex, indexEnter));
				else
					command = Utils.toByteArray(params[0].commandString.substring(startIndex));

				startIndex = indexEnter + 1;

				// Create output buffer
				byte[] response = new byte[300];
				progress = new TransmitProgress();
				progress.controlCode = params[0].controlCode;
				try {
					int responseLength;

					if (params[0].controlCode < 0) {
						responseLength = mReader.transmit(params[0].slotNum, command, command.length, response, response.length);
					} else {
						responseLength = mReader.control(params[0].slotNum, params[0].controlCode, command, command.length, response, response.length);
					}

					// Store data for output
					progress.command = command;
					progress.commandLength = command.length;
					progress.response = response;
					progress.responseLength = responseLength;
					progress.e = null;
				} catch (Exception e) {
					progress.command = null;
					progress.commandLength = 0;
					progress.response = null;
					progress.responseLength = 0;
					progress.e = e;
				}

			} while (indexEnter >= 0);
			// Only the last command's response is examined. MAC1 is its first 16 bytes when that
			// command was a 16-byte GET RESPONSE ending in 9000; otherwise mac1 is null.
			mac1=null;
			// Requires at least 18 bytes: 16 data bytes followed by 90 00 at offsets 16 and 17.
			if (progress.e == null && progress.responseLength >= 18 && progress.response[16] == (byte) 0x90 && progress.response[17] == 0x00) {
				String command = Utils.logBuffer(progress.command, progress.commandLength);
				if (command.contains("00 C0 00 00 10"))
					mac1=Utils.toHexString(Arrays.copyOfRange(progress.response, 0, 16));
			}
			return mac1;
		}
		@Override
		public void onPostExecute(String mac1) {
			// When no MAC1 was found, the callback is never invoked, so the caller gets no signal
			// at all.
			if ( mac1 != null) {
				((CardInfoCallback) mActivity).onReceived(mac1);
			}
		}
	}
	//read card bases
	public class TransmitTask extends AsyncTask<TransmitParams, TransmitProgress, Map> {
	    @Override
	    protected void onPreExecute() {
	    	super.onPreExecute();
	    	isComplate=false;
			Log.d("recharge", "isComplate="+isComplate);
			recharge.clear();
			consume.clear();
			// Removing the old logs keeps a card with no records from showing entries left from a
			// previous read.
			usbMap.remove("RECHARGELOG");
			usbMap.remove("CONSUMELOG");
	    }
	    @Override
	    protected Map<String, Object> doInBackground(TransmitParams... params) {
			int startIndex = 0;
			int indexEnter;

			do {
				// Determine the carriage return
				indexEnter = params[0].commandString.indexOf('\n', startIndex);

				byte[] command;
				if (indexEnter >= 0)
					command = Utils.toByteArray(params[0].commandString.substring(startIndex, indexEnter));
				else
					command = Utils.toByteArray(params[0].commandString.substring(startIndex));
				Log.d("recharge", "command="+Utils.toHexString(command));
				startIndex = indexEnter + 1;

				// Create output buffer
				byte[] response = new byte[300];
				TransmitProgress progress = new TransmitProgress();
				progress.controlCode = params[0].controlCode;

				// Transmit APDU data
				try {
					int responseLength;

					if (params[0].controlCode < 0) {
						responseLength = mReader.transmit(params[0].slotNum, command, command.length, response, response.length);
					} else {
						responseLength = mReader.control(params[0].slotNum, params[0].controlCode, command, command.length, response, response.length);
					}

					// Store data for output
					progress.command = command;
					progress.commandLength = command.length;
					progress.response = response;
					progress.responseLength = responseLength;
					progress.e = null;
				} catch (Exception e) {
					progress.command = null;
					progress.commandLength = 0;
					progress.response = null;
					progress.responseLength = 0;
					progress.e = e;
				}

				// Publish progress
				publishProgress(progress);
			} while (indexEnter >= 0);
			// Set on the worker thread before onPostExecute runs, so readers of the static flag
			// see true once every command has been sent.
			isComplate=true;
			Log.d("recharge", "isComplate="+isComplate);
			return usbMap;
		}

	    @SuppressLint("NewApi")
		@Override
	    protected void onProgressUpdate(TransmitProgress... progress) {
	    	if (progress[0].e == null) {
	    			String command = Utils.logBuffer(progress[0].command, progress[0].commandLength);
	    			if (command.contains("80 5C")){
	    				Utils.logBuffer(progress[0].response, progress[0].responseLength);
	    				// The first four response bytes are read as an integer in hundredths, so
	    				// 12345 is stored as the float 123.45.
	    				usbMap.put("BALANCE", (float)Utils.toInt(Arrays.copyOfRange(progress[0].response, 0, 4))/100);
	    			}
	    			if (command.contains("00 B0 96")) {
	    				// Bytes 2–21 (20 bytes) are decoded by HexToGBK and trimmed.
	    				String OWNER=Utils.HexToGBK(Arrays.copyOfRange(progress[0].response, 2, 22)).trim();
	    				usbMap.put("OWNER", OWNER);
	    			}
					if (command.contains("00 B0 95")) {
						Log.d("recharge", "isAnHui="+isAnHui);
						byte[] month=Arrays.copyOfRange(progress[0].response, 20, 28);
						// Bytes 20–27 print as two-digit hex pairs. %02X on a negative byte still
						// gives two digits, so 20 24 01 31 20 29 01 31 becomes "2024.01.31 -
						// 2029.01.31".
						String DATE = String.format("%02X%02X.%02X.%02X - %02X%02X.%02X.%02X", month[0],month[1],month[2],month[3],month[4],month[5], month[6],month[7]);
						usbMap.put("DATE", DATE);
						byte[] VERSION=Arrays.copyOfRange(progress[0].response, 9, 10);
						// String.valueOf on a byte gives signed decimal, so 0x10 becomes "16" and
						// 0x90 becomes "-112".
						usbMap.put("VERSION", String.valueOf(VERSION[0]));
						// Hex of bytes 4–5 followed by bytes 12–19, with spaces removed, which
						// gives 20 hex digits.
						String ECardNo=Utils.toHexString(Arrays.copyOfRange(progress[0].response, 4, 6)).replaceAll(" ","").trim()+Utils.toHexString(Arrays.copyOfRange(progress[0].response, 12, 20)).replaceAll(" ", "").trim();
						usbMap.put("ECardNo", ECardNo);
						// Unlike OWNER, this value is not trimmed.
						usbMap.put("LICENCE", Utils.HexToGBK(Arrays.copyOfRange(progress[0].response, 28, 40)));
						// Reset before the check so a previous card's true value does not carry
						// over.
						isAnHui=false;
						String iCcid=Utils.toHexString(Arrays.copyOfRange(progress[0].response, 4, 6)).replaceAll(" ","").trim();
						if (iCcid.equals("3401")) {
							isAnHui=true;
							Log.d("recharge", "isAnHui="+isAnHui);
						}

					}
					//充值消费记录接口
					if (command.contains("00 B2")){
						// The buffer has 300 bytes, so copying 23 never goes out of range; bytes
						// past responseLength stay zero from the new array.
						byte[] orderinfos=Arrays.copyOfRange(progress[0].response, 0, 23);
						Utils.logBuffer(progress[0].response, progress[0].responseLength);
						// The amount sits in four bytes at offset 5; records with zero or negative
						// amounts are skipped.
						int mony=Utils.toInt(orderinfos, 5, 4);
	        			DecimalFormat df2  = new DecimalFormat("0.00");
	        			if (mony>0) {
	        				String dateinfo;
							// Type byte 6 or 9 sends the record to the consume log; any other
							// value goes to recharge. Consume entries drop the seconds field. An
							// amount of 5000 formats as "+50.00" or "-50.00".
							if(orderinfos[9]!=6 && orderinfos[9]!=9){
								dateinfo = String.format("%02X%02X-%02X-%02X %02X:%02X:%02X&+%s", orderinfos[16],orderinfos[17],orderinfos[18],orderinfos[19],orderinfos[20],orderinfos[21],orderinfos[22],df2.format((float)mony/100));
								recharge.add(dateinfo);
	        					// The whole list is copied again after each record, so the map
	        					// always holds an array of every record read so far.
	        					usbMap.put("RECHARGELOG", recharge.toArray(new String[recharge.size()]));
	        				}else{
	        					dateinfo = String.format("%02X%02X-%02X-%02X %02X:%02X&-%s", orderinfos[16],orderinfos[17],orderinfos[18],orderinfos[19],orderinfos[20],orderinfos[21],df2.format((float)mony/100));
	        					consume.add(dateinfo);
	        					usbMap.put("CONSUMELOG", consume.toArray(new String[consume.size()]));
	        				}
	        			}
					}
	    	}
		}


	    @Override
	    public void onPostExecute(Map v) {
			// OWNER is set only when a "00 B0 96" exchange succeeded, so it serves as the success
			// marker; without it there is no callback and the reader stays open.
			if(v !=null && v.get("OWNER")!=null){
				v.put("ReadComplate","1");
				v.put("ECardId", "");
				v.put("useNFC", false);
				// "read" here and "write" in TransmitMAC2 let the shared onAccountReceived
				// callback tell the two results apart.
				v.put("backway", "read");
				((CardInfoCallback) mActivity).onAccountReceived(v);
				mReader.close();
			}
	    }
	}
	/**
	 * Carries one command/response pair from the worker thread to the UI thread; after an
	 * exception, command and response are null, both lengths are 0, and e holds the error.
	 */
	public class TransmitProgress {
		public byte[] command;
		public int commandLength;
		public byte[] response;
		public int responseLength;
		public int controlCode;
		public Exception e;
	}
	/**
	 * commandString holds one hex command per line; slotNum and controlCode apply to every line.
	 */
	public class TransmitParams {
		public int slotNum;
		public String commandString;
		public int controlCode;
	}


	/**
	 * AsyncTask for setting the reader protocol.
	 */
	public class SetProtocolTask extends AsyncTask<SetProtocolParams, Void, SetProtocolResult> {

		@Override
		protected SetProtocolResult doInBackground(SetProtocolParams... params) {
			SetProtocolResult result = new SetProtocolResult();

			try {
				// On failure activeProtocol keeps its default of 0 and e is set; on success e
				// stays null.
				result.activeProtocol = mReader.setProtocol(params[0].slotNum, params[0].preferredProtocols);
			} catch (Exception e) {
				result.e = e;
			}

			return result;
		}
	}

	public class SetProtocolResult {
		public int activeProtocol;
		public Exception e;
	}

	public class SetProtocolParams {
		public int slotNum;
		public int preferredProtocols;
	}


	/**
	 * AsyncTask for powering the reader.
	 */
	public class PowerTask extends AsyncTask<PowerParams, Void, PowerResult> {

		@Override
		protected PowerResult doInBackground(PowerParams... params) {
			PowerResult result = new PowerResult();

			try {
				// On success atr holds the bytes returned by power; on an exception it stays null
				// and e is set.
				result.atr = mReader.power(params[0].slotNum, params[0].action);
			} catch (Exception e) {
				result.e = e;
			}

			return result;
		}

	}

	public class PowerResult {
		public byte[] atr;
		public Exception e;
	}

	public class PowerParams {
		public Reader mReader;
		public int slotNum;
		public int action;
	}

	public UsbTransmit(Activity activity, Reader reader,Map<String,Object> usbMap){
		this.mReader=reader;
		this.mActivity=activity;
		this.usbMap=usbMap;
	}
	/**
	 * Leaves mReader, mActivity and usbMap null, so the tasks need the three-argument constructor.
	 */
	public UsbTransmit(){}
	/**
     * AsyncTask for opening the reader.
     */
    public class OpenTask extends AsyncTask<UsbDevice, Void, Exception> {

        @Override
        protected Exception doInBackground(UsbDevice... params) {
            Exception result = null;
            try {
            	mReader.open(params[0]);
            } catch (Exception e) {
                result = e;
            }
			// The outcome is reported only through this EventBus event, since onPostExecute is
			// empty; a successful open posts "===ex==null" followed by a newline.
			StringBuffer sb = new StringBuffer();
			sb.append("===ex=="+result+"\n");
            VlifeEvent vlife=new VlifeEvent();
			vlife.rStrTest = sb.toString();
			EventBus.getDefault().post(vlife);
			return result;
        }

        @Override
        public void onPostExecute(Exception result) {
        	
        }
        
    }
}
