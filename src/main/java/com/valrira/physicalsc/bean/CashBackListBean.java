package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * One page of cash-back records (mobile/rebate/getRebateDetails).
 */
public class CashBackListBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String type;
        public String desc;
        public String create_time;
        public String money;
        public int status;

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }
}
