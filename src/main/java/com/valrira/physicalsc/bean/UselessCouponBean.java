package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * The user's expired or used coupons.
 */
public class UselessCouponBean {
    public List<ExpiredEntity> expired;

    public List<ExpiredEntity> getExpired() {
        return expired;
    }

    public static class ExpiredEntity {
        public String id;
        public String name;
        public String type_name;
        public String expire_time;
        public String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
