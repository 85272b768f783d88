/*
 * Static helpers for a device-verification flow: network presence and type from
 * ConnectivityManager, a device IP chosen by the active network, MAC lookup, IMSI format and
 * prefix checks, and an encrypted digest of the app's signing certificate. getDeviceIp and
 * getDataTrafficState share one Wi-Fi rule: when the CHANGE_NETWORK_STATE permission is held and
 * mobile data reports enabled through reflection, the mobile side is preferred. getAesSign chains
 * getPackageSignature, hashBytes, the client secret from Config and KeyProvider.encrypt. Many
 * methods catch exceptions and return an empty string, 0 or -1 instead of throwing.
 */
package com.unicom.xiaowo.verify.d;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.unicom.xiaowo.verify.crypto.KeyProvider;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.regex.Pattern;

public final class StringUtil {
	public static final char[] HEX_DIGITS = {};
	
	public static long lastCheckTime = 0;
	public static int retryCount = 0;
	public static Pattern pattern = Pattern.compile("");
	
	/**
	 * 对字串进行摘要计算
	 * 
	 * @param str
	 *            源字串
	 * @return 返回摘要的十六进制字串
	 */
	public static String hashString(String str) {
		try {
			MessageDigest md = MessageDigest.getInstance("");
			// getBytes uses the platform default charset, so non-ASCII input can digest
			// differently on devices with other defaults; a null str throws NullPointerException,
			// which is not caught here.
			md.update(str.getBytes());
			byte[] byteInfo = md.digest();
			StringBuffer buf = new StringBuffer("");
			for (int i = 0; i < byteInfo.length; i++) {
				// Bytes are signed, so each is shifted into 0..255 and padded to two hex digits:
				// byte -1 becomes 255, written "ff", and byte 10 becomes "0a".
				int value = byteInfo[i];  
	            if (value < 0) {  
	            	value += 256;  
	            }  
	            if (value < 16) {  
	            	buf.append("0");  
	            }  
	            buf.append(Integer.toHexString(value));  
			}
			return buf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 判断是否连接网络
	 * 
	 * @param context 上下文对象
	 * @return 返回网络是否连接
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Checks every network the manager knows, not only the active one, and returns true on the
		// first CONNECTED entry; a null or empty array gives false.
		NetworkInfo[] netinfo = cm.getAllNetworkInfo();
		if (netinfo != null && netinfo.length > 0) {
			for (int i = 0; i < netinfo.length; i++) {
				if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 获取当前网络类型
	 * @param context 上下文对象
	 * @return 网络类型信息
	 */
	public static String getNetworkType(Context context) {
		// A null active network gives "NONET" and Wi-Fi gives "WIFI"; any other connection type
		// keeps this initial value.
		String type = "unknow";  
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info==null) {
			type = "NONET";
		}
		else if (info.getType()==ConnectivityManager.TYPE_WIFI) {
			type = "WIFI";
		}
		else if (info.getType()==ConnectivityManager.TYPE_MOBILE){
			// Subtypes outside 1 to 11 fall to default and keep "unknow".
			switch (info.getSubtype()){
			case 1: type = ""; break;
			case 2: type = "EDGE"; break; 
			case 3: type = "UMTS"; break; 
			case 4: type = ""; break; 
			case 5: type = ""; break;
			case 6: type = ""; break;
			case 7: type = ""; break;
			case 8: type = ""; break;
			case 9: type = "HSUPA"; break; 
			case 10: type = "HSPA"; break; 
			case 11: type = "IDEN"; break; 
			default:
			break;
			}
		}
		return type;
	}

	/**
	 * 去掉字串前6位并加上前缀
	 * @param orgImsi 源IMSI
	 * @return 处理后的字串
	 */
	public static String stripPrefix(String orgImsi){
		String stripImsi = "";
		try{
			// Null or empty input skips the cut; input shorter than six characters makes substring
			// throw, which is swallowed, so the result stays as initialised. A 15-character IMSI
			// leaves its last 9 characters.
			if(!TextUtils.isEmpty(orgImsi)){
				stripImsi = "" + orgImsi.substring(6);
			}
		}catch (Exception e) {
		}
		return stripImsi;
	}
	
	/**
	 * 获取主机名称
	 * @param url 源URL
	 * @return 主机名称
	 */
	public static String extractHost(String url) {
		String host = url;
		int start = url.indexOf("://");
		if ( start > 0 ) {
			host = host.substring(start + 3);
		}
		int p3 = host.indexOf(':');
		if ( p3 >= 0 ) {
			host = host.substring(0, p3);
		}
		int p4 = host.indexOf('/');
		if ( p4 >= 0 ) {
			host = host.substring(0, p4);
		}
		int p5 = host.indexOf('?');
		if ( p5 >= 0 ) {
			host = host.substring(0, p5);
		}
		return host;
	}
	
	/**
	 * 将ip字串转为int形式
	 * @param ip ip字串
	 * @return int型ip，解析失败返回 -1
	 */
	public static int ipToInt(String ip) {
		int ret = -1;
		try {
			// A hostname rather than an address literal makes getByName do a name lookup, which
			// can block.
			InetAddress addr = InetAddress.getByName(ip);
			byte[] bytes = addr.getAddress();
			ret = 0;
			
			ret |= ((bytes[3] & 0xff) << 24);
			ret |= ((bytes[2] & 0xff) << 16);
			ret |= ((bytes[1] & 0xff) << 8);
			ret |= ((bytes[0] & 0xff));
		} catch (UnknownHostException e) {
		}
		return ret;
	}
	
	/**
	 * 获取数据流量和 WIFI 状态<br>
	 * 1: 当前为数据流量网络<br>
	 * 2: 数据流量关闭，WIFI打开<br>
	 * 3: 数据流量打开，WIFI打开<br>
	 * 0: 无可用网络
	 * @param context 上下文
	 * @return 数据流量和 WiFi 状态
	 */
	public static int getDataTrafficState(Context context) {	
		try {
			ConnectivityManager connMng = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connMng.getActiveNetworkInfo();		
			// Returns 3 only on Wi-Fi when the permission check and the reflected mobile-data flag
			// both pass, otherwise 2 for Wi-Fi; an active mobile network gives 1, and any other
			// type, no network or an exception gives 0.
			if (netInfo == null || !netInfo.isAvailable()) {
				return 0;
			} else if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				boolean hasPower = hasPermission(context, "android.permission.CHANGE_NETWORK_STATE");
				Logger.logDebug("CHANGE_NETWORK_STATE=" + hasPower);
				if (hasPower && isMobileDataEnabled(connMng)) {
					Logger.logDebug("流量数据 WIFI 同开");
					return 3;
				} 
				Logger.logDebug("");
				return 2;
			} else {
				if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					Logger.logDebug("");
					return 1;
				}
			}
		} catch (Exception e) {
			
		}
		return 0;
	}
			
	/**
	 * 获取wifi ip
	 * @param context 上下文对象
	 * @return wifi ip
	 */
	public static String getWifiIp(Context context){
		Logger.logDebug("get wifi ip");
		String ip = "";
		try{
			WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();
			// WifiInfo holds the first octet in the low byte, the same layout ipToInt builds, so
			// bytes are read low to high: 0x0100A8C0 becomes 192.168.0.1.
			ip = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
		}catch(Exception e){
			
		}
		return ip;
	}
	
	/**
	 * 判断 IMSI 是否合法
	 * @param str 要检测的字串
	 * @return 结果
	 */
	public static boolean isValidImsi(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Only length and the three-character prefix are checked; the characters are not required
        // to be digits.
        if (str.length() != 15) {
            return false;
        }

        if (!str.startsWith("460") && !str.startsWith("204")) {
            return false;
        }
        
        if (str.equalsIgnoreCase("000000000000000")) {
        	return false;
        }
        
        return true;
    }
	
	/**
	 * 判断 IMSI 是否属于指定运营商
	 * @param str 要检测的字串
	 * @return 结果
	 */
	public static boolean isSupportedOperatorImsi(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        
        // Decided by the first five characters alone; unlike isValidImsi, length is not checked.
        if (str.startsWith("46001") || str.startsWith("46006") || str.startsWith("46009")) {
			return true;
		}
        
        return false;
    }
	
	/**
	 * 获取数字证书
	 * @param context 上下文
	 * @param packageName 包名
	 * @return 数字证书
	 */
	public static byte[] getPackageSignature(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			// Looks up this app's own package, not packageName; packageName only decides whether
			// the first signature is returned or null.
			packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		if (packageInfo.packageName.equals(packageName)) {
			return packageInfo.signatures[0].toByteArray();
		}
		return null;
	}
	
	/**
	 * 根据网络环境获取设备ip
	 * @param context 上下文对象
	 * @return 设备ip
	 */
	public static String getDeviceIp(Context context){
		String ip = "";
		try{
			ConnectivityManager connMng = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connMng.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnected()) {
				// Only a connected active network is used; types other than mobile and Wi-Fi leave
				// the result as initialised.
				if(netInfo.getType() == ConnectivityManager.TYPE_MOBILE){
					//手机网络
					ip = getMobileIp();
				}else if(netInfo.getType() == ConnectivityManager.TYPE_WIFI){
					//wifi
					boolean hasPower = hasPermission(context, "android.permission.CHANGE_NETWORK_STATE");
					// With Wi-Fi active but mobile data also on, the mobile interface address is
					// reported instead of the Wi-Fi one.
					if(hasPower && isMobileDataEnabled(connMng)){
						ip = getMobileIp();
					}else{
						ip = getWifiIp(context);
					}
				}
			}
		}catch(Exception e){
			
		}
		return ip;
	}
	
	/**
	 * 获取移动数据ip
	 * @return 移动数据ip
	 */
	public static String getMobileIp(){
		String ip = "";
		Logger.logDebug("get mobile ip");
		try{
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while(networkInterfaces.hasMoreElements()){
				NetworkInterface networkInterface = networkInterfaces.nextElement();
				String name = networkInterface.getName().toLowerCase();
				// Takes the first non-loopback IPv4 address on any interface whose lower-cased
				// name lacks "wlan"; enumeration order decides which one wins when several
				// qualify.
				if(!name.contains("wlan")){
					//不是wifi
					Enumeration<InetAddress> netAddresses = networkInterface.getInetAddresses();
					while (netAddresses.hasMoreElements()){
						InetAddress inetAddress = netAddresses.nextElement();
						if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
							ip = inetAddress.getHostAddress();
							return ip;
						}
					}
				}
			}
		}catch(Exception e){
			
		}
		return ip;
	}
	
	/**
	 * 获取mac地址
	 * @param context 上下文对象
	 * @return mac地址
	 */
	public static String getMacAddress2(Context context) {
		String macAddress =null;
		// The wlan0 hardware address is tried first, and WifiInfo is asked only when that comes
		// back empty; the null check below means callers never receive null.
		macAddress = getWlanMacAddress();
		if(TextUtils.isEmpty(macAddress)){
			try{
				WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiMan.getConnectionInfo();
				macAddress = wifiInfo.getMacAddress();
			}catch(Exception e){
				Logger.logError("Can not get mac address!!!");
			}
			
		}
		if(macAddress == null){
			macAddress="";
		} 
		return macAddress;
	}
	
	/**
	 * Scans interfaces for the one named exactly "wlan0", runs each of its hardware-address bytes
	 * through String.format and drops the final character of the joined text. Without a wlan0
	 * interface the result stays as initialised.
	 */
	public static String getWlanMacAddress(){
		Enumeration<NetworkInterface> netInterfaces = null;
		try {
			netInterfaces = NetworkInterface.getNetworkInterfaces();
		} catch (Exception e) {
			return "";
		}
		if(netInterfaces == null){
			return "";
		}
		String  value = "";
		for (; netInterfaces.hasMoreElements();) {
		    try {
				NetworkInterface ni = netInterfaces.nextElement();
				if(ni == null || !"wlan0".equals(ni.getName())){
					continue;
				}
				// 读取 wlan0 的硬件地址
				byte[] mac = ni.getHardwareAddress();
				if(mac == null || mac.length == 0){
					value = null;
				}
				if(mac !=null){
					StringBuilder sb = new StringBuilder();
					for (byte b : mac) {
						sb.append(String.format("", b));
					}
					if (sb.length() > 0) {
						sb.deleteCharAt(sb.length() - 1);
					}
					value = sb.toString();
				}
			} catch (Exception e) {
				// An exception while reading an interface moves on to the next one, but finishing
				// the body breaks out, so only the first wlan0 read without error counts.
				continue;
			}
			break;
		}
		if(value == null){
			value = "";
		}
		return value;
	}
	
	/**
	 * 获取加密后的应用签名摘要
	 * @param context 上下文
	 * @param packageName 应用包名
	 * @return 加密后的应用签名摘要
	 */
	public static String getAesSign(Context context,String packageName){
		String aesSign = "";
		try{
			String sign = hashBytes(getPackageSignature(context,packageName));
			Logger.logDebug(""+sign);
			// The password is the first 16 characters of the client secret; a shorter secret makes
			// substring throw, which is caught, leaving the result as initialised. The log line
			// masks the password.
			String password = Config.getClientSecret().substring(0,16);
			Logger.logDebug("passwd:***");
			aesSign =  KeyProvider.encrypt(sign,password);
		}catch (Exception e) {
			e.printStackTrace();
		}
		Logger.logDebug("aesSign:" + aesSign);
		return aesSign;
	}
	
	/**
	 * 判读权限是否打开
	 * @param context 上下文对象
	 * @param pr 权限名称
	 * @return 结果
	 */
	public static boolean hasPermission(Context context,String pr){
		PackageManager pm = context.getPackageManager();
		// The grant is checked for this app's own package name, whatever context calls it.
		boolean result = (pm.checkPermission(pr, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);            
		return result;
	}
	
	/**
	 * 判断移动数据是否打开
	 * @param connectivityManager 连接管理器
	 * @return 结果
	 */
    public static boolean isMobileDataEnabled(ConnectivityManager connectivityManager) {
    	try {
        	// getMobileDataEnabled is reached by reflection and made accessible; any failure, such
        	// as the method being absent, reports data as off, so Wi-Fi callers then fall back to
        	// Wi-Fi-only results.
        	Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
    		method.setAccessible(true);
    		boolean result = (Boolean) method.invoke(connectivityManager);
    		Logger.logDebug("data is on ---------" +result);
    		return result;
		} catch (Exception e) {
			Logger.logDebug("data is on ----reflect error-----");
			e.printStackTrace();
			return false;
		}
	}
    
    public static String hashBytes(byte[] bytes) {
		try {
			final MessageDigest hashFunc = MessageDigest.getInstance("");
			byte[] buf = hashFunc.digest(bytes);
			int bufSize = buf.length;
			char[] str = new char[bufSize * 2];
			int k = 0;
			for (int i = 0; i < bufSize; i++) {
				byte byte0 = buf[i];
				// Each digest byte becomes two characters from HEX_DIGITS, high nibble then low;
				// masking with 0xf0 before the shift keeps the index in 0..15 for negative bytes,
				// so 0xA5 looks up 10 then 5. Any exception returns an empty string.
				int low = byte0 & 0x0f;
				int high = (byte0 & 0xf0) >> 4;
				str[k++] = HEX_DIGITS[high];
				str[k++] = HEX_DIGITS[low];
			}
			return new String(str);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
