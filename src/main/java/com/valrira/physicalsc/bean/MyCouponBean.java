package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * The user's coupons, split into reduction (discount) and convert (exchange) coupons.
 */
public class MyCouponBean {
    public List<ReductionEntity> reduction;
    public List<ConvertEntity> convert;

    public List<ReductionEntity> getReduction() {
        return reduction;
    }

    public List<ConvertEntity> getConvert() {
        return convert;
    }

    public void setReduction(List<ReductionEntity> reduction) {
        this.reduction = reduction;
    }

    public void setConvert(List<ConvertEntity> convert) {
        this.convert = convert;
    }

    public static class ReductionEntity {
        public String id;
        public String name;
        public String type;
        public String type_name;
        public String value;
        public String expire_time;
        public int usable;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public String getValue() {
            return value;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getUsable() {
            return usable;
        }
    }

    public static class ConvertEntity {
        public String id;
        public String name;
        public String type;
        public String type_name;
        public String expire_time;
        public int usable;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getUsable() {
            return usable;
        }
    }
}
