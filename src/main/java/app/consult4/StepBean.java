package app.consult4;

import java.util.Date;

/**
 * Steps counted on one day (table "setp"): countStep is the day's total, upStep the count already
 * uploaded for points (0 while the day is still collectable), dayKey the day as yyyy-MM-dd.
 */
public class StepBean {

    private Long id;
    private String phone;
    private int countStep;
    private int upStep;
    private Date time;
    private String day;

    public StepBean() {
    }

    public StepBean(Long id, String phone, int countStep, int upStep, Date time, String day) {
        this.id = id;
        this.phone = phone;
        this.countStep = countStep;
        this.upStep = upStep;
        this.time = time;
        this.day = day;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStepCount() {
        return countStep;
    }

    public void setStepCount(int countStep) {
        this.countStep = countStep;
    }

    public int getUpStep() {
        return upStep;
    }

    public void setUpStep(int upStep) {
        this.upStep = upStep;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getDayKey() {
        return day;
    }

    public void setDayKey(String day) {
        this.day = day;
    }
}
