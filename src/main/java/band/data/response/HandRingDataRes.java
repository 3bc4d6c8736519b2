/*
 * Holds the parsed reply of the bracelet data call: a code, message and success flag around a
 * DeviceData payload. DeviceData groups the latest readings, each paired with a has flag that
 * DevicePopup checks before showing that section, plus contact and location records it reads
 * directly. toString labels success as succ and data as obj.
 */
package band.data.response;

import java.util.ArrayList;

/**
 * Json 中的返回值bean
 */
public class HandRingDataRes {

    public String msg;
    public boolean success;
    public int code;

    public DeviceData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DeviceData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HandRingDataRes{" +
                "msg='" + msg + '\'' +
                ", succ=" + success +
                ", code=" + code +
                ", obj=" + data +
                '}';
    }

    /**
     * Each paired object is read by DevicePopup.bindData only when its has flag is true; contact
     * and location are read whenever a non-null DeviceData is bound.
     */
    public static class DeviceData {
        public LocationData location;
        public boolean hasPressure;
        public PressureData pressure;
        public boolean hasSleep;
        public SleepData sleep;
        public boolean hasHeart;
        public HeartRateData heart;
        public boolean hasSteps;
        public StepData steps;
        public boolean hasExtra;
        public ContactData contact;
        public ArrayList<LocationData> locations;
    }

    public static class ContactData {
        public String name;
        public String phone;
    }

    public static class StepData {
        public int steps;
    }

    /**
     * DevicePopup treats rate as normal when min <= rate <= max, both ends included: with min 60
     * and max 100, rate 100 is normal and 101 is not.
     */
    public static class HeartRateData {
        public String time;
        public int max;
        public int min;
        public int rate;
    }

    public static class SleepData {
        public String description;
    }

    /**
     * low is flagged when below lowLimit and high when above highLimit; time goes through
     * AppHelper.formatDateTimeSeconds before display.
     */
    public static class PressureData {
        public String time;
        public int low;
        public int lowLimit;
        public int high;
        public int highLimit;
    }

    public static class LocationData {
        public double lat;
        public double lon;
        public int sorted;
        public String address;
        public String city;
        public String id;
        public String imei;
        public String isReply;
        public String isTrack;
        public String status;
        public String timeBegin;
        public String type;
        public String userId;

        @Override
        public String toString() {
            return "LocationData{" +
                    "lat=" + lat +
                    ", lon=" + lon +
                    ", sorted=" + sorted +
                    ", address='" + address + '\'' +
                    ", city='" + city + '\'' +
                    ", id='" + id + '\'' +
                    ", imei='" + imei + '\'' +
                    ", isReply='" + isReply + '\'' +
                    ", isTrack='" + isTrack + '\'' +
                    ", status='" + status + '\'' +
                    ", timeBegin='" + timeBegin + '\'' +
                    ", type='" + type + '\'' +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }

}
