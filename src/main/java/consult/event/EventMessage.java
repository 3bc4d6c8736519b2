/*
 * Carries sex and age strings, set through the two-argument constructor or the setters, plus
 * public position and value fields.
 */
package consult.event;

public class EventMessage {
    private String sex;
    private String age;

    public int position;
    public String value;

    public EventMessage(String sex, String age) {
        this.sex = sex;
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    /**
     * The text includes sex and age only, not position or value.
     */
    @Override
    public String toString() {
        return "SexAndAgeEvent{" +
                "sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                '}';
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public EventMessage() {
    }

    public void setValue(String value) {
        this.value = value;
    }
}
