/*
 * Test helpers on top of BleApi. getRndFromService fills the caller's array with SecureRandom
 * bytes and always returns true, and RndKey returns a fixed constant string.
 */
package etc.obu.test;

import com.android.recharge.BleApi;

import etc.obu.util.XDebug;

import java.security.SecureRandom;

public class TestAuthorize extends BleApi {
	
	/**
	 * 内部测试用函数
	 * @param s
	 */
	private static void logOut(String s) {
		XDebug.log_i("TestAuthorize", s);
	}


	/**
	 * 内部测试用函数
	 * @param s
	 */
	private static void logErr(String s) {
		XDebug.log_e("TestAuthorize", s);
	}


	/**
	 * 获取蓝牙发送的认证因子
	 */
	public static boolean getRndFromService(byte[] rnd) {
		SecureRandom randomkey = new SecureRandom() ;
		// The array's length sets how many bytes are written.
		randomkey.nextBytes(rnd);
		
		return true ;
	}

	
	/**
	 * 临时键值密钥模拟产生
	 * @return
	 */
	public static String RndKey() {
		return 	"1122334455667788";
	}

}
