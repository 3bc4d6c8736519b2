/*
 * Holds a status code, a message and a success flag together with one ServiceCountDetails payload.
 * That payload carries descriptive strings, two int values, a flag and a list of CountDetails
 * price rows. Each level exposes plain getters and setters with no validation, so any field stays
 * null, zero or false until it is set, and nothing here computes or checks a value. toString on
 * the outer object calls the payload's toString, which prints the list through ArrayList's own
 * toString and so through each row's toString, giving one nested line.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;

public class ServiceCountRes {
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Null until setObj is called; toString then prints obj=null rather than throwing, because
     * string concatenation renders a null reference as the text null.
     */
    private ServiceCountDetails obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public ServiceCountDetails getObj() {
        return obj;
    }

    public void setObj(ServiceCountDetails obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "ServiceCountRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer ServiceCountRes instance; every
     * field starts at its Java default of null, 0 or false.
     */
    public static class ServiceCountDetails {
        private String classificationId;
        private String createTime;
        private String creatorId;
        private String creatorType;
        private String h5Introduction;
        private String hosId;
        private String icon;
        private String id;
        private String logoIcon;
        /**
         * Spelled amout in the field and in both accessors, so callers must use getAmout and
         * setAmout exactly as named.
         */
        private int amout;
        private int defaultValue;
        private boolean fileFlag;
        /**
         * Reached through two accessor pairs, getHomeMealVoList/setHomeMealVoList and
         * getHomeMealVolList/setHomeMealVolList, which read and write this one field, so a list
         * set through either pair is returned by both getters. The setters store the caller's list
         * reference itself, so later changes the caller makes to that list show up here.
         */
        private ArrayList<CountDetails> homeMealVoList;

        public String getClassificationId() {
            return classificationId;
        }

        public void setClassificationId(String classificationId) {
            this.classificationId = classificationId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreatorType() {
            return creatorType;
        }

        public void setCreatorType(String creatorType) {
            this.creatorType = creatorType;
        }

        public String getH5Introduction() {
            return h5Introduction;
        }

        public void setH5Introduction(String h5Introduction) {
            this.h5Introduction = h5Introduction;
        }

        public String getHosId() {
            return hosId;
        }

        public void setHosId(String hosId) {
            this.hosId = hosId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogoIcon() {
            return logoIcon;
        }

        public void setLogoIcon(String logoIcon) {
            this.logoIcon = logoIcon;
        }

        public int getAmout() {
            return amout;
        }

        public void setAmout(int amout) {
            this.amout = amout;
        }

        public int getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
        }

        public boolean isFileFlag() {
            return fileFlag;
        }

        public void setFileFlag(boolean fileFlag) {
            this.fileFlag = fileFlag;
        }

        public ArrayList<CountDetails> getHomeMealVoList() {
            return homeMealVoList;
        }

        public void setHomeMealVoList(ArrayList<CountDetails> homeMealVoList) {
            this.homeMealVoList = homeMealVoList;
        }

        public ArrayList<CountDetails> getHomeMealVolList() {
            return homeMealVoList;
        }

        public void setHomeMealVolList(ArrayList<CountDetails> homeMealVoList) {
            this.homeMealVoList = homeMealVoList;
        }

        /**
         * Prints the list as ArrayList renders it, for example homeMealVoList=[CountDetails{...},
         * CountDetails{...}] for two rows, or homeMealVoList=null when no list was set; String
         * fields are wrapped in quotes, so an unset one shows as 'null'.
         */
        @Override
        public String toString() {
            return "ServiceCountDetails{" +
                    "classificationId='" + classificationId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", creatorId='" + creatorId + '\'' +
                    ", creatorType='" + creatorType + '\'' +
                    ", h5Introduction='" + h5Introduction + '\'' +
                    ", hosId='" + hosId + '\'' +
                    ", icon='" + icon + '\'' +
                    ", id='" + id + '\'' +
                    ", logoIcon='" + logoIcon + '\'' +
                    ", amout=" + amout +
                    ", defaultValue=" + defaultValue +
                    ", fileFlag=" + fileFlag +
                    ", homeMealVoList=" + homeMealVoList +
                    '}';
        }

        /**
         * One price row: count is an int, discountPrice and originalPrice are doubles, while
         * actualPrice, discountRate and every ...Change field are Strings, so arithmetic on
         * actualPrice or discountRate needs the text parsed first.
         */
        public static class CountDetails {
            private String actualPrice;
            private String actualPriceChange;
            /**
             * Defaults to 0 when never set, and toString cannot tell that apart from an explicit
             * zero.
             */
            private int count;
            /**
             * A double, so a sum such as 0.1 + 0.2 is held as 0.30000000000000004 and toString
             * prints it that way; round before display or equality checks.
             */
            private double discountPrice;
            private String discountPriceChange;
            private String discountRate;
            private String discountRateChange;
            private double originalPrice;
            private String originalPriceChange;

            public String getActualPrice() {
                return actualPrice;
            }

            public void setActualPrice(String actualPrice) {
                this.actualPrice = actualPrice;
            }

            public String getActualPriceChange() {
                return actualPriceChange;
            }

            public void setActualPriceChange(String actualPriceChange) {
                this.actualPriceChange = actualPriceChange;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getDiscountPriceChange() {
                return discountPriceChange;
            }

            public void setDiscountPriceChange(String discountPriceChange) {
                this.discountPriceChange = discountPriceChange;
            }

            public String getDiscountRate() {
                return discountRate;
            }

            public void setDiscountRate(String discountRate) {
                this.discountRate = discountRate;
            }

            public String getDiscountRateChange() {
                return discountRateChange;
            }

            public void setDiscountRateChange(String discountRateChange) {
                this.discountRateChange = discountRateChange;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getOriginalPriceChange() {
                return originalPriceChange;
            }

            public void setOriginalPriceChange(String originalPriceChange) {
                this.originalPriceChange = originalPriceChange;
            }

            /**
             * Lists fields in a different order from their declarations: the plain values first,
             * then the four ...Change strings. Doubles print as Java renders them, so an
             * originalPrice of 12 appears as originalPrice=12.0.
             */
            @Override
            public String toString() {
                return "CountDetails{" +
                        "actualPrice='" + actualPrice + '\'' +
                        ", count=" + count +
                        ", discountPrice=" + discountPrice +
                        ", discountRate='" + discountRate + '\'' +
                        ", originalPrice=" + originalPrice +
                        ", discountPriceChange='" + discountPriceChange + '\'' +
                        ", discountRateChange='" + discountRateChange + '\'' +
                        ", originalPriceChange='" + originalPriceChange + '\'' +
                        ", actualPriceChange='" + actualPriceChange + '\'' +
                        '}';
            }
        }
    }
}
