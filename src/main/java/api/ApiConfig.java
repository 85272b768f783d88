package api;

import com.valrira.physicalsc.net.APIService;

/**
 * 调试包在登录页切换服务器时写入的服务器地址
 */
public class ApiConfig {
    public static String baseUrl = APIService.MAIN_ADDRESS;
}
