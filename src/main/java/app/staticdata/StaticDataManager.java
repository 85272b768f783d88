package app.staticdata;

import android.content.Context;

import log.ErrorLogger;

import net.ApiProvider;
import net.ConnectListener;
import net.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import report.ReportApi;

import rpc.StaticDataRequest;
import rpc.StaticDataResult;

import text.StringChecker;

/**
 * 静态数据上传管理
 */
public final class StaticDataManager implements StaticDataService {

    public static StaticDataManager instance;
    public static StaticDataResult cachedData;

    public static StaticDataResult getCachedData() {
        return cachedData;
    }

    public static StaticDataResult setCachedData(StaticDataResult data) {
        return cachedData = data;
    }

    public static ReportApi getUploadApi(StaticDataManager inst) {
        return inst.uploadApi;
    }

    public static synchronized StaticDataManager getInstance(Context context, String host) {
        if (instance == null) {
            instance = new StaticDataManager(context, host);
        }
        return instance;
    }

    public ApiProvider client = null;

    public ErrorLogger dataApi = null;//错误日志
    public ReportApi uploadApi = null;//上报信息

    public StaticDataManager(Context context, String host) {
        RequestParams param = new RequestParams();
        param.setBaseUrl(host);
        client = new ConnectListener(context);

        dataApi = client.create(ErrorLogger.class, param);
        uploadApi = client.create(ReportApi.class, param);
    }

    @Override
    public final StaticDataResult fetchStaticData(StaticDataRequest request) throws InterruptedException {
        if (uploadApi != null) {
            setCachedData(null);//重置数据
            new Thread(new StaticDataUploadTask(this, request)).start();

            int shareStaticDataResultRequestWaitTimeout = 5 * 60 * 1000;//最多等5分钟
            while (getCachedData() == null && shareStaticDataResultRequestWaitTimeout >= 0) {
                int pollingInterval = 50;//轮询间隔
                Thread.sleep(pollingInterval);

                shareStaticDataResultRequestWaitTimeout -= pollingInterval;
            }
        }
        return getCachedData();
    }

    @Override
    public boolean requestSuccess(String message) throws JSONException {
        boolean result = false;
        if (StringChecker.isEmpty(message)) {
            return false;
        }

        if (dataApi != null) {
            String response = null;
            try {
                response = dataApi.collectErrorLog(StringChecker.encode(message));
            } catch (Throwable e) {
            }

            if (!StringChecker.isEmpty(response)) {
                JSONObject object = new JSONObject(response);
                result = (boolean) object.get("success");
            }
        }
        return result;
    }
}
