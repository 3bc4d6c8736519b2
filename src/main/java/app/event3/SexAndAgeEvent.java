/*
 * Holds a sex code and an age string, both set only through the two-argument constructor. Only sex
 * has a getter, and toString prints both values.
 */
package app.event3;

/**
 * Sex as a string: "1" for male, "0" for female.
 */
public class SexAndAgeEvent {

    private String sex;
    private String age;

    public SexAndAgeEvent() {
    }

    public String getSex() {
        return this.sex;
    }

    @Override
    public String toString() {
        return "SexAndAgeEvent{" +
                "sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                '}';
    }

    public SexAndAgeEvent(String sex, String age) {
        this.sex = sex;
        this.age = age;
    }
}
