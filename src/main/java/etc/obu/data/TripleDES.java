/*
 * Encrypts and decrypts byte blocks with triple DES in CBC mode without padding. Both public
 * methods build a fresh Cipher per call, derive the 24-byte key through getSecretKey and use the
 * same 8-byte IV from getIV, so decryptCBC reverses encryptCBC for the same key. Any failure,
 * including input whose length is not a multiple of 8 bytes, is printed and rethrown as a
 * RuntimeException.
 */
package etc.obu.data;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDES {
    public static final String CIPHER_ALGORITHM_CBC = "DESede/CBC/NoPadding";

    public static byte[] encryptCBC(byte[] data, byte[] key){
        // This preallocated array is replaced by the doFinal result, or discarded when the call
        // throws.
        byte[] cipherByte = new byte[data.length];
        try {

            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_CBC);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key), new IvParameterSpec(getIV()));
            cipherByte = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return cipherByte;
    }

    public static byte[] decryptCBC(byte[] data, byte[] key){
        byte[] cipherByte = new byte[data.length];
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_CBC);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key), new IvParameterSpec(getIV()));
            cipherByte = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return cipherByte;
    }

    // 16字节密钥扩展为24字节（K1 K2 K1）
    private static SecretKey getSecretKey(byte[] key){
        SecretKey deskey = null;
        try {
            byte[] keyTemp = new byte[24];
            System.arraycopy(key,0,keyTemp,0,key.length);
            for(int i = 0;i < 8;i++){
                keyTemp[i+16] = key[i];
            }
            DESedeKeySpec dks = new DESedeKeySpec(keyTemp);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            deskey=keyFactory.generateSecret(dks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deskey;
    }

    private static byte[] encryptKey(byte[] mainKey){
        byte[] result = new byte[24];
        try {
            final byte[] tmpKeys = mainKey;

            byte[] keyTemp = new byte[24];
            System.arraycopy(tmpKeys,0,keyTemp,0,16);
            System.arraycopy(tmpKeys,0,keyTemp,16,8);
            result = keyTemp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 获取IV
    private static byte[] getIV(){
        final int ivSize = 8;
        byte[] iv = new byte[ivSize];
        iv[0] = (byte) 0;
        iv[1] = (byte) 0;
        iv[2] = (byte) 0;
        iv[3] = (byte) 0;
        iv[4] = (byte) 0;
        iv[5] = (byte) 0;
        iv[6] = (byte) 0;
        iv[7] = (byte) 0;
        return iv;
    }
}
