package app.staticdata;

import org.json.JSONException;

import rpc.StaticDataRequest;
import rpc.StaticDataResult;

/*
 * 静态数据上传与缓存接口
 */
public interface StaticDataService {

    /**
     * 上传，并缓存，并返回客户端静态数据
     * @param obj 上传请求
     * @return 静态数据结果，超时为null
     */
    public StaticDataResult fetchStaticData(StaticDataRequest obj) throws InterruptedException;

    /**
     * 请求上报服务端
     * @param message 上报信息
     * @return true 上报成功
     */
    public boolean requestSuccess(String message) throws JSONException;
}
