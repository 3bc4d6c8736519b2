/*
 * Plain data holders for a drug-details response: an outer envelope carries a success flag, a
 * numeric code, a message and one payload object. The payload groups the drug record, image
 * strings, reviews, freight figures, question-and-answer entries, a hospital object, address
 * records and service notes, each in its own static nested type. Values enter only through setters
 * or direct writes to the public fields, and leave through getters or toString; no method here
 * checks, converts or derives a value. Calling toString on the envelope walks the whole tree,
 * because each level concatenates its children and their lists, which call the children's own
 * toString.
 */
package com.example.mdrugs.net.res;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Outer envelope around the payload. It does not implement Serializable, so passing an instance to
 * ObjectOutputStream throws NotSerializableException even though the DrugDetails inside supports
 * Java serialization.
 */
public class DrugDetailsRes {

    /**
     * Defaults to false when never set. Nothing in this class ties it to code or msg, so callers
     * read each one on its own.
     */
    private boolean succ;
    /**
     * Primitive int, so an instance that was never filled reads 0 rather than null.
     */
    private int code;
    /**
     * May be null; toString prints a null message as msg='null'.
     */
    private String msg;
    /**
     * Stays null until setObj runs, so any chain such as getObj().getDrug() needs a null check
     * first.
     */
    private DetailsRes obj;


    /**
     * Static nested, so it can be created without an outer DrugDetailsRes instance. Every field is
     * a reference and starts as null.
     */
    public static class DetailsRes {
        private String approvalNumberAddress;
        /**
         * Image strings kept in order as supplied; the list is stored and returned as the same
         * object, with no copy.
         */
        private ArrayList<String> slideshow;
        private DrugDetails drug;
        private Evaluate evaluate;
        private CarriageFee freightDetail;
        private QaDetails qaDetail;
        private HospitalDetails sysHos;
        /**
         * Address records shown with the drug. Null and empty lists are different states, and this
         * class turns neither into the other.
         */
        private ArrayList<DrugAddress> homeAddressList;
        private ArrayList<ServiceDes> serviceDescList;

        public String getApprovalNumberAddress() {
            return approvalNumberAddress;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this object. It returns null if the setter was never called.
         */
        public ArrayList<String> getSlideshow() {
            return slideshow;
        }

        public DrugDetails getDrug() {
            return drug;
        }

        public Evaluate getEvaluate() {
            return evaluate;
        }

        public CarriageFee getFreightDetail() {
            return freightDetail;
        }

        public QaDetails getQaDetail() {
            return qaDetail;
        }

        public HospitalDetails getSysHos() {
            return sysHos;
        }


        public ArrayList<DrugAddress> getHomeAddressList() {
            return homeAddressList;
        }

        public ArrayList<ServiceDes> getServiceDescList() {
            return serviceDescList;
        }

        public void setApprovalNumberAddress(String approvalNumberAddress) {
            this.approvalNumberAddress = approvalNumberAddress;
        }

        /**
         * Keeps the caller's reference, so later changes the caller makes to that list show up
         * here too.
         */
        public void setSlideshow(ArrayList<String> slideshow) {
            this.slideshow = slideshow;
        }

        public void setDrug(DrugDetails drug) {
            this.drug = drug;
        }

        public void setEvaluate(Evaluate evaluate) {
            this.evaluate = evaluate;
        }

        public void setFreightDetail(CarriageFee freightDetail) {
            this.freightDetail = freightDetail;
        }

        public void setQaDetail(QaDetails qaDetail) {
            this.qaDetail = qaDetail;
        }

        public void setSysHos(HospitalDetails sysHos) {
            this.sysHos = sysHos;
        }

        public void setHomeAddressList(ArrayList<DrugAddress> homeAddressList) {
            this.homeAddressList = homeAddressList;
        }

        public void setServiceDescList(ArrayList<ServiceDes> serviceDescList) {
            this.serviceDescList = serviceDescList;
        }


        @Override
        public String toString() {
            // String concatenation turns null fields into the text null, and each list prints
            // through ArrayList.toString as bracketed, comma-separated element strings. For
            // example, a slideshow holding a and b prints as slideshow=[a, b], and drug prints
            // through DrugDetails.toString.
            return "DetailsRes{" +
                    "approvalNumberAddress='" + approvalNumberAddress + '\'' +
                    ", slideshow=" + slideshow +
                    ", drug=" + drug +
                    ", evaluate=" + evaluate +
                    ", freightDetail=" + freightDetail +
                    ", qaDetail=" + qaDetail +
                    ", sysHos=" + sysHos +
                    ", homeAddressList=" + homeAddressList +
                    ", serviceDescList=" + serviceDescList +
                    '}';
        }


        /**
         * All thirteen fields are strings, including the codes, the id, the creation time and the
         * default flag, so this class parses or checks none of them.
         */
        public static class DrugAddress {
            private String cityCode;
            private String cityName;
            private String countryCode;
            private String countryName;
            /**
             * Held as raw text; no date parsing or time-zone handling takes place here.
             */
            private String createTime;
            private String creatorId;
            /**
             * Typed as String, not boolean, so callers must decide which text means selected; this
             * class does not interpret it.
             */
            private String defaultSelection;
            private String detailAddress;
            private String id;
            private String loginUserId;
            private String provinceCode;
            private String provinceName;
            private String street;

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public String getCountryName() {
                return countryName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public String getDefaultSelection() {
                return defaultSelection;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getId() {
                return id;
            }

            public String getLoginUserId() {
                return loginUserId;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getStreet() {
                return street;
            }


            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public void setDefaultSelection(String defaultSelection) {
                this.defaultSelection = defaultSelection;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLoginUserId(String loginUserId) {
                this.loginUserId = loginUserId;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            @Override
            public String toString() {
                // Each value is wrapped in single quotes, so a null field prints as 'null' and
                // cannot be told apart from a field holding the four-letter text null.
                return "DrugAddress{" +
                        "cityCode='" + cityCode + '\'' +
                        ", cityName='" + cityName + '\'' +
                        ", countryCode='" + countryCode + '\'' +
                        ", countryName='" + countryName + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", creatorId='" + creatorId + '\'' +
                        ", defaultSelection='" + defaultSelection + '\'' +
                        ", detailAddress='" + detailAddress + '\'' +
                        ", id='" + id + '\'' +
                        ", loginUserId='" + loginUserId + '\'' +
                        ", provinceCode='" + provinceCode + '\'' +
                        ", provinceName='" + provinceName + '\'' +
                        ", street='" + street + '\'' +
                        '}';
            }
        }


        /**
         * Pairs a total with a list of review entries. Nothing keeps the two in step: a total of
         * "120" with a three-entry list is accepted as is.
         */
        public static class Evaluate {
            /**
             * A String even though it holds a count, unlike QaDetails.qaTotal, which is an int.
             * Callers must parse it and deal with null or non-numeric text.
             */
            private String evaluationTotal;

            private ArrayList<EvaluateDetail> evaluationList;

            public String getEvaluationTotal() {
                return evaluationTotal;
            }

            public ArrayList<EvaluateDetail> getEvaluationList() {
                return evaluationList;
            }

            public void setEvaluationTotal(String evaluationTotal) {
                this.evaluationTotal = evaluationTotal;
            }

            public void setEvaluationList(ArrayList<EvaluateDetail> evaluationList) {
                this.evaluationList = evaluationList;
            }

            @Override
            public String toString() {
                // evaluationList is not quoted because it prints through ArrayList.toString, which
                // calls EvaluateDetail.toString for each entry.
                return "Evaluate{" +
                        "evaluationTotal='" + evaluationTotal + '\'' +
                        ", evaluationList=" + evaluationList +
                        '}';
            }

            /**
             * One review entry. The rating and both time fields are strings, so any numeric or
             * date use needs parsing by the caller.
             */
            public static class EvaluateDetail {
                private String content;
                /**
                 * evaluateTime and strEvaluateTime are two independent strings; setting one leaves
                 * the other unchanged.
                 */
                private String evaluateTime;
                private String norms;
                private String patAvatar;
                private String patName;
                /**
                 * Kept as text, so a rating such as "4" must be converted by the reader, and an
                 * unset value is null, not zero.
                 */
                private String star;
                private String strEvaluateTime;
                /**
                 * Attachment strings for the review; null when never set, which differs from an
                 * empty list.
                 */
                private ArrayList<String> enclosureList;

                public String getContent() {
                    return content;
                }

                public String getEvaluateTime() {
                    return evaluateTime;
                }

                public String getNorms() {
                    return norms;
                }

                public String getPatAvatar() {
                    return patAvatar;
                }

                public String getPatName() {
                    return patName;
                }

                public String getStar() {
                    return star;
                }

                /**
                 * Returns the live list, so changes made through the result change this entry.
                 */
                public ArrayList<String> getEnclosureList() {
                    return enclosureList;
                }

                public String getStrEvaluateTime() {
                    return strEvaluateTime;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setEvaluateTime(String evaluateTime) {
                    this.evaluateTime = evaluateTime;
                }

                public void setNorms(String norms) {
                    this.norms = norms;
                }

                public void setPatAvatar(String patAvatar) {
                    this.patAvatar = patAvatar;
                }

                public void setPatName(String patName) {
                    this.patName = patName;
                }

                public void setStar(String star) {
                    this.star = star;
                }

                public void setEnclosureList(ArrayList<String> enclosureList) {
                    this.enclosureList = enclosureList;
                }

                public void setStrEvaluateTime(String strEvaluateTime) {
                    this.strEvaluateTime = strEvaluateTime;
                }

                @Override
                public String toString() {
                    // Prints all eight fields in a fixed order with enclosureList last. Strings
                    // are quoted and the list is not, so an entry with only star set to 5 prints
                    // star='5' and enclosureList=null.
                    return "EvaluateDetail{" +
                            "content='" + content + '\'' +
                            ", evaluateTime='" + evaluateTime + '\'' +
                            ", norms='" + norms + '\'' +
                            ", patAvatar='" + patAvatar + '\'' +
                            ", patName='" + patName + '\'' +
                            ", star='" + star + '\'' +
                            ", strEvaluateTime='" + strEvaluateTime + '\'' +
                            ", enclosureList=" + enclosureList +
                            '}';
                }
            }
        }

        /**
         * Freight figures. Both amounts are primitive doubles that default to 0.0, so an unset fee
         * cannot be told from a fee of zero, and nothing here compares fee with freeShippingFee.
         */
        public static class CarriageFee {
            /**
             * Binary floating point, so sums of fees can pick up rounding error; this class does
             * no rounding.
             */
            private double fee;
            private String feeDesc;
            private String tooltip;
            /**
             * Stored apart from fee; any rule about reaching this amount lives outside this class.
             */
            private double freeShippingFee;

            public double getFee() {
                return fee;
            }

            public String getFeeDesc() {
                return feeDesc;
            }

            public String getTooltip() {
                return tooltip;
            }

            public double getFreeShippingFee() {
                return freeShippingFee;
            }


            public void setFee(double fee) {
                this.fee = fee;
            }

            public void setFeeDesc(String feeDesc) {
                this.feeDesc = feeDesc;
            }

            public void setTooltip(String tooltip) {
                this.tooltip = tooltip;
            }

            public void setFreeShippingFee(double freeShippingFee) {
                this.freeShippingFee = freeShippingFee;
            }

            @Override
            public String toString() {
                // Doubles print through Double.toString, so a fee of 8 shows as fee=8.0 and 12.5
                // shows as fee=12.5. Text fields are quoted, so a missing tooltip shows as
                // tooltip='null'.
                return "CarriageFee{" +
                        "fee=" + fee +
                        ", feeDesc='" + feeDesc + '\'' +
                        ", tooltip='" + tooltip + '\'' +
                        ", freeShippingFee=" + freeShippingFee +
                        '}';
            }
        }

        /**
         * Question-and-answer block. qaTotal is an int that defaults to 0, and it is kept apart
         * from qaList, so its value need not equal the list size.
         */
        public static class QaDetails {
            private int qaTotal;
            /**
             * Null until setQaList runs; getQaList then hands back the same list object.
             */
            private ArrayList<QaDetailsList> qaList;

            public int getQaTotal() {
                return qaTotal;
            }

            public ArrayList<QaDetailsList> getQaList() {
                return qaList;
            }


            public void setQaTotal(int qaTotal) {
                this.qaTotal = qaTotal;
            }

            public void setQaList(ArrayList<QaDetailsList> qaList) {
                this.qaList = qaList;
            }

            @Override
            public String toString() {
                // Prints the count first, then the list through ArrayList.toString, which expands
                // each QaDetailsList entry.
                return "QaDetails{" +
                        "qaTotal=" + qaTotal +
                        ", qaList=" + qaList +
                        '}';
            }

            /**
             * One question with its answer. All five fields are plain strings, and the answer
             * fields may be null when no answer has been stored.
             */
            public static class QaDetailsList {
                private String answer;
                /**
                 * Raw text; no date handling happens here.
                 */
                private String answerTime;
                private String answerer;
                private String question;
                private String questioner;

                public String getAnswer() {
                    return answer;
                }

                public String getAnswerTime() {
                    return answerTime;
                }

                public String getAnswerer() {
                    return answerer;
                }

                public String getQuestion() {
                    return question;
                }

                public String getQuestioner() {
                    return questioner;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setAnswerTime(String answerTime) {
                    this.answerTime = answerTime;
                }

                public void setAnswerer(String answerer) {
                    this.answerer = answerer;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public void setQuestioner(String questioner) {
                    this.questioner = questioner;
                }

                @Override
                public String toString() {
                    // Unlike the other toString methods, these values are not quoted, so a null
                    // answer prints as answer=null and an empty one as answer= with nothing after
                    // it.
                    return "QaDetailsList{" +
                            "answer=" + answer +
                            ", answerTime=" + answerTime +
                            ", answerer=" + answerer +
                            ", question=" + question +
                            ", questioner=" + questioner +
                            '}';
                }
            }
        }

        /**
         * Implements Serializable, and its list fields are ArrayLists of ChannelDetails and
         * SpecDetails, which also implement it, so an instance can be written with
         * ObjectOutputStream. No serialVersionUID is declared, so Java derives one from the class
         * shape, and adding or removing members stops older serialized copies from being read
         * back.
         */
        public static class DrugDetails implements Serializable {
            private String aliasName;
            /**
             * Public and also reachable through getAppChannels and setAppChannels, so code may
             * write it directly without going through the setter.
             */
            public ArrayList<ChannelDetails> appChannels;
            private String applicablePerson;
            private String approvalNumber;
            private String classificationId;
            private String classificationName;
            private String commonName;
            private String detailHtml5;
            private String detailInstructionH5;
            private String hisId;
            private String hosId;
            private String id;
            private String iconUrl;
            private String isDomestic;
            private String isOtc;
            private String name;
            private String norms;
            private String number;
            private String packName;
            /**
             * Primitive double, 0.0 when unset. It is separate from the text fields strPrice and
             * sellPrice: setPrice(9.9) leaves both strings unchanged.
             */
            private double price;
            private String priority;
            private String produceName;
            /**
             * Held as text although it reads like a quantity; no parsing happens here.
             */
            private String saleAmount;
            private String sellPrice;
            private String shortProduceName;
            private String title;
            private String typeName;
            private String unitName;
            private String strPrice;
            /**
             * Primitive int, so an unset stock reads as 0. SpecDetails keeps its own stock as a
             * String.
             */
            private int stockNumber;
            /**
             * Defaults to false; read through isDiscount, following the is prefix for boolean
             * getters.
             */
            private boolean discount;
            private String maxPurchases;
            /**
             * Public, with no getter or setter in this class, so code reads and assigns the field
             * directly. toString does not print it.
             */
            public ArrayList<SpecDetails>specItemList;//规格信息

            /**
             * Public String with no accessor; code uses the field directly.
             */
            public String specialRemarkFlag;
            public String getAliasName() {
                return aliasName;
            }

            public ArrayList<ChannelDetails> getAppChannels() {
                return appChannels;
            }

            public String getApplicablePerson() {
                return applicablePerson;
            }

            public String getApprovalNumber() {
                return approvalNumber;
            }

            public String getClassificationId() {
                return classificationId;
            }

            public String getClassificationName() {
                return classificationName;
            }

            public String getCommonName() {
                return commonName;
            }

            public String getDetailHtml5() {
                return detailHtml5;
            }

            public String getDetailInstructionH5() {
                return detailInstructionH5;
            }

            public String getHisId() {
                return hisId;
            }

            public String getHosId() {
                return hosId;
            }

            public String getId() {
                return id;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getIsDomestic() {
                return isDomestic;
            }

            public String getIsOtc() {
                return isOtc;
            }

            public String getName() {
                return name;
            }

            public String getNorms() {
                return norms;
            }

            public String getNumber() {
                return number;
            }

            public String getPackName() {
                return packName;
            }

            /**
             * Returns the primitive value, so callers never get null here, only 0.0 when unset.
             */
            public double getPrice() {
                return price;
            }

            public String getPriority() {
                return priority;
            }

            public String getProduceName() {
                return produceName;
            }

            public String getSaleAmount() {
                return saleAmount;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getShortProduceName() {
                return shortProduceName;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUnitName() {
                return unitName;
            }


            public boolean isDiscount() {
                return discount;
            }

            public void setAliasName(String aliasName) {
                this.aliasName = aliasName;
            }

            public void setAppChannels(ArrayList<ChannelDetails> appChannels) {
                this.appChannels = appChannels;
            }

            public void setApplicablePerson(String applicablePerson) {
                this.applicablePerson = applicablePerson;
            }

            public void setApprovalNumber(String approvalNumber) {
                this.approvalNumber = approvalNumber;
            }

            public void setClassificationId(String classificationId) {
                this.classificationId = classificationId;
            }

            public void setClassificationName(String classificationName) {
                this.classificationName = classificationName;
            }

            public void setCommonName(String commonName) {
                this.commonName = commonName;
            }

            public void setDetailHtml5(String detailHtml5) {
                this.detailHtml5 = detailHtml5;
            }

            public void setDetailInstructionH5(String detailInstructionH5) {
                this.detailInstructionH5 = detailInstructionH5;
            }

            public void setHisId(String hisId) {
                this.hisId = hisId;
            }

            public void setHosId(String hosId) {
                this.hosId = hosId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIsDomestic(String isDomestic) {
                this.isDomestic = isDomestic;
            }

            public void setIsOtc(String isOtc) {
                this.isOtc = isOtc;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNorms(String norms) {
                this.norms = norms;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setPackName(String packName) {
                this.packName = packName;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPriority(String priority) {
                this.priority = priority;
            }

            public void setProduceName(String produceName) {
                this.produceName = produceName;
            }

            public void setSaleAmount(String saleAmount) {
                this.saleAmount = saleAmount;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public void setShortProduceName(String shortProduceName) {
                this.shortProduceName = shortProduceName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }


            public void setDiscount(boolean discount) {
                this.discount = discount;
            }

            /**
             * Text form kept apart from price; this class never formats price into it.
             */
            public String getStrPrice() {
                return strPrice;
            }

            public void setStrPrice(String strPrice) {
                this.strPrice = strPrice;
            }

            /**
             * Returns 0 when never set, the same as an explicit zero.
             */
            public int getStockNumber() {
                return stockNumber;
            }

            public void setStockNumber(int stockNumber) {
                this.stockNumber = stockNumber;
            }

            @Override
            public String toString() {
                // Prints price unquoted as a double, so 9.9 shows as price=9.9 and 10 as
                // price=10.0. stockNumber and discount also print unquoted, and appChannels comes
                // last through ArrayList.toString.
                return "DrugDetails{" +
                        "aliasName='" + aliasName + '\'' +
                        ", applicablePerson='" + applicablePerson + '\'' +
                        ", approvalNumber='" + approvalNumber + '\'' +
                        ", classificationId='" + classificationId + '\'' +
                        ", classificationName='" + classificationName + '\'' +
                        ", commonName='" + commonName + '\'' +
                        ", detailHtml5='" + detailHtml5 + '\'' +
                        ", detailInstructionH5='" + detailInstructionH5 + '\'' +
                        ", hisId='" + hisId + '\'' +
                        ", hosId='" + hosId + '\'' +
                        ", iconUrl='" + iconUrl + '\'' +
                        ", id='" + id + '\'' +
                        ", isDomestic='" + isDomestic + '\'' +
                        ", isOtc='" + isOtc + '\'' +
                        ", name='" + name + '\'' +
                        ", norms='" + norms + '\'' +
                        ", number='" + number + '\'' +
                        ", packName='" + packName + '\'' +
                        ", price=" + price +
                        ", priority='" + priority + '\'' +
                        ", produceName='" + produceName + '\'' +
                        ", saleAmount='" + saleAmount + '\'' +
                        ", sellPrice='" + sellPrice + '\'' +
                        ", shortProduceName='" + shortProduceName + '\'' +
                        ", title='" + title + '\'' +
                        ", typeName='" + typeName + '\'' +
                        ", unitName='" + unitName + '\'' +
                        ", strPrice='" + strPrice + '\'' +
                        ", stockNumber=" + stockNumber +
                        ", discount=" + discount +
                        ", appChannels=" + appChannels +
                        '}';
            }
        }


        /**
         * A title paired with its content text; both may be null.
         */
        public static class ServiceDes {
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                return "ServiceDes{" +
                        "content='" + content + '\'' +
                        ", title='" + title + '\'' +
                        '}';
            }
        }

        /**
         * Public fields with no accessors. It implements Serializable so a DrugDetails holding a
         * list of these can still be written out with Java serialization.
         */
        public static class ChannelDetails implements Serializable{
            public String channel;
            public String channelName;

            @Override
            public String toString() {
                // Both fields are quoted, so a null channel prints as channel='null'.
                return "ChannelDetails{" +
                        "channel='" + channel + '\'' +
                        ", channelName='" + channelName + '\'' +
                        '}';
            }
        }
        //规格
        public static class SpecDetails implements Serializable{
            /**
             * Every field is a public String, including price and stock, so callers must parse
             * them. The class does not override toString, so printing an instance gives Object's
             * default class name and hash text.
             */
            public String id;
            public String medicinalId;//商品Id
            public String specName; //规格
            /**
             * Text, unlike DrugDetails.price, which is a double; nothing here keeps the two
             * consistent.
             */
            public String specPrice;//价格
            public String specImgPath;//图片地址
            /**
             * A String, while DrugDetails.stockNumber is an int, so a numeric comparison between
             * them needs parsing first.
             */
            public String specStockNumber;//药品库存
        }
    }


    /**
     * Boolean getter using the is prefix; returns false until setSucc(true) runs.
     */
    public boolean isSucc() {
        return succ;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * May return null, so check it before walking into the payload.
     */
    public DetailsRes getObj() {
        return obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the given payload reference; passing null clears it.
     */
    public void setObj(DetailsRes obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Prints succ, msg and code in that order, not in field order, then obj through
        // DetailsRes.toString. A fresh instance prints DrugDetailsRes{succ=false, msg='null',
        // code=0, obj=null}.
        return "DrugDetailsRes{" +
                "succ=" + succ +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                ", obj=" + obj +
                '}';
    }
}
